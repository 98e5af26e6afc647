/*
 * Binds the back row, the location toggle and the root layout onto a SecretSettingActivity. It
 * also routes clicks on the toggle to the activity's onClick method. unbind clears the fields and
 * removes that click listener.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class SecretSettingActivity_ViewBinding<T extends SecretSettingActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Keeps the toggle view so unbind can detach its click listener after the target's field has
   * been cleared.
   */
  private View view2131755753;

  @UiThread
  public SecretSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    View view;
    // The view is fetched once and used for two purposes, the field and the click method. The
    // error text names both, and castView then checks that it is a ToggleButton.
    view = Utils.findRequiredView(source, R.id.tb_secret_location, "field 'etSecretLocation' and method 'onClick'");
    target.etSecretLocation = Utils.castView(view, R.id.tb_secret_location, "field 'etSecretLocation'", ToggleButton.class);
    view2131755753 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before it calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.etSecretLocation = null;
    target.llRootView = null;

    // Detaching the listener releases the anonymous class, which holds the target.
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
  }
}
