/*
 * Holds two child TextViews: the text and a toggle below it. setText resets to collapsed with no
 * line limit, then posts a check that counts the laid-out lines. If there are more than MAX_LINES,
 * the check shows the toggle and applies the limit through showExpanded. A tap on the toggle flips
 * expanded and reapplies the limit and the label.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A moment's text: long text shows its first lines with "全文" (full text) under it, which opens
 * it all and turns into "收起" (collapse). Links and clickable parts of the text work.
 */
public class ExpandTextView extends LinearLayout {

    /**
     * Line limit while collapsed. Text of exactly 6 lines gets no toggle.
     */
    private static final int MAX_LINES = 6;

    private final TextView contentText;
    private final TextView textPlus;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setTextColor(Color.parseColor("#333333"));
        // Set once here, so links and click spans in any text passed to setText receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textPlus = new TextView(context);
        textPlus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textPlus.setTextColor(Color.parseColor("#697A9F"));
        textPlus.setVisibility(GONE);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showExpanded();
            }
        });
        addView(textPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text collapsed; "全文" appears once the text is laid out, if it is longer.
     */
    public void setText(CharSequence content) {
        expanded = false;
        // Lifting the limit first makes the posted check count the lines of the whole new text,
        // not a limit left over from earlier text.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(content);
        textPlus.setVisibility(GONE);
        // The line count is only known after layout, so the check is posted to run later on the UI
        // thread.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // For example, text of 8 lines shows the toggle and is cut to 6, because expanded
                // was reset to false.
                if (contentText.getLineCount() > MAX_LINES) {
                    textPlus.setVisibility(VISIBLE);
                    showExpanded();
                } else {
                    textPlus.setVisibility(GONE);
                }
            }
        });
    }

    private void showExpanded() {
        // Integer.MAX_VALUE removes the line limit.
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(expanded ? "收起" : "全文");
    }
}
