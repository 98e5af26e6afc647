/*
 * Binds each view of the chat-to-friend layout to a field of the activity, in the way
 * ButterKnife's generated bindings do. The constructor looks up every required view in source by
 * its id and casts it to the field's type. The quoted field name goes into the error that Utils
 * reports when a view is missing or has another type. unbind() clears the same fields so the
 * activity no longer holds its views, and it can run only once per binding.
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
 * Binds the views of MapChatToFriendActivity (as ButterKnife's generated binding does).
 */
public class MapChatToFriendActivity_ViewBinding<T extends MapChatToFriendActivity> implements Unbinder {
  /**
   * The activity whose fields were filled; unbind() sets it to null to record that the bindings
   * are gone.
   */
  protected T target;

  /**
   * All lookups run against source, so source must be the inflated root that holds every id below;
   * any missing id makes construction fail.
   */
  @UiThread
  public MapChatToFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.ivMapFriend = Utils.findRequiredViewAsType(source, R.id.iv_map_friend, "field 'ivMapFriend'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.btSendMessage = Utils.findRequiredViewAsType(source, R.id.bt_sendMessage, "field 'btSendMessage'", Button.class);
    target.rlContentImg = Utils.findRequiredViewAsType(source, R.id.rl_content_image, "field 'rlContentImg'", RecyclerView.class);
    target.tvAddressMy = Utils.findRequiredViewAsType(source, R.id.tvAddressMy, "field 'tvAddressMy'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.tvSignMy = Utils.findRequiredViewAsType(source, R.id.tvSignMy, "field 'tvSignMy'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rlSign, "field 'rlSign'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    // The field name is used as it stands, with no camel case, so the quoted name matches it
    // exactly.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
    target.tvQinming = Utils.findRequiredViewAsType(source, R.id.tvQinming, "field 'tvQinming'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Bound as a plain View because only the View type is asked for, not a subclass.
    target.vOnclick = Utils.findRequiredViewAsType(source, R.id.vOnclick, "field 'vOnclick'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the views can still be
    // cleared after the binding marks itself as finished.
    T target = this.target;
    // A second call finds target null and throws. Each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivMapFriend = null;
    target.tvNickname = null;
    target.tvAddress = null;
    target.rlRemarks = null;
    target.tvRemarks = null;
    target.btSendMessage = null;
    target.rlContentImg = null;
    target.tvAddressMy = null;
    target.rlAddress = null;
    target.tvSignMy = null;
    target.rlSign = null;
    target.tvContent = null;
    target.sex = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.iv_right = null;
    target.rlLeftBack = null;
    target.rlRemark = null;
    target.ivLeftArrow = null;
    target.llLayout = null;
    target.llRootView = null;
    target.tvQinming = null;
    target.tvName = null;
    target.vOnclick = null;
  }
}
