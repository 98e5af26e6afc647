/*
 * Connects the three view fields of a FragmentMyOderBy to views found by id under a given root
 * view, and clears them again on unbind.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.widget.MyEmptyRecyclView;

public class FragmentMyOderBy_ViewBinding<T extends FragmentMyOderBy> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentMyOderBy_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rv_inflate_my_order = Utils.findRequiredViewAsType(source, R.id.rv_inflate_my_order, "field 'rvInflateMyOrder'", MyEmptyRecyclView.class);
    target.ivNoRecode = Utils.findRequiredViewAsType(source, R.id.iv_no_recode, "field 'ivNoRecode'", ImageView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_inflate_my_order = null;
    target.ivNoRecode = null;
    target.rlEmpty = null;

    // Nulling target marks the binding as cleared, which the check above detects.
    this.target = null;
  }
}
