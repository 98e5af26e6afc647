/*
 * Binds and clears the three views of the new-fruit page: back-to-top image, list and refresh
 * layout. Each required lookup throws when its id is missing from source or has a different type,
 * and unbind nulls the same three fields.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;

public class LoveFreshNewFruitFragment_ViewBinding<T extends LoveFreshNewFruitFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoveFreshNewFruitFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backTop = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'backTop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.knowSwipresh = Utils.findRequiredViewAsType(source, R.id.know_swipresh, "field 'knowSwipresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTop = null;
    target.recyclerView = null;
    target.knowSwipresh = null;

    this.target = null;
  }
}
