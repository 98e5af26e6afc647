/*
 * Binds CouponsCentersActivity's banner and coupon list views from its layout after the base
 * binding's own views, and nulls both on unbind so the activity stops referencing them. Each
 * lookup fails at once if the id is missing or has a different widget type.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;
import com.youth.banner.Banner;

public class CouponsCentersActivity_ViewBinding<T extends CouponsCentersActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public CouponsCentersActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.rlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rlCoupons'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mBanner = null;
    target.rlCoupons = null;
  }
}
