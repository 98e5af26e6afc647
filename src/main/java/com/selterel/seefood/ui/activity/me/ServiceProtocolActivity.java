/*
 * Shows the service agreement page in a WebView under a fixed title. The base activity drives the
 * hooks: initTitleView sets the title, returnRelayout supplies the layout, and initData enables
 * JavaScript and loads the agreement address resolved by ServerSetting.url.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.net.ServerSetting;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;

public class ServiceProtocolActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected void initTitleView() {
        tvTitle.setText("服务协议");
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_service_protocol;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Intent intent) {
        // JavaScript is turned on before loading so scripts on the page run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(ServerSetting.url("http://www.agreement-host.example/user_agreement.html"));
    }

    @Override
    protected void initOnclick() {

    }
}
