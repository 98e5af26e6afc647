/*
 * Binds and clears the four views of the hot-fruit page. The constructor looks up each id inside
 * source, checks its type and stores it on the fragment. unbind nulls those fields and then
 * forgets the fragment.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;

public class LoveFreshHotFruitFragment_ViewBinding<T extends LoveFreshHotFruitFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoveFreshHotFruitFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backTop = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'backTop'", ImageView.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.knowSwipresh = Utils.findRequiredViewAsType(source, R.id.know_swipresh, "field 'knowSwipresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails at once instead of touching a fragment
    // this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTop = null;
    target.rlBottomLayout = null;
    target.recyclerView = null;
    target.knowSwipresh = null;

    // Clearing target is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
