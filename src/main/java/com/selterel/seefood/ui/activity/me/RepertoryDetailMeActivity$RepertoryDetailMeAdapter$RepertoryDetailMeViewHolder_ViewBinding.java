/*
 * Binds the six views of one warehouse-list row to the holder's fields when the holder is built,
 * and clears them again in unbind. The constructor looks each view up by id inside the row view it
 * is given. unbind works once only: it nulls target, and a second call throws.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class RepertoryDetailMeActivity$RepertoryDetailMeAdapter$RepertoryDetailMeViewHolder_ViewBinding<T extends RepertoryDetailMeActivity.RepertoryDetailMeAdapter.RepertoryDetailMeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RepertoryDetailMeActivity$RepertoryDetailMeAdapter$RepertoryDetailMeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type; the quoted string names the field in that error.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.tvGoodName = null;
    target.tvWeight = null;
    target.tvTime = null;
    target.tvCash = null;
    target.tvTimeLeft = null;

    // Nulling target here is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
