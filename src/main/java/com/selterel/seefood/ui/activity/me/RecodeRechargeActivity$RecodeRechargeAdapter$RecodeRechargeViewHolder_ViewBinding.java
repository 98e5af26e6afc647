/*
 * Binds the tvTime, tvCash and tvType fields of a recharge-record row holder to the views with ids
 * tv_time, tv_cash and tv_type, and clears them in unbind. No listeners are set, so unbind only
 * nulls the three fields and the target, and throws if it is called a second time.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class RecodeRechargeActivity$RecodeRechargeAdapter$RecodeRechargeViewHolder_ViewBinding<T extends RecodeRechargeActivity.RecodeRechargeAdapter.RecodeRechargeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecodeRechargeActivity$RecodeRechargeAdapter$RecodeRechargeViewHolder_ViewBinding(T target,
      View source) {
    // source is the holder's item view, handed over by ButterKnife.bind in the holder's
    // constructor.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvCash = null;
    target.tvType = null;

    this.target = null;
  }
}
