/*
 * Binds the web view screen's bridge web view, title text, back area and progress bar into the
 * activity after the base binding has run, and nulls the same four fields on unbind.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class JsWebviewActivity_ViewBinding<T extends JsWebviewActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public JsWebviewActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The layout's webView id must resolve to a BridgeWebView, otherwise the typed lookup
        // fails as soon as the screen is bound.
        target.mBridgeWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mBridgeWebView'", BridgeWebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        JsWebviewActivity target = this.target;

        super.unbind();

        // Cleared after the base unbind so the activity holds no view references once the binding
        // is released.
        target.mBridgeWebView = null;
        target.tvTitle = null;
        target.rlLeftBack = null;
        target.bar = null;
    }
}
