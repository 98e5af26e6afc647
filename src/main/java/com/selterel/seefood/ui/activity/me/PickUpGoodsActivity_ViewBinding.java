/*
 * Binds the pick-up screen's eleven view fields to their widgets by id, after the base binding has
 * handled the shared fields, and clears them on unbind(). Each lookup throws if the id is missing
 * or the view has another class. Once binding succeeds, PickUpGoodsActivity's initView and
 * initData can use these fields without null checks.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class PickUpGoodsActivity_ViewBinding<T extends PickUpGoodsActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public PickUpGoodsActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so its fields are set before these.
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llRootView'", LinearLayout.class);
    target.llAddFriend = Utils.findRequiredViewAsType(source, R.id.ll_addFriend, "field 'llAddFriend'", LinearLayout.class);
    // rvSendFruit and rvChecked must be RecyclerViews in the layout, because the activity sets a
    // layout manager and an adapter on each.
    target.rvSendFruit = Utils.findRequiredViewAsType(source, R.id.rv_send_fruit, "field 'rvSendFruit'", RecyclerView.class);
    target.tvNumCart = Utils.findRequiredViewAsType(source, R.id.tv_num_cart, "field 'tvNumCart'", TextView.class);
    target.tvCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'tvCashTotal'", TextView.class);
    target.rlShopDetail = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail, "field 'rlShopDetail'", RelativeLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.llMapShopVideoBottom = Utils.findRequiredViewAsType(source, R.id.ll_map_shop_video_bottom, "field 'llMapShopVideoBottom'", LinearLayout.class);
    target.rvChecked = Utils.findRequiredViewAsType(source, R.id.rv_checked, "field 'rvChecked'", RecyclerView.class);
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can still be cleared once super.unbind() has returned.
    PickUpGoodsActivity target = this.target;
    super.unbind();

    // Nulling the fields lets the views be released after unbind().
    target.rlLeftBack = null;
    target.llRootView = null;
    target.llAddFriend = null;
    target.rvSendFruit = null;
    target.tvNumCart = null;
    target.tvCashTotal = null;
    target.rlShopDetail = null;
    target.rlPay = null;
    target.llMapShopVideoBottom = null;
    target.rvChecked = null;
    target.btComfirm = null;
  }
}
