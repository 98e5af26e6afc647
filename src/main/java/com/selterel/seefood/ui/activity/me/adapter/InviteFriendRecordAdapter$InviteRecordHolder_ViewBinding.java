/*
 * Wires the four views of one invite-record row into InviteRecordHolder's fields and clears them
 * again on unbind. ButterKnife.bind in the holder finds this class by the holder's nested class
 * name plus _ViewBinding.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 邀请好友记录
 */

public class InviteFriendRecordAdapter$InviteRecordHolder_ViewBinding<T extends InviteFriendRecordAdapter.InviteRecordHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing from the row layout or the view has another type, so
     * the layout and the holder's fields must stay in step.
     */
    @UiThread
    public InviteFriendRecordAdapter$InviteRecordHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlInviteRecordItem=Utils.findRequiredViewAsType(source,R.id.rl_invite_friend_record_item,"field 'rlInviteRecordItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second unbind call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvAccount = null;
        target.tvDate = null;
        target.rlInviteRecordItem=null;
        this.target = null;
    }
}
