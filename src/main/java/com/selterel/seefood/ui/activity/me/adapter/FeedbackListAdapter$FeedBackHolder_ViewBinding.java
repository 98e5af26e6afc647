/*
 * Connects the five view fields of a FeedBackHolder to the views in one inflated feedback row, and
 * clears them again on unbind. The constructor must run before the holder's fields are read, and
 * unbind may run only once per binding.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class FeedbackListAdapter$FeedBackHolder_ViewBinding<T extends FeedbackListAdapter.FeedBackHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackListAdapter$FeedBackHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // naming the field in the message, so a layout missing any of these ids fails here rather than
    // at first use.
    target.tvRemaindNumber = Utils.findRequiredViewAsType(source, R.id.tv_remaind_number, "field 'tvRemaindNumber'", TextView.class);
    target.tvFeedbackKeyword = Utils.findRequiredViewAsType(source, R.id.tv_feedback_keyword, "field 'tvFeedbackKeyword'", TextView.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.rlFeedbackItem = Utils.findRequiredViewAsType(source, R.id.rl_feedback_item, "field 'rlFeedbackItem'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemaindNumber = null;
    target.tvFeedbackKeyword = null;
    target.tvFeedbackContent = null;
    target.rlFeedbackItem = null;
    target.tvTime = null;

    this.target = null;
  }
}
