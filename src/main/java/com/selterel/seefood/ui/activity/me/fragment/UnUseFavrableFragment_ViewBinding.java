/*
 * Looks up the four views that UnUseFavrableFragment binds and assigns them to its fields, then
 * clears them on unbind.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class UnUseFavrableFragment_ViewBinding<T extends UnUseFavrableFragment> implements Unbinder {
    protected T target;

    @UiThread
    public UnUseFavrableFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.rlUnUserFavrable = Utils.findRequiredViewAsType(source, R.id.rl_un_user_favrable, "field 'rlUnUserFavrable'", RecyclerView.class);
        target.rlGoFavrableCenter = Utils.findRequiredViewAsType(source, R.id.rl_go_favrable_center, "field 'rlGoFavrableCenter'", TextView.class);
        target.ivFavrableNull = Utils.findRequiredViewAsType(source, R.id.iv_favrable_null, "field 'ivFavrableNull'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these fields are cleared, a late coupon response sees a null list view and returns
        // early.
        target.rlUnUserFavrable = null;
        target.rlGoFavrableCenter = null;
        target.ivFavrableNull = null;
        target.tvHint = null;

        this.target = null;
    }
}
