/*
 * Binds the views of the wait-to-pay order screen to fields of a WaitToPayActivity, and releases
 * them again. The constructor first lets the inherited binding run. It then looks up each view by
 * resource id inside the given source view and stores it on the target, throwing if an id is
 * missing or the view has another type. unbind calls the parent's unbind and then sets every field
 * assigned here back to null, so it must mirror the constructor's list.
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
 * The type parameter lets a subclass of WaitToPayActivity reuse this binding, with the target kept
 * typed for the parent binding.
 */
public class WaitToPayActivity_ViewBinding<T extends WaitToPayActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {


  @UiThread
  public WaitToPayActivity_ViewBinding(T target, View source) {
    // Calling super first lets the inherited binding finish with the same target and source before
    // this screen's own fields are filled.
    super(target, source);

    // findRequiredViewAsType searches the source hierarchy for the id and casts the view to the
    // given class. If the view is absent, it throws, and the quoted field text appears in that
    // error, so the text must name the field being assigned.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_title_left, "field 'rlLeftBack'", RelativeLayout.class);
    // Each lookup only reads source and writes one field, so the order of these assignments does
    // not matter.
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_ramerite_renameact, "field 'llRootView'", LinearLayout.class);


    target.ivPoupDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss_popu, "field 'ivPoupDismiss'", ImageView.class);
    // tvPopuDismiss receives the RelativeLayout around the dismiss icon, so its declared type on
    // the activity must accept a RelativeLayout for the cast to pass.
    target.tvPopuDismiss = Utils.findRequiredViewAsType(source, R.id.rl_iv_dismiss_popu, "field 'tvPopuDismiss'", RelativeLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverMan = Utils.findRequiredViewAsType(source, R.id.tv_receiver_man, "field 'tvReceiverMan'", TextView.class);
    target.tvReceiverPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhonenumber'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_addrss, "field 'tvReceiveAddress'", TextView.class);
    target.llAddressEdit = Utils.findRequiredViewAsType(source, R.id.ll_address_edit, "field 'llAddressEdit'", LinearLayout.class);


    target.tvGetStore = Utils.findRequiredViewAsType(source, R.id.tv_get_store, "field 'tvGetStore'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llDistributionStore = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llDistributionStore'", LinearLayout.class);


    target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tv_get_way, "field 'tvGetWay'", TextView.class);
    target.tvDistributionWay = Utils.findRequiredViewAsType(source, R.id.tv_distribution_way, "field 'tvDistributionWay'", TextView.class);
    target.llDistributionWay = Utils.findRequiredViewAsType(source, R.id.ll_receive_way, "field 'llDistributionWay'", LinearLayout.class);


    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvDistributionTime = Utils.findRequiredViewAsType(source, R.id.tv_distribution_time, "field 'tvDistributionTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvStorteAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStorteAddress'", TextView.class);


    target.rlDistributionTime = Utils.findRequiredViewAsType(source, R.id.rl_distribution_time, "field 'rlDistributionTime'", RelativeLayout.class);
    // llDistributionTime is found by the id linear, so renaming that id in the layout without
    // changing this line makes binding throw.
    target.llDistributionTime = Utils.findRequiredViewAsType(source, R.id.linear, "field 'llDistributionTime'", LinearLayout.class);


    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvShouldOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_should_order_cash, "field 'tvShouldOrderCash'", TextView.class);


    target.rbXianguobi = Utils.findRequiredViewAsType(source, R.id.rb_xianguo, "field 'rbXianguobi'", RadioButton.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rgPayWay = Utils.findRequiredViewAsType(source, R.id.rg_pay_way, "field 'rgPayWay'", RadioGroup.class);


    target.ivFreshFruitGolden = Utils.findRequiredViewAsType(source, R.id.iv_xianguo, "field 'ivFreshFruitGolden'", ImageView.class);
    target.tvFreshFruitGolden = Utils.findRequiredViewAsType(source, R.id.tv_xianguobi, "field 'tvFreshFruitGolden'", TextView.class);
    target.ivFreshFruitGoldenTuijian = Utils.findRequiredViewAsType(source, R.id.iv_tuijian_xianguobi, "field 'ivFreshFruitGoldenTuijian'", ImageView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_goumai_xianguo, "field 'tvRecharge'", TextView.class);
    target.rlXianguobi = Utils.findRequiredViewAsType(source, R.id.rl_xianguo, "field 'rlXianguobi'", RelativeLayout.class);


    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);


    target.llRecieveAddress = Utils.findRequiredViewAsType(source, R.id.ll_rec_addr, "field 'llRecieveAddress'", LinearLayout.class);

    // The view with id comfirm must be a Button or a subclass of it, or the type check in the
    // lookup fails.
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.comfirm, "field 'btComfirm'", Button.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cast into a local before super.unbind() runs, and the nulling below works on
    // this local rather than on the inherited field.
    WaitToPayActivity target = (WaitToPayActivity) this.target;

    super.unbind();
    // Clearing each field drops the activity's references into the view tree, and any use of these
    // fields after unbind sees null. A field bound in the constructor but left out here stays
    // referenced.
    target.rlLeftBack = null;
    target.llRootView = null;
    target.ivPoupDismiss = null;
    target.tvPopuDismiss = null;
    target.tvReceiver = null;
    target.tvReceiverMan = null;
    target.tvReceiverPhonenumber = null;
    target.tvReceiveAddress = null;
    target.llAddressEdit = null;
    target.tvGetStore = null;
    target.tvStoreName = null;
    target.llDistributionStore = null;

    target.tvGetWay = null;
    target.tvDistributionWay = null;
    target.llDistributionWay = null;
    target.tvDistribution = null;
    target.tvDistributionTime = null;
    target.ivRight = null;
    target.tvStorteAddress = null;

    target.rlDistributionTime = null;
    target.llDistributionTime = null;
    target.tvTotalMoney = null;
    target.tvDiscount = null;
    target.tvShouldOrderCash = null;
    target.rbXianguobi = null;
    target.rbZhifubao = null;
    target.rbWeixin = null;
    target.rgPayWay = null;
    target.ivFreshFruitGolden = null;
    target.tvFreshFruitGolden = null;
    target.ivFreshFruitGoldenTuijian = null;
    target.tvRecharge = null;
    target.rlXianguobi = null;
    target.llZhifubao = null;
    target.llWeixin = null;
    target.llRecieveAddress = null;
    target.btComfirm = null;
    target.llTop = null;
  }
}
