/*
 * Shows a web page introducing new features, with JavaScript enabled, under a fixed title. The
 * text view is hidden in initView.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.net.ServerSetting;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

public class NewFunctionIntroduceActivity extends MyBaseAppCompatActivity {

    @BindView(R.id.rlLeftBack)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.llRootView)
    LinearLayout llRootView;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected int returnRelayout() {
        return R.layout.activity_new_function_introduce;
    }

    @Override
    protected void initData(Intent intent) {
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled before the load so the page's scripts run from the first render.
        settings.setJavaScriptEnabled(true);

        // The address is passed through ServerSetting.url before loading.
        webView.loadUrl(ServerSetting.url("http://www.store-one.example/new_function.html"));
    }


    @Override
    protected void initTitleView() {
        tvTitle.setText("新功能介绍");
    }

    @Override
    protected void initView() {
        // Both operands are the same literal, so tvText is always hidden.
        if ("https://www.app-two.example/".equals("https://www.app-two.example/")) {
            tvText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOnclick() {

    }
}
