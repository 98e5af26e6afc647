/*
 * Fills FruitWareHouseDetailActivity's title-bar, tab and pager fields from the inflated layout
 * after the parent binding has run, and nulls them on unbind.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class FruitWareHouseDetailActivity_ViewBinding<T extends FruitWareHouseDetailActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Each lookup throws an exception naming the quoted field when its id is missing from source.
   * Every lookup except hintDoat is also checked against the field's declared type, so a layout
   * that replaces, for example, the ViewPager with another widget fails here.
   */
  @UiThread
  public FruitWareHouseDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.hintDoat = Utils.findRequiredView(source, R.id.hint_doat, "field 'hintDoat'");
    target.tvImgRight = Utils.findRequiredViewAsType(source, R.id.tv_img_right, "field 'tvImgRight'", ImageView.class);
    target.rlHeadBackground = Utils.findRequiredViewAsType(source, R.id.rl_head_background, "field 'rlHeadBackground'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.activityFruitDueNotice = Utils.findRequiredViewAsType(source, R.id.activity_fruit_due_notice, "field 'activityFruitDueNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), so the fields below can be cleared whatever the parent does to
    // its target reference. The same nine fields the constructor set are cleared, and code that
    // runs on the activity after unbind sees them as null.
    T target = this.target;
    super.unbind();

    target.rlLeftBack = null;
    target.tvTitleRight = null;
    target.hintDoat = null;
    target.tvImgRight = null;
    target.rlHeadBackground = null;
    target.llRootView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.activityFruitDueNotice = null;
  }
}
