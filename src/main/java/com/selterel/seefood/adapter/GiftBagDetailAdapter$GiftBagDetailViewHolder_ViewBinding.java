/*
 * Fills the gift bag goods row holder's four view fields from the item view by resource ID and
 * type, and nulls them again on unbind. Unbind may be called only once.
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

public class GiftBagDetailAdapter$GiftBagDetailViewHolder_ViewBinding<T extends GiftBagDetailAdapter$GiftBagDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftBagDetailAdapter$GiftBagDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong widget type throws here, naming the field from the
    // quoted text.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvMixUnit = Utils.findRequiredViewAsType(source, R.id.tv_mixunit, "field 'tvMixUnit'", TextView.class);
    target.tvGoodValue = Utils.findRequiredViewAsType(source, R.id.tv_good_value, "field 'tvGoodValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.tvGoodName = null;
    target.tvMixUnit = null;
    target.tvGoodValue = null;

    this.target = null;
  }
}
