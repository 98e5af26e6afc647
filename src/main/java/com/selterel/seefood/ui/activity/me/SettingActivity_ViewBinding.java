/*
 * Wires the settings screen's views after the base class bindings. It stores a root layout, a text
 * view and six clickable rows on the activity, and routes clicks on those six rows to the
 * activity's single onClick(View), which receives the clicked view to tell them apart. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind
 * dereferences those fields and therefore relies on the constructor having set them.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * One reference per clickable view, set in the constructor and cleared in unbind after its
   * listener is removed.
   */
  private View viewLeftBack;
  private View viewFixPassword;
  private View viewSecret;
  private View viewHelp;
  private View viewAbout;
  private View viewLogOut;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    // The parent binding runs first, so the fields it sets on the base activity exist before the
    // settings rows are bound.
    super(target, source);

    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.cach = Utils.findRequiredViewAsType(source, R.id.cach, "field 'cach'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent from the layout, and castView then checks the
    // type; the description string names the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.rl_left_back, "field 'rlLeftBack' and method 'onClick'");
    target.rlLeftBack = Utils.castView(view, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    viewLeftBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onClick once; the same pattern repeats for the next five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settting_fixPassword, "field 'llSetttingFixPassword' and method 'onClick'");
    target.llSetttingFixPassword = Utils.castView(view, R.id.ll_settting_fixPassword, "field 'llSetttingFixPassword'", RelativeLayout.class);
    viewFixPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setttingSecret, "field 'llSetttingSecret' and method 'onClick'");
    target.llSetttingSecret = Utils.castView(view, R.id.ll_setttingSecret, "field 'llSetttingSecret'", RelativeLayout.class);
    viewSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settting_help, "field 'llSetttingHelp' and method 'onClick'");
    target.llSetttingHelp = Utils.castView(view, R.id.ll_settting_help, "field 'llSetttingHelp'", RelativeLayout.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_about, "field 'llSettingAbout' and method 'onClick'");
    target.llSettingAbout = Utils.castView(view, R.id.ll_setting_about, "field 'llSettingAbout'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_out, "field 'llLogOut' and method 'onClick'");
    target.llLogOut = Utils.castView(view, R.id.ll_log_out, "field 'llLogOut'", RelativeLayout.class);
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so the nulling below uses the local copy whatever
    // the parent does with this.target.
    T target = this.target;
    super.unbind();

    target.llRootView = null;
    target.cach = null;
    target.rlLeftBack = null;
    target.llSetttingFixPassword = null;
    target.llSetttingSecret = null;
    target.llSetttingHelp = null;
    target.llSettingAbout = null;
    target.llLogOut = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views no
    // longer keep it reachable.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewFixPassword.setOnClickListener(null);
    viewFixPassword = null;
    viewSecret.setOnClickListener(null);
    viewSecret = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
  }
}
