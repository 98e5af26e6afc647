/*
 * Connects FriendDetaiActivity's view fields to its layout. The constructor looks up each id in
 * the given root view and assigns the result to the matching field of target, and unbind later
 * sets all those fields back to null. The constructor must run after the layout is in place, since
 * every lookup is required and fails when the id is absent or the view has another type. unbind
 * may be called only once, because a second call finds target already null and throws.
 * FriendDetaiActivity reads these field names, so a renamed field or id must change here too.
 */
package com.selterel.seefood.ui.activity.friend;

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
 * Binds the views of FriendDetaiActivity (as ButterKnife's generated binding does).
 */
public class FriendDetaiActivity_ViewBinding<T extends FriendDetaiActivity> implements Unbinder {
  /**
   * target holds the activity between construction and unbind and is null afterwards, which is how
   * unbind detects a second call.
   */
  protected T target;

  @UiThread
  public FriendDetaiActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // The quoted text names the field in the error that findRequiredViewAsType raises when the
    // view is missing or of another type.
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    target.ivMapFriend = Utils.findRequiredViewAsType(source, R.id.iv_map_friend, "field 'ivMapFriend'", CircleImageView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    target.tvAddressMy = Utils.findRequiredViewAsType(source, R.id.tv_address_my, "field 'tvAddressMy'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvSignMy = Utils.findRequiredViewAsType(source, R.id.tv_sign_my, "field 'tvSignMy'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvQinming = Utils.findRequiredViewAsType(source, R.id.tv_qinming, "field 'tvQinming'", TextView.class);
    // rlContentImg is bound as a RecyclerView, despite its prefix.
    target.rlContentImg = Utils.findRequiredViewAsType(source, R.id.rl_content_img, "field 'rlContentImg'", RecyclerView.class);
    target.btSendMessage = Utils.findRequiredViewAsType(source, R.id.bt_send_message, "field 'btSendMessage'", Button.class);
    // rlRemark (R.id.rl_remark) and rlRemarks (R.id.rl_remarks) are two separate views.
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    // llLayout takes the id activity_friend_detai, not an id with an ll_ prefix.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.activity_friend_detai, "field 'llLayout'", LinearLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vOnclick = Utils.findRequiredViewAsType(source, R.id.view_onclick, "field 'vOnclick'", View.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call finds null and throws.
    this.target = null;
    target.ivLeftArrow = null;
    target.ivMapFriend = null;
    target.tvRemarks = null;
    target.rlRemarks = null;
    target.tvAddressMy = null;
    target.rlAddress = null;
    target.tvSignMy = null;
    target.rlSign = null;
    target.tvQinming = null;
    target.rlContentImg = null;
    target.btSendMessage = null;
    target.rlRemark = null;
    target.llLayout = null;
    target.llRootView = null;
    target.iv_right = null;
    target.tvContent = null;
    target.vOnclick = null;
    target.tvName = null;
    target.rlLeftBack = null;
    target.tvTitle = null;
    target.ivTitleLeft = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.tvAddress = null;
    target.tvNickname = null;
  }
}
