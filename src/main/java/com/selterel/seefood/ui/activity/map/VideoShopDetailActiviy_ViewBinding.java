/*
 * Binds VideoShopDetailActiviy's view fields, layered on the base activity binding. The
 * constructor first lets the base class bind, then looks up each field by id under the source
 * view, checking its class and naming the field if the view is missing or mismatched. It attaches
 * no listeners, so clicks on views such as the reduce and add icons must be wired by the activity
 * itself. unbind reads target into a local before the base unbind, then clears each field set in
 * the constructor.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class VideoShopDetailActiviy_ViewBinding<T extends VideoShopDetailActiviy> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public VideoShopDetailActiviy_ViewBinding(T target, View source) {
    // The base constructor runs first so inherited bindings exist before these fields are filled.
    super(target, source);

    // A missing id or a view of another class makes this lookup throw at bind time, and the
    // message names the field that failed.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // Bound only as a RecyclerView reference; the adapter and layout manager are left to the
    // activity.
    target.rvMapShop = Utils.findRequiredViewAsType(source, R.id.rv_map_shop, "field 'rvMapShop'", RecyclerView.class);
    target.tvNumCart = Utils.findRequiredViewAsType(source, R.id.tv_num_cart, "field 'tvNumCart'", TextView.class);
    target.tvCashTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_total, "field 'tvCashTotal'", TextView.class);
    target.rlShopDetail = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail, "field 'rlShopDetail'", RelativeLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.llMapShopVideoBottom = Utils.findRequiredViewAsType(source, R.id.ll_map_shop_video_bottom, "field 'llMapShopVideoBottom'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail1, "field 'tvDetail1'", TextView.class);
    // The quantity controls are bound here only as fields; no click handling is set on them in
    // this binding.
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvJin = Utils.findRequiredViewAsType(source, R.id.tv_jin, "field 'tvJin'", TextView.class);
    target.tvGuess = Utils.findRequiredViewAsType(source, R.id.tv_guess, "field 'tvGuess'", TextView.class);
    target.rlGuess = Utils.findRequiredViewAsType(source, R.id.rl_guess, "field 'rlGuess'", RelativeLayout.class);
    target.llFirstItem = Utils.findRequiredViewAsType(source, R.id.ll_first_item, "field 'llFirstItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so this method still has the activity to clear even if the base
    // class drops its reference.
    VideoShopDetailActiviy target = this.target;
    super.unbind();

    // Each field the constructor set is nulled here; a field added above but not here would keep
    // its view alive after unbinding.
    target.rlLeftBack = null;
    target.llRootView = null;
    target.rvMapShop = null;
    target.tvNumCart = null;
    target.tvCashTotal = null;
    target.rlShopDetail = null;
    target.rlPay = null;
    target.llMapShopVideoBottom = null;
    target.tvTitleRight = null;
    target.rlHeadBackground = null;
    target.ivGood = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvDetail1 = null;
    target.ivReduce = null;
    target.tvTotalNumber = null;
    target.ivAdd = null;
    target.tvYuan = null;
    target.tvJin = null;
    target.tvGuess = null;
    target.rlGuess = null;
    target.llFirstItem = null;
  }
}
