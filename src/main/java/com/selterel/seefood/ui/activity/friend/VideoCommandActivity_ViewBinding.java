/*
 * Attaches VideoCommandActivity's header, list, refresh layout, delete and cancel controls and
 * empty-state view to their fields, and nulls them on unbind. The ids and classes given here must
 * match the activity's layout.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.R;

/**
 * Binds the views of VideoCommandActivity (as ButterKnife's generated binding does).
 */
public class VideoCommandActivity_ViewBinding<T extends VideoCommandActivity> implements Unbinder {
  /**
   * The bound activity, or null once unbind has run.
   */
  protected T target;

  @UiThread
  public VideoCommandActivity_ViewBinding(final T target, View source) {
    // The activity is remembered so that unbind clears exactly the fields set here.
    this.target = target;
    // Each lookup throws when its id is absent or its view has a different class; the message
    // names the field.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    // The list and its TwinklingRefreshLayout are bound under the same ids that
    // SystemMessageActivity's binding uses.
    target.rvSysMessage = Utils.findRequiredViewAsType(source, R.id.rv_sys_message, "field 'rvSysMessage'", RecyclerView.class);
    target.freshSysMessage = Utils.findRequiredViewAsType(source, R.id.fresh_sys_message, "field 'freshSysMessage'", TwinklingRefreshLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The field rlCancel is read from the id tv_cancel, so the view under that id must be a
    // RelativeLayout or the lookup throws.
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call is caught by the check above.
    this.target = null;
    // Every bound view reference is dropped so the views can be freed.
    target.rlLeftBack = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.rlHeadBackground = null;
    target.rvSysMessage = null;
    target.freshSysMessage = null;
    target.ivDelete = null;
    target.rlCancel = null;
    target.rlDelete = null;
    target.llNull = null;
  }
}
