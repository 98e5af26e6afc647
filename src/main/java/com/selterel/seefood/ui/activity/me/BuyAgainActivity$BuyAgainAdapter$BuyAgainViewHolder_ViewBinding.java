/*
 * Binds the eight views of one BuyAgainViewHolder row to the holder's fields, and clears them
 * again. The constructor finds each view by id inside the source view and assigns it. A layout
 * that lacks one of these ids, or has a view of another type under one, fails while the binding is
 * built. unbind() nulls the same eight fields and then its own target, so each binding can be
 * unbound only once.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class BuyAgainActivity$BuyAgainAdapter$BuyAgainViewHolder_ViewBinding<T extends BuyAgainActivity.BuyAgainAdapter.BuyAgainViewHolder> implements Unbinder {
  /**
   * The bound holder. It is set in the constructor and nulled by unbind(), and that null marks the
   * bindings as already cleared.
   */
  protected T target;

  @UiThread
  public BuyAgainActivity$BuyAgainAdapter$BuyAgainViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCustomCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_custom_checkbox, "field 'cbCustomCheckbox'", CheckBox.class);
    target.ivUpDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_down_arrow, "field 'ivUpDownArrow'", ImageView.class);
    target.rvInner = Utils.findRequiredViewAsType(source, R.id.rv_inner, "field 'rvInner'", RecyclerView.class);
    target.tvTotoalNumber = Utils.findRequiredViewAsType(source, R.id.tv_totoal_number, "field 'tvTotoalNumber'", TextView.class);
    target.tvTotoalCash = Utils.findRequiredViewAsType(source, R.id.tv_totoal_cash, "field 'tvTotoalCash'", TextView.class);
    target.llDetailCustom = Utils.findRequiredViewAsType(source, R.id.ll_detail_custom, "field 'llDetailCustom'", LinearLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.cbCustomCheckbox = null;
    target.ivUpDownArrow = null;
    target.rvInner = null;
    target.tvTotoalNumber = null;
    target.tvTotoalCash = null;
    target.llDetailCustom = null;
    target.llRootView = null;

    // Nulling target last makes any second unbind() call hit the IllegalStateException check
    // above.
    this.target = null;
  }
}
