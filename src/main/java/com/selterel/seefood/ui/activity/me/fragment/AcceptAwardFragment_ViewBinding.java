/*
 * Wires the fragment's three annotated view fields to views in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class AcceptAwardFragment_ViewBinding<T extends AcceptAwardFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AcceptAwardFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has a different type.
    target.rvMainPush = Utils.findRequiredViewAsType(source, R.id.rv_main_push, "field 'rvMainPush'", RecyclerView.class);
    target.ivAccpectRewardNull = Utils.findRequiredViewAsType(source, R.id.iv_accpect_reward_null, "field 'ivAccpectRewardNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMainPush = null;
    target.ivAccpectRewardNull = null;
    target.tvNull = null;

    this.target = null;
  }
}
