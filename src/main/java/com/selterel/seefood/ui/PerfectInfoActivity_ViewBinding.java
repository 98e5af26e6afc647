/*
 * Binds the views of a PerfectInfoActivity layout to that activity's fields, and hooks five of
 * them to its onClick method. The constructor looks up each view in source by resource id through
 * ButterKnife's Utils required lookups. The description string names the field, and the method
 * where one is bound, for the lookup's error message. Views that get a listener are also kept in
 * this class's own fields so that unbind can detach them. The constructor runs first, and unbind
 * undoes the base class binding before clearing this class's fields and listeners.
 */
package com.selterel.seefood.ui;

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

public class PerfectInfoActivity_ViewBinding<T extends PerfectInfoActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Holds the btnConfirm view after binding so unbind can clear its click listener; the four
   * fields below do the same for iv1, iv2, cvSetingAddress and cvSetingOneself.
   */
  private View view2131755534;

  private View view2131755538;

  private View view2131755540;

  private View view2131755542;

  private View view2131755544;

  @UiThread
  public PerfectInfoActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so views it binds are set before this class's lookups.
    super(target, source);

    // Scratch variable, assigned inside each castView call so the raw View is both cast into the
    // typed target field and stored for unbind.
    View view;
    target.btnConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'"), R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131755534 = view;
    // All five listeners call the same target.onClick, so that method must tell the views apart by
    // the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields bound with findRequiredViewAsType get no listener, so unbind only clears them.
    target.etNice = Utils.findRequiredViewAsType(source, R.id.et_nice, "field 'etNice'", EditText.class);
    target.iv1 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'"), R.id.iv1, "field 'iv1'", ImageView.class);
    view2131755538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", LinearLayout.class);
    target.iv2 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'"), R.id.iv2, "field 'iv2'", ImageView.class);
    view2131755540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", LinearLayout.class);
    target.cvSetingAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.cv_seting_address, "field 'cvSetingAddress' and method 'onClick'"), R.id.cv_seting_address, "field 'cvSetingAddress'", FrameLayout.class);
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOnselfLayout = Utils.findRequiredViewAsType(source, R.id.ll_onself_layout, "field 'llOnselfLayout'", LinearLayout.class);
    target.cvSetingOneself = Utils.castView(view = Utils.findRequiredView(source, R.id.cv_seting_oneself, "field 'cvSetingOneself' and method 'onClick'"), R.id.cv_seting_oneself, "field 'cvSetingOneself'", FrameLayout.class);
    view2131755544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    // Read before super.unbind() so this local still refers to the activity whatever the base
    // class does with its own reference.
    T target = this.target;
    super.unbind();

    // Clearing every bound field leaves the activity holding no views after unbind.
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

    // The anonymous listeners capture target, so removing them stops clicks from reaching onClick
    // after unbind. Because these fields are then nulled, unbind may run only once; a second call
    // would dereference null.
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755538.setOnClickListener(null);
    view2131755538 = null;
    view2131755540.setOnClickListener(null);
    view2131755540 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
  }
}
