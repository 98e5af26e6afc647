/*
 * Fills and clears the four view fields of a friend-density row holder. ButterKnife.bind in the
 * holder's constructor creates this binding, so the lookups search the freshly inflated row.
 * unbind nulls the fields and then the holder reference, so a later call can tell the bindings are
 * already gone.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder_ViewBinding<T extends CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CheckFriendActivity$CheckFriendAdapter$CheckFriendHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups search only the item view, so every id must exist in item_friend_density_detail with the
    // stated type, or this throws.
    target.tvFriendDensityDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_friend_density_detail_time, "field 'tvFriendDensityDetailTime'", TextView.class);
    target.tvFriendDensityDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_friend_density_detail_content, "field 'tvFriendDensityDetailContent'", TextView.class);
    target.tvFriendDensityDetailNumbers = Utils.findRequiredViewAsType(source, R.id.tv_friend_density_detail_numbers, "field 'tvFriendDensityDetailNumbers'", TextView.class);
    // The container is typed RelativeLayout here and in the holder, so the row layout must use
    // that class for this id, or the typed lookup throws.
    target.llFriendDensity = Utils.findRequiredViewAsType(source, R.id.ll_friend_density, "field 'llFriendDensity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFriendDensityDetailTime = null;
    target.tvFriendDensityDetailContent = null;
    target.tvFriendDensityDetailNumbers = null;
    target.llFriendDensity = null;

    this.target = null;
  }
}
