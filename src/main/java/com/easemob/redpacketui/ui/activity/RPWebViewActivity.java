/*
 * Hosts a WebView that shows one of four pages, chosen by the integer extra "webview_from".
 * initData stores that code. initViews then configures the WebView and title bar, maps the code to
 * a title and URL, and either loads the URL with the request headers from RequestUtil or shows the
 * network-error view with a retry listener. The back key walks the WebView history before leaving
 * the activity. JavaScript is switched off in onPause and back on in onResume.
 */
package com.easemob.redpacketui.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketsdk.utils.RequestUtil;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.netstatus.NetworkStatus.NetStatusListener;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用 webview
 */
public class RPWebViewActivity extends RPBaseActivity {

    WebView webView;
    String pageUrl;
    Map<String, String> requestHeaders = new HashMap<>();
    ProgressBar progressBar;

    /**
     * Defaults to 0 when the extra is absent. Zero matches no branch in initViews, so no page is
     * loaded.
     */
    private int webFrom;

    @Override
    protected int getLayoutId() {
        return LayoutRes.rp_activity_web_view;
    }

    @Override
    protected void initData(Bundle bundle) {
        webFrom = getIntent().getIntExtra("webview_from", 0);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews(Bundle bundle) {
        webView = (WebView) findViewById(IdRes3.web_view);

        progressBar = (ProgressBar) findViewById(IdRes3.web_progress_bar);

        RPTitleBar titleBar = (RPTitleBar) findViewById(IdRes3.web_title_bar);

        if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getOwnerName())) {
            titleBar.setOwnerVisibility(View.GONE);
        } else {
            titleBar.setOwnerText(String.format(getString(StringRes.owner_name_format), RPPreferenceManager.getInstance().getOwnerName()));
        }

        titleBar.setRightVisibility(View.GONE);
        titleBar.setBackVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // setSavePassword is applied only on API 18 and below.
        if (Build.VERSION.SDK_INT <= 18)
            webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);       // 开启本地DOM存储
        webView.setWebViewClient(new WebViewClientImpl(this));
        // Replaces the initial empty map with the headers RequestUtil supplies; these headers go
        // with every loadUrl call made here.
        requestHeaders = RequestUtil.getInstance().getRequestHeader();
        // removeJavascriptInterface exists from API 11, which is why removeJsBridges carries
        // @TargetApi(11) and is gated here.
        if (Build.VERSION.SDK_INT >= 11) {
            removeJsBridges();
        }

        
        // Only 1003, 1006, 1008 and 1009 set both a title and a URL. Any other code leaves pageUrl
        // null, so the load step below is skipped and the WebView stays blank.
        if (this.webFrom == 1003) {
            titleBar.setTitle(getString(StringRes.title_qa));
            this.pageUrl = "https://rp.service.example/app/qa";
        } else if (this.webFrom == 1006) {
            titleBar.setTitle(getString(StringRes.title_bills));
            this.pageUrl = "https://rp.service.example/app/bills";
        } else if (this.webFrom == 1008) {
            titleBar.setTitle(getString(StringRes.title_register_agreement));
            this.pageUrl = "https://rp.service.example/app/register/agreement";
        } else if (this.webFrom == 1009) {  //保险单
            titleBar.setTitle(getString(StringRes.title_insurance_agreement));
            this.pageUrl = "https://rp.service.example/app/insurance/agreement";
        }

        if (!TextUtils.isEmpty(pageUrl)) {
            // The network is checked only at this point. Once the error view is shown, loading
            // again is left to the WebRetryListener.
            if (NetworkStatus.isNetworkAvailable(this)) {
                webView.loadUrl(pageUrl, requestHeaders);
            } else {
                showNetworkError();
            }
        }
        titleBar.setBackAction(new WebBackListener(this));
        titleBar.setRightAction(new WebRightActionListener(this));
    }

    @Override
    protected View getTitleView() {
        return findViewById(IdRes3.web_view_layout);
    }

    /**
     * 删除有风险的js接口
     */
    @TargetApi(11)
    private void removeJsBridges() {
        // Removes three interfaces by name. The calls run before any page is loaded.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected boolean needsTitleBar() {
        return false;
    }

    @Override
    protected void onNetStatusChanged(NetStatusListener status) {

    }

    public void showNetworkError() {
        // Passes an empty message, so the error view text comes from toggleNetworkError's handling
        // of "". The retry listener keeps a reference to this activity.
        toggleNetworkError(true, "", new WebRetryListener(this));
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links inside the page, the first two back presses step back
        // through those pages and only the third one closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks let this run even if initViews never assigned webView.
        if (webView != null && webView.getSettings() != null){
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        // Re-enables the JavaScript that onPause turned off, so scripts run only while the
        // activity is resumed.
        if (webView != null && webView.getSettings() != null){
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

}
