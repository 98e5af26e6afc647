/*
 * Fills tvOder, tvWeight and tvCash of a MyCustomDetailActivityViewHolder from views found by id
 * in the source view, failing if one is missing or of another type. unbind() nulls them and then
 * the target.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class BuyAgainActivity$MyCustomDetailActivityAdapter$MyCustomDetailActivityViewHolder_ViewBinding<T extends BuyAgainActivity.MyCustomDetailActivityAdapter.MyCustomDetailActivityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BuyAgainActivity$MyCustomDetailActivityAdapter$MyCustomDetailActivityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOder = Utils.findRequiredViewAsType(source, R.id.tv_oder, "field 'tvOder'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOder = null;
    target.tvWeight = null;
    target.tvCash = null;

    // Once target is null, a repeated unbind() throws IllegalStateException instead of clearing
    // anything.
    this.target = null;
  }
}
