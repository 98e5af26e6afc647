/*
 * Binds the back button and the detail list onto a MyCustomDetailActivity after the base binding,
 * and clears them on unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class MyCustomDetailActivity_ViewBinding<T extends MyCustomDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public MyCustomDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    // findRequiredViewAsType throws if rv_private_custom_detail is absent or is not a
    // RecyclerView, naming the quoted field.
    target.rvPrivateCustomDetail = Utils.findRequiredViewAsType(source, R.id.rv_private_custom_detail, "field 'rvPrivateCustomDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The cast target is taken before super.unbind() so that both fields below can still be nulled
    // through it.
    MyCustomDetailActivity target = (MyCustomDetailActivity) this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.rvPrivateCustomDetail = null;
  }
}
