/*
 * Binds PayActivity's view fields to the views of an inflated layout and clears them again,
 * implementing ButterKnife's Unbinder directly instead of extending another binding. The
 * constructor stores the target, then finds each id under source, casts the view and writes it
 * into the matching field. unbind nulls the same fields and then drops its own reference to the
 * target. Because of that last step, unbind works once: a second call finds target null and
 * throws. The field lists in the two methods must be kept in step when views are added or removed.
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

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  @UiThread
  public PayActivity_ViewBinding(T target, View source) {
    // Stored before the lookups. The guard in unbind relies on this reference being non-null while
    // the bindings are live.
    this.target = target;

    // This class has no superclass binding, so it also looks up the title-bar views itself. Each
    // lookup throws IllegalStateException, naming the quoted field, if the id is missing or the
    // view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // These ids have an underscore before the digit (rg_fruit_repertory_1), a different spelling
    // from the one PainicPayActivity_ViewBinding uses, so this screen's layout must define this
    // form.
    target.rgFruitRepertory1 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_1, "field 'rgFruitRepertory1'", RadioButton.class);
    target.rgFruitRepertory2 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_2, "field 'rgFruitRepertory2'", RadioButton.class);
    target.rgFruitRepertory3 = Utils.findRequiredViewAsType(source, R.id.rg_fruit_repertory_3, "field 'rgFruitRepertory3'", RadioButton.class);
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
    target.tvStorteAddress = Utils.findRequiredViewAsType(source, R.id.tv_storte_address, "field 'tvStorteAddress'", TextView.class);
    target.rlDistributionTime = Utils.findRequiredViewAsType(source, R.id.rl_distribution_time, "field 'rlDistributionTime'", RelativeLayout.class);
    // Resource ids are case-sensitive, and this one has a capital D, so the layout must use
    // ll_Distribution_time exactly.
    target.llDistributionTime = Utils.findRequiredViewAsType(source, R.id.ll_Distribution_time, "field 'llDistributionTime'", LinearLayout.class);
    target.tvOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_order_cash, "field 'tvOrderCash'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvShouldOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_should_order_cash, "field 'tvShouldOrderCash'", TextView.class);
    target.llRecieveAddress = Utils.findRequiredViewAsType(source, R.id.ll_recieve_address, "field 'llRecieveAddress'", LinearLayout.class);
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    // The field name rlAtoreName differs from the id rl_store_name, so a search of the layout for
    // the field name will not find this view.
    target.rlAtoreName = Utils.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlAtoreName'", RelativeLayout.class);
    target.tv_favorable_money = Utils.findRequiredViewAsType(source, R.id.tv_favorable_money, "field 'tv_favorable_money'", TextView.class);
    target.tvFavorableHint = Utils.findRequiredViewAsType(source, R.id.tv_favorable_hint, "field 'tvFavorableHint'", TextView.class);
    target.rlDistributionMoney = Utils.findRequiredViewAsType(source, R.id.rl_distribution_money, "field 'rlDistributionMoney'", RelativeLayout.class);
    target.tv_discount_money = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tv_discount_money'", TextView.class);
    target.rlFavorable = Utils.findRequiredViewAsType(source, R.id.rl_favorable, "field 'rlFavorable'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard relies on the final line of this method resetting this.target, so a repeated
    // unbind is reported rather than silently re-run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound, which keeps the two lists easy to
    // compare when editing.
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivTitleLeft = null;
    target.rlLeftBack = null;
    target.tvTitleRight = null;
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
    target.rlAtoreName = null;
    target.tv_favorable_money = null;
    target.tvFavorableHint = null;
    target.rlDistributionMoney = null;
    target.tv_discount_money = null;
    target.rlFavorable = null;
    target.llLayout = null;

    // Dropping the reference turns any later unbind into the IllegalStateException above, and
    // releases the activity from this binding.
    this.target = null;
  }
}
