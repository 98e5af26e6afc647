/*
 * Holds the fragment from construction until unbind, which clears the three fields and the target
 * so that the views of a destroyed fragment are not kept.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;

/**
 * Fills the fragment's three view fields by id, as its @BindView annotations name them.
 */
public class AwardListFragment_ViewBinding<T extends AwardListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AwardListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the view or the view has another type, and
    // names the field in the message.
    target.rvMainPush = Utils.findRequiredViewAsType(source, R.id.rv_main_push, "field 'rvMainPush'", RecyclerView.class);
    target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", TwinklingRefreshLayout.class);
    target.tvHintTime = Utils.findRequiredViewAsType(source, R.id.tv_hint_time, "field 'tvHintTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind therefore fails, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMainPush = null;
    target.trRefresh = null;
    target.tvHintTime = null;

    this.target = null;
  }
}
