/*
 * Finds the fragment's views in a source hierarchy, stores them in the fragment's fields, and
 * sends clicks on the two text views to the fragment's onClick. The constructor does the binding.
 * unbind reverses it and can run only once, because it clears target and throws on a second call.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class LoveFreshFruitFragment_ViewBinding<T extends LoveFreshFruitFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can still detach its listener after the target's field is
   * cleared.
   */
  private View tvNewView;

  private View tvHotView;

  @UiThread
  public LoveFreshFruitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup throws, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flLovefriut = Utils.findRequiredViewAsType(source, R.id.fl_lovefriut, "field 'flLovefriut'", FrameLayout.class);
    target.newLine = Utils.findRequiredView(source, R.id.new_line, "field 'newLine'");
    target.hotLine = Utils.findRequiredView(source, R.id.hot_line, "field 'hotLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNew = null;
    target.tvHot = null;
    target.flLovefriut = null;
    target.newLine = null;
    target.hotLine = null;

    // Removing the listener drops its reference to target, which the anonymous class captured.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;

    this.target = null;
  }
}
