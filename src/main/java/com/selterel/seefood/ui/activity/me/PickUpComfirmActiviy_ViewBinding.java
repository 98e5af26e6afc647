/*
 * Connects each view field of PickUpComfirmActiviy to its widget in the inflated layout, and
 * releases those fields again. The constructor first lets the base binding attach the shared
 * fields. It then looks up every id under source and stores the typed view on the target. unbind()
 * reverses this by clearing the same fields, so the activity may only use them between
 * construction and unbind(). A layout that lacks any of these ids fails when the binding is built,
 * not later when the field is read.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * T is bounded by PickUpComfirmActiviy so the fields can be written directly, and a binding for a
 * subclass of the activity can still reuse this class.
 */
public class PickUpComfirmActiviy_ViewBinding<T extends PickUpComfirmActiviy> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public PickUpComfirmActiviy_ViewBinding(T target, View source) {
    // The base constructor runs first, so whatever it binds on the shared activity base is in
    // place before the fields below.
    super(target, source);

    // Butter Knife's findRequiredViewAsType looks the id up under source. It throws if no view has
    // that id or the view cannot be cast to the given class, and the quoted field description goes
    // into that error. Every line below follows this rule, so the layout must contain all of these
    // ids.
    target.rgFruitRepertory1 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_1, "field 'rgFruitRepertory1'", RadioButton.class);
    target.rgFruitRepertory2 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_2, "field 'rgFruitRepertory2'", RadioButton.class);
    target.rgFruitRepertory3 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_3, "field 'rgFruitRepertory3'", RadioButton.class);
    // The RadioGroup is bound apart from the three RadioButtons above, so the activity can address
    // the group and each button on its own.
    target.rgFruitRepertory = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory, "field 'rgFruitRepertory'", RadioGroup.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverMan = Utils.findRequiredViewAsType(source, R.id.tv_receiver_man, "field 'tvReceiverMan'", TextView.class);
    target.tvReceiverPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phonenumber, "field 'tvReceiverPhonenumber'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.llAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_address_edit, "field 'llAddressEdit'", LinearLayout.class);
    target.tvGetStore = Utils.findRequiredViewAsType(source, R.id.tv_get_store, "field 'tvGetStore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llDistributionStore = Utils.findRequiredViewAsType(source, R.id.ll_distribution_store, "field 'llDistributionStore'", LinearLayout.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvDistributionTime = Utils.findRequiredViewAsType(source, R.id.tv_distribution_time, "field 'tvDistributionTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvStorteAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStorteAddress'", TextView.class);
    target.rlDistributionTime = Utils.findRequiredViewAsType(source, R.id.rl_distribution_time, "field 'rlDistributionTime'", RelativeLayout.class);
    target.llDistributionTime = Utils.findRequiredViewAsType(source, R.id.ll_distribution_time, "field 'llDistributionTime'", LinearLayout.class);
    target.tvDeliveryCash = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cash, "field 'tvDeliveryCash'", TextView.class);
    target.tvShouldOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_should_order_cash, "field 'tvShouldOrderCash'", TextView.class);
    target.llRecieveAddress = Utils.findRequiredViewAsType(source, R.id.ll_recieve_address, "field 'llRecieveAddress'", LinearLayout.class);
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    // Mind the pairing of names: ll_allLayout goes to llLayout here, while ll_layout goes to
    // llRootView further down, so the two fields hold different views.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_allLayout, "field 'llLayout'", LinearLayout.class);
    target.tv_distribution_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_distribution_time_hint, "field 'tv_distribution_time_hint'", TextView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    // findRequiredView does no cast, so hintDoat and bottomLine are plain View fields and a widget
    // of any class with these ids satisfies them.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.line_bottom, "field 'bottomLine'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llRootView'", LinearLayout.class);
    target.rlPickupSendFee = Utils.findRequiredViewAsType(source, R.id.rl_pickup_send_fee, "field 'rlPickupSendFee'", RelativeLayout.class);
    target.rlDistributionTextDismiss = Utils.findRequiredViewAsType(source, R.id.rl_distribution_text_layout_dismiss, "field 'rlDistributionTextDismiss'", RelativeLayout.class);
    target.rlDistributionText = Utils.findRequiredViewAsType(source, R.id.rl_distribution_text_layout, "field 'rlDistributionText'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() so the fields below can still be cleared
    // after the base has done its own unbinding.
    PickUpComfirmActiviy target = this.target;
    super.unbind();

    // Setting each bound field to null drops the activity's references to its views, so the view
    // tree is not kept reachable through this activity after unbind().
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
    target.llDistributionStore = null;
    target.tvDistribution = null;
    target.tvDistributionTime = null;
    target.ivRight = null;
    target.tvStorteAddress = null;
    target.rlDistributionTime = null;
    target.llDistributionTime = null;
    target.tvDeliveryCash = null;
    target.tvShouldOrderCash = null;
    target.llRecieveAddress = null;
    target.btComfirm = null;
    target.llLayout = null;
    target.tv_distribution_time_hint = null;
    target.rlLeftBack = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.llRootView = null;
    target.rlPickupSendFee = null;
    target.rlDistributionTextDismiss = null;
    target.rlDistributionText = null;
  }
}
