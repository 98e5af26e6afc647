/*
 * Binds the eight view fields of the pickup row holder to views found in an inflated row, and
 * clears them again. The constructor looks up each id under the source view, casts it to its
 * widget type and stores it on the holder. unbind nulls the same fields and drops the target, so
 * the binding can be undone once.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class PickUpGoodsAdapter$PickUpGoodsViewHolder_ViewBinding<T extends PickUpGoodsAdapter.PickUpGoodsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PickUpGoodsAdapter$PickUpGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong widget type raises an exception that names
    // the field given in the string.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvMixUnit = Utils.findRequiredViewAsType(source, R.id.tv_mix_unit, "field 'tvMixUnit'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tv_numbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tv_numbers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows an earlier unbind already cleared the fields, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.tvGoodName = null;
    target.tvDetail = null;
    target.tvMixUnit = null;
    target.ivReduce = null;
    target.seek_bar = null;
    target.ivAdd = null;
    target.tv_numbers = null;

    // Clearing the target is what turns a later unbind call into the exception above.
    this.target = null;
  }
}
