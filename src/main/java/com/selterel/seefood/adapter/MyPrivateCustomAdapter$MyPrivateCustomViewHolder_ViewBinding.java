/*
 * Fills the nine view fields of a MyPrivateCustomViewHolder from one inflated row and later clears
 * them. The constructor looks up each view by resource id under source and casts it to the field's
 * class. unbind nulls the same nine fields and then drops the target, so each binding can be
 * unbound only once.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.adapter.MyPrivateCustomAdapter.MyPrivateCustomViewHolder;

public class MyPrivateCustomAdapter$MyPrivateCustomViewHolder_ViewBinding<T extends MyPrivateCustomViewHolder> implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, and the next unbind uses that null to
   * detect a repeat call.
   */
  protected T target;

  @UiThread
  public MyPrivateCustomAdapter$MyPrivateCustomViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // class; the quoted field name is used only in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvZhifuMessage = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_message, "field 'tvZhifuMessage'", TextView.class);
    target.tvAddressMessage = Utils.findRequiredViewAsType(source, R.id.tv_address_message, "field 'tvAddressMessage'", TextView.class);
    target.rvInside = Utils.findRequiredViewAsType(source, R.id.rv_inside, "field 'rvInside'", RecyclerView.class);
    target.llInsideRv = Utils.findRequiredViewAsType(source, R.id.ll_inside_rv, "field 'llInsideRv'", LinearLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.toPayBuy = Utils.findRequiredViewAsType(source, R.id.to_pay_buy, "field 'toPayBuy'", Button.class);
    target.btReturnGoods = Utils.findRequiredViewAsType(source, R.id.bt_return_goods, "field 'btReturnGoods'", Button.class);
    target.btBuyAgin = Utils.findRequiredViewAsType(source, R.id.bt_buy_agin, "field 'btBuyAgin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this line with a null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvZhifuMessage = null;
    target.tvAddressMessage = null;
    target.rvInside = null;
    target.llInsideRv = null;
    target.tvSum = null;
    target.toPayBuy = null;
    target.btReturnGoods = null;
    target.btBuyAgin = null;

    // Cleared last, after the fields, so that an exception above leaves the binding still able to
    // retry.
    this.target = null;
  }
}
