/*
 * Binds five views by id into NewFunctionIntroduceActivity on top of the base class bindings.
 * Unbinding calls the base unbind and then sets each of those fields to null.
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

public class NewFunctionIntroduceActivity_ViewBinding<T extends NewFunctionIntroduceActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public NewFunctionIntroduceActivity_ViewBinding(T target, View source) {
    // The base class binds the shared title views first, and this constructor then adds the five
    // views specific to this screen.
    super(target, source);

    // Each lookup throws if its id is absent from the inflated layout or the view is of a
    // different type.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rlLeftBack, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The target is captured before super.unbind, so the fields can still be cleared afterward.
    super.unbind();

    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.tvText = null;
    target.llRootView = null;
    target.webView = null;
  }
}
