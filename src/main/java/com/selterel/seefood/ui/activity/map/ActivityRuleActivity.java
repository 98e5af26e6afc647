/*
 * Shows a map activity's rule in a web view, using the message of the ActivityInfo passed in. A
 * message that starts with "http" is loaded as an address; any other message is rendered as HTML
 * text.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.ActivityInfo;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

/**
 * The rule of a map activity, from the "activityInfo" extra (the answer of the rule request):
 * its message is the rule page, loaded when it is an address and shown as text otherwise.
 */
public class ActivityRuleActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.wv_rule)
    WebView webView;

    @Override
    protected int returnRelayout() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initTitleView() {
        tvTitle.setText("活动规则");
        // Hides the right side of the shared title bar, which this screen does not use.
        tvTitleRight.setVisibility(View.GONE);
        hintDoat.setVisibility(View.GONE);
        tvImgRight.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // JavaScript is enabled for both the loaded page and the inline HTML.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initData(Intent intent) {
        ActivityInfo activityInfo = (ActivityInfo) intent.getSerializableExtra("activityInfo");
        // With no info or an empty message, nothing is loaded and the web view stays blank.
        if (activityInfo == null || TextUtils.isEmpty(activityInfo.getMessage())) {
            return;
        }
        String rule = activityInfo.getMessage();
        // The prefix test also accepts "https" addresses. Any other text, such as a paragraph of
        // rule text, goes to the HTML branch.
        if (rule.startsWith("http")) {
            webView.loadUrl(rule);
        } else {
            // Rendered as UTF-8 HTML with no base URL, so relative links inside the text have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, rule, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initOnclick() {
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
