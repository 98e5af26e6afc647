/*
 * Fills the four views of one awards list row into the adapter's view holder, and clears them on
 * request. The constructor keeps the target so unbind can reach it later, and unbind may succeed
 * only once.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class AwardsFruitAdapter$fruitAwardsViewHold_ViewBinding<T extends AwardsFruitAdapter.fruitAwardsViewHold> implements Unbinder {
  protected T target;

  @UiThread
  public AwardsFruitAdapter$fruitAwardsViewHold_ViewBinding(T target, View view) {
    this.target = target;

    target.tvNice = Utils.findRequiredViewAsType(view, R.id.tv_nice, "field 'tvNice'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(view, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.tvAwards = Utils.findRequiredViewAsType(view, R.id.tv_awards, "field 'tvAwards'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null from the last line below, and it throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNice = null;
    target.tvDec = null;
    target.tvAwards = null;
    target.ivHead = null;

    // Dropping the target is what makes a repeat call detectable. @CallSuper requires any
    // overriding subclass to call this.
    this.target = null;
  }
}
