/*
 * Stores the recycler view found under source into the target fragment's rvMainPush field and
 * later nulls it; unbind works only once per instance.
 */
package com.selterel.seefood.ui.activity.map.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.widget.MyScrollListenerRecyclerView;

/**
 * Fills the goods list field by id, for ButterKnife.bind in LazyFragment.
 */
public class MainPushBannerFragment_ViewBinding<T extends MainPushBannerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainPushBannerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMainPush = Utils.findRequiredViewAsType(source, R.id.rvMainPush, "field 'rvMainPush'", MyScrollListenerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMainPush = null;

    this.target = null;
  }
}
