/*
 * Connects SystemMessageActivity's view fields to the views of its layout and nulls them on
 * unbind. The header, delete and cancel controls, the refresh layout with its recycler list, and
 * the empty-state views must all exist with these ids and types.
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
 * Binds the views of SystemMessageActivity (as ButterKnife's generated binding does).
 */
public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind.
   */
  protected T target;

  @UiThread
  public SystemMessageActivity_ViewBinding(final T target, View source) {
    // Kept so that unbind clears this same activity's fields.
    this.target = target;
    // A missing id or a view of another type makes this lookup throw, naming the field in the
    // message.
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    // Must be a TwinklingRefreshLayout, the refresh container around the message list.
    target.freshSysMessage = Utils.findRequiredViewAsType(source, R.id.fresh_sys_message, "field 'freshSysMessage'", TwinklingRefreshLayout.class);
    // Bound as a RecyclerView; any RecyclerView subclass in the layout also fits.
    target.rvSysMessage = Utils.findRequiredViewAsType(source, R.id.rv_sys_message, "field 'rvSysMessage'", RecyclerView.class);
    // llNull and tvHint are the views left for an empty message list.
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be undone once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;
    // Dropping every view reference lets the activity's views be released while the activity
    // object may still live.
    target.rlHeadBackground = null;
    target.ivTitleLeft = null;
    target.rlLeftBack = null;
    target.tvTitle = null;
    target.ivDelete = null;
    target.rlDelete = null;
    target.rlCancel = null;
    target.freshSysMessage = null;
    target.rvSysMessage = null;
    target.llNull = null;
    target.tvHint = null;
  }
}
