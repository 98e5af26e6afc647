/*
 * Binds the four views of ServiceProtocolActivity from its layout on top of the base binding, and
 * releases them on unbind. Each lookup is required, so an absent id or a mismatched type fails
 * during binding and names the field.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ServiceProtocolActivity_ViewBinding<T extends ServiceProtocolActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ServiceProtocolActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // super.unbind runs first; the fields bound here are then set to null so the target keeps no
    // references to the destroyed layout.
    super.unbind();

    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.llRootView = null;
    target.webView = null;
  }
}
