/*
 * Holds the activity in target from construction until unbind, which nulls every field the
 * constructor set.
 */
package com.selterel.seefood.ui.activity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selterel.seefood.R;

/**
 * Binds the views of EditCircleActivity (as ButterKnife's generated binding does).
 */
public class EditCircleActivity_ViewBinding<T extends EditCircleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // Every lookup is required: a missing id or a view of another class makes the constructor
    // throw with the field named from the description string, so the layout must contain all nine
    // views, including the title ones.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first and then each field leaves neither the binding nor the activity
    // holding the views.
    this.target = null;
    target.rlLeftBack = null;
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.rlTitleRight = null;
    target.etContent = null;
    target.gridview = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.tvCancel = null;
  }
}
