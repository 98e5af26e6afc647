/*
 * Finds sixteen views of the warehouse fragment's layout and stores each in a field of the
 * fragment; no click listeners are attached. A missing id or a view of the wrong type makes the
 * constructor throw, naming the field in the message. unbind sets all sixteen fields back to null
 * and may run only once.
 */
package com.selterel.seefood.ui.mianfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Only target is kept, since with no listeners there are no views of its own to release.
 */
public class WarehouseFragment_ViewBinding<T extends WarehouseFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; source is the root view searched for every id.
   */
  @UiThread
  public WarehouseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
    target.vpMyRepertory = Utils.findRequiredViewAsType(source, R.id.vp_my_repertory, "field 'vpMyRepertory'", ViewPager.class);
    target.btWithdrawCash = Utils.findRequiredViewAsType(source, R.id.bt_withdraw_cash, "field 'btWithdrawCash'", Button.class);
    target.btFruitRepertory = Utils.findRequiredViewAsType(source, R.id.bt_fruit_repertory, "field 'btFruitRepertory'", Button.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", TextView.class);
    target.iv_float = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'iv_float'", ImageView.class);
    target.banner_good = Utils.findRequiredViewAsType(source, R.id.banner_good, "field 'banner_good'", MZBannerView.class);
    // Fetched without a type check, so the field takes whatever view the layout has under
    // hint_doat.
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.ivDotExchange = Utils.findRequiredViewAsType(source, R.id.iv_dot_exchange, "field 'ivDotExchange'", ImageView.class);
    target.rlFloat = Utils.findRequiredViewAsType(source, R.id.rl_float, "field 'rlFloat'", RelativeLayout.class);
  }

  /**
   * Mirrors the constructor: each field it set is set back to null, in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because target becomes null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.fl_root = null;
    target.vpMyRepertory = null;
    target.btWithdrawCash = null;
    target.btFruitRepertory = null;
    target.tvCash = null;
    target.tvSum = null;
    target.rlHeadBackground = null;
    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.tvImgRight = null;
    target.iv_float = null;
    target.banner_good = null;
    target.hintDoat = null;
    target.ivDot = null;
    target.ivDotExchange = null;
    target.rlFloat = null;

    // Dropping the fragment reference marks this binder as spent.
    this.target = null;
  }
}
