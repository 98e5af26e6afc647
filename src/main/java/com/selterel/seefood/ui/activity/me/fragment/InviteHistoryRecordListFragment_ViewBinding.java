/*
 * Looks up the four views that InviteHistoryRecordListFragment binds and assigns them to its
 * fields, then clears those fields again on unbind. One instance serves one bind/unbind cycle.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;

public class InviteHistoryRecordListFragment_ViewBinding<T extends InviteHistoryRecordListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InviteHistoryRecordListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout change breaks binding at once rather than later.
        target.rvMainPush = Utils.findRequiredViewAsType(source, R.id.rv_main_push, "field 'rvMainPush'", RecyclerView.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.inviteSwipresh = Utils.findRequiredViewAsType(source, R.id.invite_swipresh, "field 'inviteSwipresh'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvMainPush = null;
        target.ivNull = null;
        target.tvNull = null;
        target.inviteSwipresh = null;

        // Dropping the target makes any later unbind call throw as shown above.
        this.target = null;
    }
}
