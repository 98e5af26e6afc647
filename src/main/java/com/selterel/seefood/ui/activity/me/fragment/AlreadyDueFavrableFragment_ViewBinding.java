/*
 * Connects the coupon list and its empty-state image to the fragment's fields, and sets them back
 * to null on unbind.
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

public class AlreadyDueFavrableFragment_ViewBinding<T extends AlreadyDueFavrableFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AlreadyDueFavrableFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the inflated layout or the view found there is not a
    // RecyclerView.
    target.rlOverFavrable = Utils.findRequiredViewAsType(source, R.id.rl_over_favrable, "field 'rlOverFavrable'", RecyclerView.class);
    target.ivAlreadyDueFavrableNull = Utils.findRequiredViewAsType(source, R.id.iv_already_due_favrable_null, "field 'ivAlreadyDueFavrableNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlOverFavrable = null;
    target.ivAlreadyDueFavrableNull = null;

    this.target = null;
  }
}
