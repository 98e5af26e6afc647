/*
 * Fills the view fields of a MyViewHolder from an inflated row and clears them again on unbind.
 * Each field is looked up by id and cast to the declared type.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;

/**
 * Binds the views of MyViewHolder (as ButterKnife's generated binding does).
 */
public class MyViewHolder_ViewBinding<T extends MyViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which marks the binding as used up.
   */
  protected T target;

  @UiThread
  public MyViewHolder_ViewBinding(final T target, View source) {
    // The target is kept so that unbind can later clear the same object's fields.
    this.target = target;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // row or its view is not the expected type. Every view below must therefore exist in the item
    // layout.
    target.rlNewfriendItem = Utils.findRequiredViewAsType(source, R.id.rl_newfriend_item, "field 'rlNewfriendItem'", RelativeLayout.class);
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'avatarContainer'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.msg_state, "field 'msgState'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.userState = Utils.findRequiredViewAsType(source, R.id.user_state, "field 'userState'", Button.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", Button.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is refused, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so the instance can never unbind twice.
    this.target = null;
    target.rlNewfriendItem = null;
    target.avatarContainer = null;
    target.avatar = null;
    target.msgState = null;
    target.name = null;
    target.message = null;
    target.userState = null;
    target.agree = null;
    target.llGroup = null;
    target.tvGroupName = null;
  }
}
