/*
 * Connects the five views of a rank row (rank image, rank number, avatar, name and count) to
 * InviteRankHolder's fields and releases them on unbind. ButterKnife.bind in the holder locates
 * this class by name.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 邀请好友排行榜
 */

public class InviteRankAdapter$InviteRankHolder_ViewBinding<T extends InviteRankAdapter.InviteRankHolder> implements Unbinder {
    protected T target;

    /**
     * The holder is used with both row layouts the adapter inflates, and every lookup here is
     * required, so each layout must contain all five ids or this constructor throws.
     */
    @UiThread
    public InviteRankAdapter$InviteRankHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
        target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TextView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ImageView.class);
        target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
        target.tvInvitePersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_person_number, "field 'tvInvitePersonNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing twice throws IllegalStateException, since target is set to null at the end of
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivRanking = null;
        target.tvRankNumber = null;
        target.civHead = null;
        target.tvRankName = null;
        target.tvInvitePersonNumber = null;

        this.target = null;
    }
}
