/*
 * Fills one friend-density row holder's five view fields from its inflated row by id, and on
 * unbind nulls them and drops the holder. FriendDensityHolder's constructor creates it through
 * ButterKnife.bind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;

public class FriendDensityActivity$FriendDensityAdapter$FriendDensityHolder_ViewBinding<T extends FriendDensityActivity.FriendDensityAdapter.FriendDensityHolder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public FriendDensityActivity$FriendDensityAdapter$FriendDensityHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type there. Note
    // that R.id.tv_friend_density lands in tvFriendDensity2.
    target.tvFriendDensityNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_density_number, "field 'tvFriendDensityNumber'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.civ_friend_icon, "field 'circleImageView'", CircleImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvFriendDensity2 = Utils.findRequiredViewAsType(source, R.id.tv_friend_density, "field 'tvFriendDensity2'", TextView.class);
    target.llFriendDensity = Utils.findRequiredViewAsType(source, R.id.ll_friend_density, "field 'llFriendDensity'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call to unbind fails here with IllegalStateException instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFriendDensityNumber = null;
    target.circleImageView = null;
    target.tvFriendName = null;
    target.tvFriendDensity2 = null;
    target.llFriendDensity = null;

    // Clearing the reference makes any later unbind call hit the check above.
    this.target = null;
  }
}
