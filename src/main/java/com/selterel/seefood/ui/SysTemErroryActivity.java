/*
 * Decides once in onCreate between its two views and hides the other, so exactly one of the web
 * view and the text view is visible.
 */
package com.selterel.seefood.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selterel.seefood.R;

/**
 * Shown when the server answers with a temporary redirect (ErrorInterceptor): "content" is the
 * address it points to, usually a notice that the service is down for maintenance. An address is
 * loaded, any other text shown as it is.
 */
public class SysTemErroryActivity extends MySuperAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_error);
        TextView tvContent = (TextView) findViewById(R.id.tv_system_error_content);
        WebView wvContent = (WebView) findViewById(R.id.wv_system_error);
        findViewById(R.id.rl_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String content = getIntent().getStringExtra("content");
        // Only non-empty content beginning with "http" is loaded as a page; anything else, such as
        // plain notice text, goes to the text view.
        if (!TextUtils.isEmpty(content) && content.startsWith("http")) {
            tvContent.setVisibility(View.GONE);
            wvContent.getSettings().setJavaScriptEnabled(true);
            wvContent.setWebViewClient(new WebViewClient());
            wvContent.loadUrl(content);
        } else {
            wvContent.setVisibility(View.GONE);
            // Missing or empty content falls back to a fixed default notice.
            tvContent.setText(TextUtils.isEmpty(content) ? "系统维护中，请稍后再试" : content);
        }
    }
}
