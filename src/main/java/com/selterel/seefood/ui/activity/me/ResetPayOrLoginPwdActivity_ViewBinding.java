/*
 * Binds four views from the inflated layout onto fields of a ResetPayOrLoginPwdActivity instance
 * after the base binding runs, and clears those fields again in unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ResetPayOrLoginPwdActivity_ViewBinding<T extends ResetPayOrLoginPwdActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public ResetPayOrLoginPwdActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class; the quoted text names the field in that error.
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // Both setting rows are looked up as RelativeLayout, so the layout must declare them with that
    // class or binding fails at construction.
    target.llSetttingPayPassword = Utils.findRequiredViewAsType(source, R.id.ll_settting_pay_password, "field 'llSetttingPayPassword'", RelativeLayout.class);
    target.llSetttingLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_settting_login_password, "field 'llSetttingLoginPassword'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the fields below can still be
    // cleared from that local.
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.llRootView = null;
    target.llSetttingPayPassword = null;
    target.llSetttingLoginPassword = null;
  }
}
