/*
 * Connects PainicPayActivity's view fields to the views of an inflated layout, and later
 * disconnects them. It extends the base activity binding, so the base binding runs before any of
 * the lookups here. The constructor takes the layout root as source, finds each id under it, casts
 * the result and writes it straight into the target's field. unbind reverses this by setting the
 * same fields to null. The two methods must stay in step: a field added to or removed from one
 * needs the same change in the other. The constructor is marked for the UI thread.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * T lets a subclass of PainicPayActivity reuse this binding, and it is passed on to the base
 * binding so the target is typed there too.
 */
public class PainicPayActivity_ViewBinding<T extends PainicPayActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public PainicPayActivity_ViewBinding(T target, View source) {
    // Java requires the super call first, so the base binding finishes before any lookup below;
    // the lines after it bind only the fields they name.
    super(target, source);

    // Each findRequiredViewAsType call searches source for the id, casts the view to the given
    // class and stores it. If the id is absent, or the view is of another class, it throws
    // IllegalStateException and puts the quoted field description into the message. A layout edit
    // that removes or retypes one of these views therefore fails here at bind time, not later with
    // a NullPointerException.
    target.rgFruitRepertory1 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory1, "field 'rgFruitRepertory1'", RadioButton.class);
    // These option ids have no underscore before the digit (rg_fruit_repertory1), unlike the ids
    // PayActivity_ViewBinding looks up (rg_fruit_repertory_1). The layout for this screen must use
    // this spelling.
    target.rgFruitRepertory2 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory2, "field 'rgFruitRepertory2'", RadioButton.class);
    target.rgFruitRepertory3 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory3, "field 'rgFruitRepertory3'", RadioButton.class);
    // The group and its three buttons are four independent lookups; nothing here checks that the
    // buttons actually sit inside this group.
    target.rgFruitRepertory = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory, "field 'rgFruitRepertory'", RadioGroup.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverMan = Utils.findRequiredViewAsType(source, R.id.tv_receiver_man, "field 'tvReceiverMan'", TextView.class);
    target.tvReceiverPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phonenumber, "field 'tvReceiverPhonenumber'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.llAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_address_edit, "field 'llAddressEdit'", LinearLayout.class);
    target.tvGetStore = Utils.findRequiredViewAsType(source, R.id.tv_get_store, "field 'tvGetStore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rlStoreName = Utils.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlStoreName'", RelativeLayout.class);
    target.llDistributionStore = Utils.findRequiredViewAsType(source, R.id.ll_distribution_store, "field 'llDistributionStore'", LinearLayout.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvDistributionTime = Utils.findRequiredViewAsType(source, R.id.tv_distribution_time, "field 'tvDistributionTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvStorteAddress = Utils.findRequiredViewAsType(source, R.id.tv_storte_address, "field 'tvStorteAddress'", TextView.class);
    target.rlDistributionTime = Utils.findRequiredViewAsType(source, R.id.rl_distribution_time, "field 'rlDistributionTime'", RelativeLayout.class);
    target.tvFavorable = Utils.findRequiredViewAsType(source, R.id.tv_favorable, "field 'tvFavorable'", TextView.class);
    target.tvFavorableHint = Utils.findRequiredViewAsType(source, R.id.tv_favorable_hint, "field 'tvFavorableHint'", TextView.class);
    target.ivFavorableRight = Utils.findRequiredViewAsType(source, R.id.iv_favorable_right, "field 'ivFavorableRight'", ImageView.class);
    target.rlFavorable = Utils.findRequiredViewAsType(source, R.id.rl_favorable, "field 'rlFavorable'", RelativeLayout.class);
    // The id has a capital D (ll_Distribution_time). Resource ids are case-sensitive, so the
    // layout must spell it exactly this way or binding throws.
    target.llDistributionTime = Utils.findRequiredViewAsType(source, R.id.ll_Distribution_time, "field 'llDistributionTime'", LinearLayout.class);
    target.tvOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_order_cash, "field 'tvOrderCash'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFavorableMoney = Utils.findRequiredViewAsType(source, R.id.tv_favorable_money, "field 'tvFavorableMoney'", TextView.class);
    target.tvDiscountHint = Utils.findRequiredViewAsType(source, R.id.tv_discount_hint, "field 'tvDiscountHint'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.rlDistributionMoney = Utils.findRequiredViewAsType(source, R.id.rl_distribution_money, "field 'rlDistributionMoney'", RelativeLayout.class);
    target.tvShouldOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_should_order_cash, "field 'tvShouldOrderCash'", TextView.class);
    target.llRecieveAddress = Utils.findRequiredViewAsType(source, R.id.ll_recieve_address, "field 'llRecieveAddress'", LinearLayout.class);
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // This is the only EditText lookup in the binding, so the layout must declare an EditText, or
    // a subclass of it, at this id.
    target.et_goods_user_desc = Utils.findRequiredViewAsType(source, R.id.et_goods_user_desc, "field 'et_goods_user_desc'", EditText.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    target.tv_distribution_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_distribution_time_hint, "field 'tv_distribution_time_hint'", TextView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    // findRequiredView does not cast, so the field is a plain View and the layout may put any view
    // class at this id; a missing id still throws.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    // This uses the same untyped lookup as hintDoat, so only presence is checked, not the view's
    // class.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.rlDistributionTextDismiss = Utils.findRequiredViewAsType(source, R.id.rl_distribution_text_dismiss, "field 'rlDistributionTextDismiss'", RelativeLayout.class);
    target.rlDistributionText = Utils.findRequiredViewAsType(source, R.id.rl_distribution_text, "field 'rlDistributionText'", RelativeLayout.class);
    target.ivStoreNameRight = Utils.findRequiredViewAsType(source, R.id.iv_store_name_right, "field 'ivStoreNameRight'", ImageView.class);
    // The view with id line is cast to TextView, so the layout must declare a TextView, or a
    // subclass of it, at this id.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.svOrder = Utils.findRequiredViewAsType(source, R.id.sv_order, "field 'svOrder'", ScrollView.class);
  }

  /**
   * Clears each field the constructor set, so the activity stops referring to the views once
   * unbound. The list must mirror the constructor, because a field left out here would keep its
   * view reachable for as long as the activity is.
   */
  @Override
  public void unbind() {
    // target is copied into a local before super.unbind(), so the clearing below does not depend
    // on what the base unbind leaves in this.target.
    T target = this.target;
    super.unbind();

    // Only the activity's fields are nulled; the views themselves are not touched.
    target.rgFruitRepertory1 = null;
    target.rgFruitRepertory2 = null;
    target.rgFruitRepertory3 = null;
    target.rgFruitRepertory = null;
    target.tvReceiver = null;
    target.tvReceiverMan = null;
    target.tvReceiverPhonenumber = null;
    target.tvReceiveAddress = null;
    target.llAddressEdit = null;
    target.tvGetStore = null;
    target.tvStoreName = null;
    target.rlStoreName = null;
    target.llDistributionStore = null;
    target.tvDistribution = null;
    target.tvDistributionTime = null;
    target.ivRight = null;
    target.tvStorteAddress = null;
    target.rlDistributionTime = null;
    target.tvFavorable = null;
    target.tvFavorableHint = null;
    target.ivFavorableRight = null;
    target.rlFavorable = null;
    target.llDistributionTime = null;
    target.tvOrderCash = null;
    target.tvDiscount = null;
    target.tvFavorableMoney = null;
    target.tvDiscountHint = null;
    target.tvDiscountMoney = null;
    target.rlDistributionMoney = null;
    target.tvShouldOrderCash = null;
    target.llRecieveAddress = null;
    target.btComfirm = null;
    target.llLayout = null;
    target.et_goods_user_desc = null;
    target.rl_remark = null;
    target.tv_distribution_time_hint = null;
    target.rlLeftBack = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.llRootView = null;
    target.rlDistributionTextDismiss = null;
    target.rlDistributionText = null;
    target.ivStoreNameRight = null;
    target.line = null;
    target.svOrder = null;
  }
}
