/*
 * Assigns the growth record row holder's four view fields by resource ID and expected type when
 * constructed. On unbind it nulls those fields and its own target reference.
 */
package com.selterel.seefood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;

public class GrowthPathAdapter$GrowthPathViewHolder_ViewBinding<T extends GrowthPathAdapter$GrowthPathViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GrowthPathAdapter$GrowthPathViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another class, so the item layout must
    // contain all four IDs.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.tvClassify = null;
    target.tvTime = null;
    target.tvAddNum = null;

    this.target = null;
  }
}
