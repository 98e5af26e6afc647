/*
 * Binding class for the goods row holder. The constructor fills nine holder fields from the row
 * view by id, and unbind sets them back to null so the holder drops its views. Binding must come
 * before the row is filled, and unbinding is allowed only once.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

/**
 * Fills a goods row of MainPushBannerAdapter by id, for ButterKnife.bind in its view holder (the
 * name ButterKnife looks up for the nested holder).
 */
public class MainPushBannerAdapter$MainPushAdapterViewHolder_ViewBinding<T extends MainPushBannerAdapter.MainPushAdapterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainPushBannerAdapter$MainPushAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, naming the
    // field in the message, so a layout mismatch shows up as soon as the row is created.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvOrange = Utils.findRequiredViewAsType(source, R.id.tv_orange, "field 'tvOrange'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_gods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCach = Utils.findRequiredViewAsType(source, R.id.tv_cach, "field 'tvCach'", TextView.class);
    target.tvUinit = Utils.findRequiredViewAsType(source, R.id.tv_uinit, "field 'tvUinit'", TextView.class);
    target.tv_add_shopping_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_shopping_cart, "field 'tv_add_shopping_cart'", TextView.class);
    target.llSearchList = Utils.findRequiredViewAsType(source, R.id.ll_search_list, "field 'llSearchList'", LinearLayout.class);
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_stander = Utils.findRequiredViewAsType(source, R.id.tv_stander, "field 'tv_stander'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, so the owner must not call unbind again after the holder is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.tvOrange = null;
    target.tvGoodsName = null;
    target.tvCach = null;
    target.tvUinit = null;
    target.tv_add_shopping_cart = null;
    target.llSearchList = null;
    target.tv_goods_detail = null;
    target.tv_stander = null;

    // Dropping the target marks the binding as cleared for the check above.
    this.target = null;
  }
}
