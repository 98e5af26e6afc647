/*
 * Binds the about screen's views in the style of ButterKnife's generated code. The constructor
 * finds each required view in the inflated layout, casts it to its field type and stores it on the
 * activity. It also gives the five clickable rows a debouncing listener that forwards taps to
 * activity.onClick. The binding keeps its own references to those rows so that unbind can detach
 * the listeners and clear every reference it set. The parent binding runs first in both the
 * constructor and unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * This field and the next four exist only so that unbind can reach each row and remove its
   * listener.
   */
  private View aboutNewVersionView;
  private View newFunctionView;
  private View aboutServiceProView;
  private View aboutSecretView;
  private View aboutCopyrightView;

  /**
   * Runs on the UI thread. If an id is missing or a view has the wrong class, the Utils lookup
   * fails with the given message string. That message names the field and, for clickable rows, the
   * onClick method.
   */
  @UiThread
  public AboutActivity_ViewBinding(final T activity, View view) {
    super(activity, view);

      // The back row is bound here but gets no listener.
      activity.rlLeftBack = Utils.findRequiredViewAsType(view, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    View view2 =Utils.findRequiredView(view,R.id.ll_about_new_version, "field 'llAboutNewVersion' and method 'onClick'");
    activity.llAboutNewVersion = Utils.castView(view2,R.id.ll_about_new_version, "field 'llAboutNewVersion'", LinearLayout.class);
    aboutNewVersionView =view2;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled. A
    // double tap therefore does not run the update check or open a screen twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
      View viewNewF=Utils.findRequiredView(view,R.id.ll_new_function,"field 'llNewFunction' and method 'onClick'");
    activity.llNewFunction=Utils.castView(viewNewF,R.id.ll_new_function,"field 'llNewFunction'",LinearLayout.class);
    newFunctionView=viewNewF;
    viewNewF.setOnClickListener(new DebouncingOnClickListener(){

        @Override
        public void doClick(View view) {
          activity.onClick(view);
        }
      });
      View viewService =Utils.findRequiredView(view, R.id.ll_about_service_pro, "field 'llAboutServicePro' and method 'onClick'");
    activity.llAboutServicePro = Utils.castView(viewService, R.id.ll_about_service_pro, "field 'llAboutServicePro'", LinearLayout.class);
    aboutServiceProView =viewService;
    viewService.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    View viewSecret=  Utils.findRequiredView(view, R.id.ll_about_secret, "field 'llAboutSecret' and method 'onClick'");
    activity.llAboutSecret = Utils.castView(viewSecret, R.id.ll_about_secret, "field 'llAboutSecret'", LinearLayout.class);
    aboutSecretView =viewSecret;
    viewSecret.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
      View viewCopyright=  Utils.findRequiredView(view, R.id.ll_about_copyright, "field 'llAboutCopyright' and method 'onClick'");
    activity.llAboutCopyright = Utils.castView(viewCopyright, R.id.ll_about_copyright, "field 'llAboutCopyright'", LinearLayout.class);
    aboutCopyrightView =viewCopyright;
    viewCopyright.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs, so clearing the fields below
    // does not depend on this.target afterwards.
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.llAboutNewVersion = null;
    target.llNewFunction=null;
    target.llAboutServicePro = null;
    target.llAboutSecret = null;
    target.llAboutCopyright = null;

      // Each listener is removed before its view reference is set to null, because once the field
      // is null the view can no longer be reached here.
      this.aboutNewVersionView.setOnClickListener(null);
      this.aboutNewVersionView = null;
      this.newFunctionView.setOnClickListener(null);
      this.newFunctionView=null;

      this.aboutServiceProView.setOnClickListener(null);
    this.aboutServiceProView = null;
    this.aboutSecretView.setOnClickListener(null);
    this.aboutSecretView = null;
    this.aboutCopyrightView.setOnClickListener(null);
    this.aboutCopyrightView = null;
  }
}
