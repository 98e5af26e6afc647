/*
 * Connects the views of a PerfectInfoActivity layout to that activity's fields and sends clicks on
 * five of them to its onClick method. The constructor calls the superclass binding first, then
 * looks up each view by id in source, casts it and stores it in the matching target field. The
 * views that get a click listener are also kept in this class's own fields. unbind later uses
 * those fields to detach the listeners after it clears every target field.
 */
package com.selterel.seefood.ui.beforelogin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

/**
 * T is bounded by PerfectInfoActivity, so the constructor and unbind can read and write the
 * activity's view fields and call its onClick directly.
 */
public class PerfectInfoActivity_ViewBinding<T extends PerfectInfoActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * This field and the four below each hold one view that was given a click listener, so unbind
   * can remove that listener later.
   */
  private View view2131755684;

  private View view2131755688;

  private View view2131755690;

  private View view2131755692;

  private View view2131755694;

  @UiThread
  public PerfectInfoActivity_ViewBinding(final T target, View source) {
    // The superclass binds its own views before this class binds the views specific to this
    // screen.
    super(target, source);

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    // castView throws when the found view is not a Button, so a layout with the wrong widget type
    // fails here and not at some later use.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131755684 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for the views
    // that get no listener.
    target.etNice = Utils.findRequiredViewAsType(source, R.id.et_nice, "field 'etNice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    view2131755688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    view2131755690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", LinearLayout.class);
    // All five clickable views call the same target.onClick, so that method has to tell them apart
    // by clickedView.getId().
    view = Utils.findRequiredView(source, R.id.cv_seting_address, "field 'cvSetingAddress' and method 'onClick'");
    target.cvSetingAddress = Utils.castView(view, R.id.cv_seting_address, "field 'cvSetingAddress'", FrameLayout.class);
    view2131755692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llOnselfLayout = Utils.findRequiredViewAsType(source, R.id.ll_onself_layout, "field 'llOnselfLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_seting_oneself, "field 'cvSetingOneself' and method 'onClick'");
    target.cvSetingOneself = Utils.castView(view, R.id.cv_seting_oneself, "field 'cvSetingOneself'", FrameLayout.class);
    view2131755694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.llAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
    target.activityPerfectInfo = Utils.findRequiredViewAsType(source, R.id.activity_perfect_info, "field 'activityPerfectInfo'", FrameLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind() runs, so the fields below are cleared
    // through that local whatever the superclass does with its own reference.
    T target = this.target;
    super.unbind();

    // After this the activity's view fields are null, so any code that reads them after unbind
    // gets null.
    target.btnConfirm = null;
    target.etNice = null;
    target.iv1 = null;
    target.tv1 = null;
    target.rg1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.rg2 = null;
    target.cvSetingAddress = null;
    target.llOnselfLayout = null;
    target.cvSetingOneself = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.llAddress = null;
    target.etDetailAddress = null;
    target.llAddressLayout = null;
    target.activityPerfectInfo = null;
    target.tvTitleRight = null;

    // Each stored view loses its listener and the reference is dropped, so this binding no longer
    // holds the views or a callback into the activity.
    view2131755684.setOnClickListener(null);
    view2131755684 = null;
    view2131755688.setOnClickListener(null);
    view2131755688 = null;
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755692.setOnClickListener(null);
    view2131755692 = null;
    view2131755694.setOnClickListener(null);
    view2131755694 = null;
  }
}
