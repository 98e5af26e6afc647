/*
 * Binds the friend-density screen's five views into the activity's fields after the base binding
 * has run, and nulls them on unbind. The row views inside the RecyclerView are bound separately by
 * each holder's own binding.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FriendDensityActivity_ViewBinding<T extends FriendDensityActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FriendDensityActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.rvFriendDensity = Utils.findRequiredViewAsType(source, R.id.rv_friend_density, "field 'rvFriendDensity'", RecyclerView.class);
    target.ivFriendDensityNull = Utils.findRequiredViewAsType(source, R.id.iv_friend_density_null, "field 'ivFriendDensityNull'", ImageView.class);
    // Although the field name starts with ll, the layout must declare ll_no_density as a
    // RelativeLayout, or the lookup throws.
    target.llNoDensity = Utils.findRequiredViewAsType(source, R.id.ll_no_density, "field 'llNoDensity'", RelativeLayout.class);
    target.btSendDensity = Utils.findRequiredViewAsType(source, R.id.bt_send_density, "field 'btSendDensity'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the five fields can still be cleared
    // after the base call.
    T target = this.target;

    super.unbind();

    target.rlLeftBack = null;
    target.rvFriendDensity = null;
    target.ivFriendDensityNull = null;
    target.llNoDensity = null;
    target.btSendDensity = null;
  }
}
