/*
 * Binds the views of an ActivityRuleActivity on top of the base activity binding. The constructor
 * first lets the parent binding handle the target and source, then looks up this screen's own
 * header views and its WebView. unbind clears the same set of fields after the parent's unbind
 * runs.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ActivityRuleActivity_ViewBinding<T extends ActivityRuleActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ActivityRuleActivity_ViewBinding(T target, View source) {
    // The parent binding receives the target and source before this class assigns anything, so the
    // fields it handles are set first.
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // The WebView comes from the id wv_rule but is stored in the field named webView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_rule, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // Reads the target before calling super.unbind, so the fields below can still be cleared even
    // if the parent's unbind resets this.target.
    ActivityRuleActivity target = (ActivityRuleActivity) this.target;
    super.unbind();

    // Each field bound in the constructor above is set to null here, and the list must stay in
    // step with it.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.webView = null;
  }
}
