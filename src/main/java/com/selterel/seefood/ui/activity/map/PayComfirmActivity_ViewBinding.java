/*
 * Binds PayComfirmActivity's view fields to the views of an inflated layout and clears them again.
 * The fields are text views, three groups of a radio button, an image and a row, a RadioGroupPlus
 * container and a button. It extends the base activity binding. The constructor lets the base bind
 * first, then assigns each looked-up view into the target. unbind captures the target, lets the
 * base unbind, then nulls the same fields. Each field set in the constructor is cleared in unbind,
 * and the two lists must change together.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PayComfirmActivity_ViewBinding<T extends PayComfirmActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public PayComfirmActivity_ViewBinding(T target, View source) {
    // Java requires the super call first, so the base binding completes before any of the lookups
    // below.
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Bound without a cast, so any view class is accepted at hint_doat; only a missing id makes
    // this throw.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.llDistributionStore = Utils.findRequiredViewAsType(source, R.id.ll_distribution_store, "field 'llDistributionStore'", LinearLayout.class);
    // The capital D in ll_Distribution_time must match the layout exactly, because resource ids
    // are case-sensitive.
    target.llDistributionTime = Utils.findRequiredViewAsType(source, R.id.ll_Distribution_time, "field 'llDistributionTime'", LinearLayout.class);
    target.tvOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_order_cash, "field 'tvOrderCash'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDivision = Utils.findRequiredViewAsType(source, R.id.tv_division, "field 'tvDivision'", TextView.class);
    target.tvDistributionCashLeft = Utils.findRequiredViewAsType(source, R.id.tv_distribution_cash_left, "field 'tvDistributionCashLeft'", TextView.class);
    target.tvDistributionCash = Utils.findRequiredViewAsType(source, R.id.tv_distribution_cash, "field 'tvDistributionCash'", TextView.class);
    target.tvShouldOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_should_order_cash, "field 'tvShouldOrderCash'", TextView.class);
    // Each of the three options is bound as separate lookups: a RadioButton, an ImageView and a
    // LinearLayout row. Nothing here links a button to its icon or row.
    target.rgPayWayXianGuoBi = Utils.findRequiredViewAsType(source, R.id.rg_pay_way_xian_guo_bi, "field 'rgPayWayXianGuoBi'", RadioButton.class);
    target.ivXianGuoBi = Utils.findRequiredViewAsType(source, R.id.iv_XianGuoBi, "field 'ivXianGuoBi'", ImageView.class);
    target.tvFreshFruitGoldens = Utils.findRequiredViewAsType(source, R.id.tv_fresh_fruit_goldens, "field 'tvFreshFruitGoldens'", TextView.class);
    target.llPayWayXianGuoBi = Utils.findRequiredViewAsType(source, R.id.ll_pay_way_XianGuoBi, "field 'llPayWayXianGuoBi'", LinearLayout.class);
    target.tvMocha = Utils.findRequiredViewAsType(source, R.id.tv_mocha, "field 'tvMocha'", TextView.class);
    target.rgPayWayWayWeiXin = Utils.findRequiredViewAsType(source, R.id.rg_pay_way_way_weixin, "field 'rgPayWayWayWeiXin'", RadioButton.class);
    target.ivWayWeiXin = Utils.findRequiredViewAsType(source, R.id.iv_Way_WeiXin, "field 'ivWayWeiXin'", ImageView.class);
    target.llPayWayWeiXin = Utils.findRequiredViewAsType(source, R.id.ll_pay_way_WeiXin, "field 'llPayWayWeiXin'", LinearLayout.class);
    target.rgPayWayWayZhiFuBao = Utils.findRequiredViewAsType(source, R.id.rg_pay_way_way_zhifubao, "field 'rgPayWayWayZhiFuBao'", RadioButton.class);
    target.ivWayZhiFuBao = Utils.findRequiredViewAsType(source, R.id.iv_Way_ZhiFuBao, "field 'ivWayZhiFuBao'", ImageView.class);
    target.llPayWayZhiFuBao = Utils.findRequiredViewAsType(source, R.id.ll_pay_way_ZhiFuBao, "field 'llPayWayZhiFuBao'", LinearLayout.class);
    // The field type is RadioGroupPlus from an external library, not android.widget.RadioGroup.
    // The layout must declare that class, or a subclass, at this id or the cast check throws.
    target.radioGroupPlus = Utils.findRequiredViewAsType(source, R.id.radio_group_plus, "field 'radioGroupPlus'", RadioGroupPlus.class);
    target.llRecieveAddress = Utils.findRequiredViewAsType(source, R.id.ll_recieve_address, "field 'llRecieveAddress'", LinearLayout.class);
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the nulling below does not depend on
    // what the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    // Mirrors the constructor's list field for field. A field bound above but missing here would
    // keep its view referenced after unbinding.
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.bottomLine = null;
    target.llRootView = null;
    target.llDistributionStore = null;
    target.llDistributionTime = null;
    target.tvOrderCash = null;
    target.tvDiscount = null;
    target.tvDivision = null;
    target.tvDistributionCashLeft = null;
    target.tvDistributionCash = null;
    target.tvShouldOrderCash = null;
    target.rgPayWayXianGuoBi = null;
    target.ivXianGuoBi = null;
    target.tvFreshFruitGoldens = null;
    target.llPayWayXianGuoBi = null;
    target.tvMocha = null;
    target.rgPayWayWayWeiXin = null;
    target.ivWayWeiXin = null;
    target.llPayWayWeiXin = null;
    target.rgPayWayWayZhiFuBao = null;
    target.ivWayZhiFuBao = null;
    target.llPayWayZhiFuBao = null;
    target.radioGroupPlus = null;
    target.llRecieveAddress = null;
    target.btComfirm = null;
  }
}
