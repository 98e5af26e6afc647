/*
 * Binds the remarks screen's four views into the activity's fields after the base binding has run,
 * and clears them again on unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FixFriendRemarksActivity_ViewBinding<T extends FixFriendRemarksActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public FixFriendRemarksActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or is not of the given
    // class, so the layout must declare each id with a matching view type.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields below can still be nulled
    // after the base call.
    T target = this.target;

    super.unbind();

    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.llRootView = null;
    target.edRemark = null;
  }
}
