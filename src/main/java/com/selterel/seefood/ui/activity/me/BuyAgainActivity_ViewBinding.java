/*
 * Attaches BuyAgainActivity's back area, list and buy-again button fields to views looked up by id
 * and type, after the base class binds its own. unbind calls the base unbind and then clears those
 * three fields, using a target taken beforehand.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class BuyAgainActivity_ViewBinding<T extends BuyAgainActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public BuyAgainActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup names its field, so a missing or wrongly typed view is reported by name.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btBuyAgain = Utils.findRequiredViewAsType(source, R.id.bt_buy_again, "field 'btBuyAgain'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.rv = null;
    target.btBuyAgain = null;
  }
}
