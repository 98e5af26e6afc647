/*
 * Binds the views of SendFruitActivity's layout to that activity's fields and releases them again.
 * The constructor runs the base binding first and then looks up each view in the given source view
 * by its id, storing it in the matching field of the target. unbind() lets the base class release
 * its part first and then sets every field bound here back to null.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class SendFruitActivity_ViewBinding<T extends SendFruitActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public SendFruitActivity_ViewBinding(T target, View source) {
    // The base binding handles the views declared on the shared parent activity, so only this
    // activity's own fields are bound below.
    super(target, source);

    // findRequiredViewAsType fails at once if the id is absent or the view has another type, and
    // the quoted text names the field in that error, so a layout change shows up when the screen
    // opens rather than later.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.llAddFriend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'llAddFriend'", LinearLayout.class);
    target.ivFriendHead = Utils.findRequiredViewAsType(source, R.id.iv_friend_head, "field 'ivFriendHead'", ImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.rvSendFruit = Utils.findRequiredViewAsType(source, R.id.rv_send_fruit, "field 'rvSendFruit'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // The field name and the id differ here: tvNumCart is filled from R.id.tv_num.
    target.tvNumCart = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumCart'", TextView.class);
    target.tvCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'tvCashTotal'", TextView.class);
    target.rlShopDetail = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail, "field 'rlShopDetail'", RelativeLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.llMapShopVideoBottom = Utils.findRequiredViewAsType(source, R.id.ll_map_shop_video_bottom, "field 'llMapShopVideoBottom'", LinearLayout.class);
    target.tvFriendNickname = Utils.findRequiredViewAsType(source, R.id.tv_friend_nickname, "field 'tvFriendNickname'", TextView.class);
    target.ivFriendAdd = Utils.findRequiredViewAsType(source, R.id.iv_friend_add, "field 'ivFriendAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind() runs, so the fields below can still
    // be cleared whatever the base unbind does with its stored reference.
    SendFruitActivity target = (SendFruitActivity) this.target;
    super.unbind();

    // Clearing each field drops the activity's hold on its views after unbinding, and any later
    // use of these fields meets null.
    target.rlLeftBack = null;
    target.llRootView = null;
    target.llAddFriend = null;
    target.ivFriendHead = null;
    target.tvFriendName = null;
    target.rvSendFruit = null;
    target.etRemarks = null;
    target.tvNumCart = null;
    target.tvCashTotal = null;
    target.rlShopDetail = null;
    target.rlPay = null;
    target.llMapShopVideoBottom = null;
    target.tvFriendNickname = null;
    target.ivFriendAdd = null;
  }
}
