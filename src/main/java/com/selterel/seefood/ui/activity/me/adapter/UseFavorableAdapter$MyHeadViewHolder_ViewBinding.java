/*
 * Binds the two views of the coupon list's header holder by resource id and releases them again.
 * The constructor fills the holder's fields from the given root view, and unbind clears them so
 * the holder no longer keeps those views.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UseFavorableAdapter$MyHeadViewHolder_ViewBinding<T extends UseFavorableAdapter.MyHeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UseFavorableAdapter$MyHeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivNoFavrable = Utils.findRequiredViewAsType(source, R.id.iv_no_favrable, "field 'ivNoFavrable'", ImageView.class);
    target.rlNoFavrable = Utils.findRequiredViewAsType(source, R.id.rl_no_favrable, "field 'rlNoFavrable'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNoFavrable = null;
    target.rlNoFavrable = null;

    this.target = null;
  }
}
