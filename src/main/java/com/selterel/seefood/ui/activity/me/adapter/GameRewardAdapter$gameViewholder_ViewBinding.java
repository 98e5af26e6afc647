/*
 * Wires each view field of a game reward row holder to its view in the inflated row, and clears
 * those fields again. The constructor looks up every field by resource id from the source view.
 * unbind() nulls the same fields and then drops the target, so unbind may run only once after
 * construction.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Typed on the holder, so the constructor can assign the holder's package-private view fields
 * directly.
 */
public class GameRewardAdapter$gameViewholder_ViewBinding<T extends GameRewardAdapter.gameViewholder> implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs and is null afterwards, which is how a second
   * unbind() is detected.
   */
  protected T target;

  @UiThread
  public GameRewardAdapter$gameViewholder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's helper throws if the id is absent from the row layout
    // or the view is not of the given class. The quoted field name goes into that error message.
    target.tvGameIssnum = Utils.findRequiredViewAsType(source, R.id.tv_game_issnum, "field 'tvGameIssnum'", TextView.class);
    target.tvGameRanknum = Utils.findRequiredViewAsType(source, R.id.tv_game_ranknum, "field 'tvGameRanknum'", TextView.class);
    target.tvReviverTime = Utils.findRequiredViewAsType(source, R.id.tv_reviver_time, "field 'tvReviverTime'", TextView.class);
    target.ivReciver = Utils.findRequiredViewAsType(source, R.id.iv_reciver, "field 'ivReciver'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.btnReciver = Utils.findRequiredViewAsType(source, R.id.btn_reciver, "field 'btnReciver'", Button.class);
    target.rlFruitGift = Utils.findRequiredViewAsType(source, R.id.rl_fruit_gift, "field 'rlFruitGift'", RelativeLayout.class);
    target.flFavrable = Utils.findRequiredViewAsType(source, R.id.fl_favrable, "field 'flFavrable'", FrameLayout.class);
    target.rlManjianLeft = Utils.findRequiredViewAsType(source, R.id.rl_manjian_left, "field 'rlManjianLeft'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFuhao = Utils.findRequiredViewAsType(source, R.id.tv_fuhao, "field 'tvFuhao'", TextView.class);
    target.tvMinFee = Utils.findRequiredViewAsType(source, R.id.tv_min_fee, "field 'tvMinFee'", TextView.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.btnReciverFavrable = Utils.findRequiredViewAsType(source, R.id.btn_reciver_favrable, "field 'btnReciverFavrable'", Button.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view reference the constructor set, so the holder keeps no views after
    // unbinding.
    target.tvGameIssnum = null;
    target.tvGameRanknum = null;
    target.tvReviverTime = null;
    target.ivReciver = null;
    target.tvName = null;
    target.tvNumbers = null;
    target.btnReciver = null;
    target.rlFruitGift = null;
    target.flFavrable = null;
    target.rlManjianLeft = null;
    target.tvMoney = null;
    target.tvFuhao = null;
    target.tvMinFee = null;
    target.tvCommon = null;
    target.tvValidity = null;
    target.btnReciverFavrable = null;
    target.tvCount = null;

    // Clearing the target last is what makes the already-cleared check above fire on the next
    // call.
    this.target = null;
  }
}
