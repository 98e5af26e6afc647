/*
 * Binds two buttons of FirstLoginActivity, found by resource id under a source view, into the
 * activity's fields. Both buttons send their clicks through debouncing listeners to the activity's
 * single onClick. The bound views are also kept here so that unbind can detach the listeners and
 * clear the fields. unbind is meant to run once, and a second call throws.
 */
package com.selterel.seefood.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;

public class FirstLoginActivity_ViewBinding<T extends FirstLoginActivity> implements Unbinder {
  protected T target;

  private View view2131755345;

  private View view2131755346;

  @UiThread
  public FirstLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and ends up in Butter Knife's error if the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.bt_first_login, "field 'btFirstLogin' and method 'onClick'");
    target.btFirstLogin = Utils.castView(view, R.id.bt_first_login, "field 'btFirstLogin'", Button.class);
    view2131755345 = view;
    // Both buttons call the same target.onClick, so that method must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_regist, "field 'FirstRegist' and method 'onClick'");
    target.FirstRegist = Utils.castView(view, R.id.first_regist, "field 'FirstRegist'", Button.class);
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btFirstLogin = null;
    target.FirstRegist = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners after unbinding.
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;

    this.target = null;
  }
}
