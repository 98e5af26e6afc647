/*
 * Connects FeedBackActivity's five view fields to views in its inflated layout, and releases them
 * again. The constructor binds the base's views first and then each field by id with a type check,
 * so a missing or mistyped view fails at bind time. unbind runs the base release and then sets
 * these fields to null, so the activity no longer holds its views.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
    @UiThread
    public FeedBackActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
        target.btFeedBack = Utils.findRequiredViewAsType(source, R.id.bt_feed_back, "field 'btFeedBack'", Button.class);
        target.trRefresh = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'trRefresh'", TwinklingRefreshLayout.class);
        target.rlFeedbackList = Utils.findRequiredViewAsType(source, R.id.rl_feedback_list, "field 'rlFeedbackList'", RecyclerView.class);
        target.rlNullBg = Utils.findRequiredViewAsType(source, R.id.rl_null_bg, "field 'rlNullBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so clearing these fields does not
        // depend on what the base leaves in this.target.
        T target = this.target;
        super.unbind();

        target.rlLeftBack = null;
        target.btFeedBack = null;
        target.trRefresh = null;
        target.rlFeedbackList = null;
        target.rlNullBg = null;
    }
}
