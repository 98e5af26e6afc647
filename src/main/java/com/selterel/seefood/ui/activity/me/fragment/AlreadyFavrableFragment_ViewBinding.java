/*
 * Assigns the in-use coupon list and its empty-state image from the inflated layout to the
 * fragment, and clears both on unbind.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class AlreadyFavrableFragment_ViewBinding<T extends AlreadyFavrableFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AlreadyFavrableFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view type differs.
    target.rlUseFavrable = Utils.findRequiredViewAsType(source, R.id.rl_use_favrable, "field 'rlUseFavrable'", RecyclerView.class);
    target.ivAlreadyFavrableNull = Utils.findRequiredViewAsType(source, R.id.iv_already_favrable_null, "field 'ivAlreadyFavrableNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlUseFavrable = null;
    target.ivAlreadyFavrableNull = null;

    this.target = null;
  }
}
