/*
 * View binder for InviteCurrentRecordListFragment in ButterKnife style. The constructor finds the
 * list, the empty image and text, and the TwinklingRefreshLayout by id in source, and writes them
 * into the fragment's @BindView fields. unbind clears those fields and the binder's reference to
 * the fragment.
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

public class InviteCurrentRecordListFragment_ViewBinding<T extends InviteCurrentRecordListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InviteCurrentRecordListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class. The quoted field name is used in that message.
        target.rvMainPush = Utils.findRequiredViewAsType(source, R.id.rv_main_push, "field 'rvMainPush'", RecyclerView.class);
        target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
        target.inviteSwipresh = Utils.findRequiredViewAsType(source, R.id.invite_swipresh, "field 'inviteSwipresh'", TwinklingRefreshLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvMainPush = null;
        target.ivNull = null;
        target.inviteSwipresh = null;
        target.tvNull = null;

        // Drops the reference to the fragment, which marks the binding as cleared for the check
        // above.
        this.target = null;
    }
}
