/*
 * Fills the holder's image, name, time, reason and quantity fields when a row is created, and
 * nulls them again in unbind. unbind can run only once: a second call finds no target and throws.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

/**
 * Binds the five holder fields of a stock-in row by view id, from item_warehouse_warseing.
 */
public class inWarseDetailAdapter$WareHouseHolder_ViewBinding<T extends inWarseDetailAdapter.WareHouseHolder> implements Unbinder {
  /**
   * Null after unbind.
   */
  protected T target;

  @UiThread
  public inWarseDetailAdapter$WareHouseHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here, with the
    // quoted field name in the message.
    target.ivWarehouseImg = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_img, "field 'ivWarehouseImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvWarehouseingTime = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_time, "field 'tvWarehouseingTime'", TextView.class);
    target.tvOutboundReason = Utils.findRequiredViewAsType(source, R.id.tv_outbound_reason, "field 'tvOutboundReason'", TextView.class);
    target.tvWarehouseKg = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_kg, "field 'tvWarehouseKg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWarehouseImg = null;
    target.tvGoodsName = null;
    target.tvWarehouseingTime = null;
    target.tvOutboundReason = null;
    target.tvWarehouseKg = null;

    // Cleared last; together with the check above, this allows unbind to run just once.
    this.target = null;
  }
}
