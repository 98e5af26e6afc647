/*
 * Binds a recharge list row's two TextViews to its view holder and releases them again. The
 * constructor finds both views in the row by id and assigns them to the holder's fields, failing
 * if either is missing or has the wrong type. unbind nulls those fields and drops the holder, so a
 * second unbind call throws IllegalStateException.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class ReChargeActivity$ReChargeAdapter$ReChargeViewHolder_ViewBinding<T extends ReChargeActivity.ReChargeAdapter.ReChargeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReChargeActivity$ReChargeAdapter$ReChargeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvRechargeCash = Utils.findRequiredViewAsType(source, R.id.tv_recharge_cash, "field 'tvRechargeCash'", TextView.class);
        target.tvRechargeXgb = Utils.findRequiredViewAsType(source, R.id.tv_recharge_xgb, "field 'tvRechargeXgb'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRechargeCash = null;
        target.tvRechargeXgb = null;

        this.target = null;
    }
}
