/*
 * Attaches the four @BindView fields of a FragmentMyReceive to views found by id under the given
 * root view, and clears them again in unbind.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.widget.MyEmptyRecyclView;

public class FragmentMyReceive_ViewBinding<T extends FragmentMyReceive> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentMyReceive_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view is not of the expected class,
    // and names the field in its message.
    target.rvInflateMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_inflate_my_order, "field 'rvInflateMyOrder'", MyEmptyRecyclView.class);
    target.ivNoRecode = Utils.findRequiredViewAsType(source, R.id.iv_no_recode, "field 'ivNoRecode'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvInflateMyOrder = null;
    target.ivNoRecode = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
