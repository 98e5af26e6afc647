// Stand-in for a TwinklingRefreshLayout header view under its obfuscated name header.d: a
// spinner and a line of text that follow the pull ("下拉刷新", "释放刷新", "正在刷新").
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class d extends LinearLayout {

    private final ProgressBar spinner;
    private final TextView text;

    public d(Context context) {
        this(context, null);
    }

    public d(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public d(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(spinner, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setPadding(size / 2, 0, 0, 0);
        addView(text);
        reset();
    }

    /** fraction: how far the pull has gone, 1 being far enough to refresh on release. */
    public void onPullingDown(float fraction) {
        spinner.setVisibility(View.INVISIBLE);
        text.setText(fraction >= 1f ? "释放刷新" : "下拉刷新");
    }

    public void startAnim() {
        spinner.setVisibility(View.VISIBLE);
        text.setText("正在刷新");
    }

    public void reset() {
        spinner.setVisibility(View.INVISIBLE);
        text.setText("下拉刷新");
    }
}
