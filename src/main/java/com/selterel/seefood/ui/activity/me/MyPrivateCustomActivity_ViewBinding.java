/*
 * Binds the activity's views on top of the base class binding. The constructor looks up the
 * back-button container and root layout in source by id, requiring both to exist with the stated
 * types. unbind runs the base unbind, then clears both fields so the activity no longer holds
 * them.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class MyPrivateCustomActivity_ViewBinding<T extends MyPrivateCustomActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public MyPrivateCustomActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.llRootView = null;
  }
}
