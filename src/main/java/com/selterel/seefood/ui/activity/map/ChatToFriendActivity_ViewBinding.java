/*
 * Binds ChatToFriendActivity's profile header, remark, address and signature rows, content list,
 * message button and title bar to its fields, and clears them on unbind. Each view is found by id
 * in the given root and checked against the declared class.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds the views of ChatToFriendActivity (as ButterKnife's generated binding does).
 */
public class ChatToFriendActivity_ViewBinding<T extends ChatToFriendActivity> implements Unbinder {
  /**
   * The activity that owns the bound fields. Once unbind runs it is null and the binding is spent.
   */
  protected T target;

  @UiThread
  public ChatToFriendActivity_ViewBinding(final T target, View source) {
    // Stored so that unbind later clears the very fields assigned below.
    this.target = target;
    // If an id is missing from the layout, or its view is another class, the lookup throws an
    // exception naming the field. The layout must provide every view listed here.
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // The avatar must be the chat library's CircleImageView, not a plain ImageView.
    target.ivMapFriend = Utils.findRequiredViewAsType(source, R.id.iv_map_friend, "field 'ivMapFriend'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressMy = Utils.findRequiredViewAsType(source, R.id.tv_address_my, "field 'tvAddressMy'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvSignMy = Utils.findRequiredViewAsType(source, R.id.tv_sign_my, "field 'tvSignMy'", TextView.class);
    // The remark row (rlRemarks) and the remark view (rlRemark) are two separate ids, each bound
    // to its own field.
    target.tvQinming = Utils.findRequiredViewAsType(source, R.id.tv_qinming, "field 'tvQinming'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Despite its name, rlContentImg is a RecyclerView.
    target.rlContentImg = Utils.findRequiredViewAsType(source, R.id.rl_content_img, "field 'rlContentImg'", RecyclerView.class);
    // Bound as a plain View, so any view class under that id passes the check.
    target.vOnclick = Utils.findRequiredViewAsType(source, R.id.v_onclick, "field 'vOnclick'", View.class);
    // The button that starts the message to the friend.
    target.btSendMessage = Utils.findRequiredViewAsType(source, R.id.bt_sendMessage, "field 'btSendMessage'", Button.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    // tvName and tvNickname are separate views with separate ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above rather than running twice.
    this.target = null;
    // Every field bound in the constructor is nulled here, so the activity keeps no reference to
    // its old views.
    target.ivLeftArrow = null;
    target.rlAddress = null;
    target.ivMapFriend = null;
    target.tvNickname = null;
    target.tvRemarks = null;
    target.rlRemarks = null;
    target.tvAddress = null;
    target.tvAddressMy = null;
    target.rlSign = null;
    target.tvSignMy = null;
    target.tvQinming = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rlContentImg = null;
    target.vOnclick = null;
    target.btSendMessage = null;
    target.llRootView = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.ivTitleLeft = null;
    target.rlLeftBack = null;
    target.tvName = null;
    target.rlRemark = null;
  }
}
