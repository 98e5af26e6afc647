/*
 * Binds the views of an ActivityPayActivity to its fields and later releases them. The constructor
 * looks up each id in the source view and casts it to the field's type. unbind sets every one of
 * those fields back to null and drops the target, so the two methods have to stay in step: a field
 * bound in the constructor and not cleared in unbind would keep its view reachable after
 * unbinding. Unlike the rule screen's binding, this class implements Unbinder directly, so it
 * binds the title-bar views itself instead of leaving them to a parent binding.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

/**
 * The type parameter lets subclasses of ActivityPayActivity reuse this binding while keeping their
 * own type for target.
 */
public class ActivityPayActivity_ViewBinding<T extends ActivityPayActivity> implements Unbinder {
  /**
   * Holds the bound screen until unbind runs, and unbind sets it to null so that a second unbind
   * can be detected.
   */
  protected T target;

  /**
   * Has to run on the main thread because it reads and assigns views.
   */
  @UiThread
  public ActivityPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field in the quoted text if
    // the id is missing from the source or the view has another type, so layout and field types
    // must match exactly.
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // hintDoat is fetched with findRequiredView and no cast, so the field takes any View type the
    // layout puts under that id.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // The three radio buttons and their RadioGroup are bound separately, so code can read the
    // group's checked state and also set up each option on its own.
    target.rgFruitRepertory1 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_1, "field 'rgFruitRepertory1'", RadioButton.class);
    target.rgFruitRepertory2 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_2, "field 'rgFruitRepertory2'", RadioButton.class);
    target.rgFruitRepertory3 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_3, "field 'rgFruitRepertory3'", RadioButton.class);
    // The group is bound after its children, but the order does not matter because every lookup
    // searches the same source view.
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
    target.llDistributionTime = Utils.findRequiredViewAsType(source, R.id.ll_distribution_time, "field 'llDistributionTime'", LinearLayout.class);
    target.tvOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_order_cash, "field 'tvOrderCash'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvShouldOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_should_order_cash, "field 'tvShouldOrderCash'", TextView.class);
    target.llRecieveAddress = Utils.findRequiredViewAsType(source, R.id.ll_recieve_address, "field 'llRecieveAddress'", LinearLayout.class);
    // The confirm button is bound as a plain Button, and no click listener is attached here.
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    // The title text is bound last, and unbind clears it last as well.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the field to a local so the null check and the clearing below all work on the same
    // reference.
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor filled is set to null in the same order, so the screen no longer
    // holds references to its views.
    target.ivTitleRight = null;
    target.ivTitleLeft = null;
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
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
    target.llDistributionTime = null;
    target.tvOrderCash = null;
    target.tvDiscount = null;
    target.tvShouldOrderCash = null;
    target.llRecieveAddress = null;
    target.btComfirm = null;
    target.tvTitle = null;

    // Clearing target last turns any later unbind call into the exception above.
    this.target = null;
  }
}
