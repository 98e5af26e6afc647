/*
 * Binds six views of the withdrawal screen to ToCashActivity fields by id: title bar views, a
 * RecyclerView, a button and a cash text. unbind clears them again. No listeners are set here, and
 * a second unbind throws because the first one nulls target.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class ToCashActivity_ViewBinding<T extends ToCashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ToCashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field from
    // the quoted string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rvTocash = Utils.findRequiredViewAsType(source, R.id.rv_tocash, "field 'rvTocash'", RecyclerView.class);
    target.btWithdrawCash = Utils.findRequiredViewAsType(source, R.id.bt_withdraw_cash, "field 'btWithdrawCash'", Button.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivTitleLeft = null;
    target.rvTocash = null;
    target.btWithdrawCash = null;
    target.tvCash = null;

    this.target = null;
  }
}
