/*
 * Binds the fragment's list, empty image and refresh layout by ID when constructed, and clears
 * those fields on unbind. Each lookup fails if its view is absent or is of another type. unbind
 * can run only once: a second call throws because target was set to null.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;

public class WarehouseingListFragment_ViewBinding<T extends WarehouseingListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WarehouseingListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The string names the field in the error raised when the ID is not found.
        target.rvMainPush = Utils.findRequiredViewAsType(source, R.id.rv_main_push, "field 'rvMainPush'", RecyclerView.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
        target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvMainPush = null;
        target.ivNull = null;
        target.trRefresh = null;

        this.target = null;
    }
}
