/*
 * Looks up the ten row views of a coupon list item by id inside a source view and stores them on
 * the matching fields of a view holder, then clears those fields again on unbind. The constructor
 * must run before the holder's fields are read, and unbind empties every field and the stored
 * holder in one step, so it can succeed only once.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConmonUseFavrableAdapter$CommonViewHolder_ViewBinding<T extends ConmonUseFavrableAdapter.CommonViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public ConmonUseFavrableAdapter$CommonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts in the exception it throws when
    // the id is absent from the source view or the view has another type.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_Cash, "field 'tvCash'", TextView.class);
    target.tvFavrableRange = Utils.findRequiredViewAsType(source, R.id.tv_favrable_range, "field 'tvFavrableRange'", TextView.class);
    target.tvFavrableType = Utils.findRequiredViewAsType(source, R.id.tv_favrable_type, "field 'tvFavrableType'", TextView.class);
    target.tvFavrableStoreRange = Utils.findRequiredViewAsType(source, R.id.tv_favrable_store_range, "field 'tvFavrableStoreRange'", TextView.class);
    target.ivYishiyong = Utils.findRequiredViewAsType(source, R.id.iv_yishiyong, "field 'ivYishiyong'", ImageView.class);
    target.ivGuoqi = Utils.findRequiredViewAsType(source, R.id.iv_guoqi, "field 'ivGuoqi'", ImageView.class);
    target.tvFavrableTime = Utils.findRequiredViewAsType(source, R.id.tv_favrable_time, "field 'tvFavrableTime'", TextView.class);
    target.llFavrableBg = Utils.findRequiredViewAsType(source, R.id.ll_favrable_bg, "field 'llFavrableBg'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tvCash = null;
    target.tvFavrableRange = null;
    target.tvFavrableType = null;
    target.tvFavrableStoreRange = null;
    target.ivYishiyong = null;
    target.ivGuoqi = null;
    target.tvFavrableTime = null;
    target.llFavrableBg = null;
    target.llRoot = null;

    // Cleared last, after the fields, so any later unbind call hits the check above.
    this.target = null;
  }
}
