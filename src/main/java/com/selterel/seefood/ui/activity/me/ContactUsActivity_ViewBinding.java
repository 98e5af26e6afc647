/*
 * Connects ContactUsActivity's view fields to the views in its layout, wires the nearby-stores row
 * to the activity's onClick, and undoes both on unbind. The constructor first lets the base
 * binding handle the inherited views. It then looks up each required id in source and casts it to
 * the field's widget type. The nearby-stores view is also kept in this binding so unbind can
 * detach its listener, and unbind clears every field it set so the activity holds no views after
 * teardown.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  /**
   * Holds the same view that is assigned to ll_nearby_stores, so unbind can remove the click
   * listener no matter what happens to the target's field.
   */
  private View nearbyStoresClickView;

  @UiThread
  public ContactUsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.btToCustomerService = Utils.findRequiredViewAsType(source, R.id.bt_to_customer_service, "field 'btToCustomerService'", ImageView.class);
    target.llNearbyStoreNumbers = Utils.findRequiredViewAsType(source, R.id.ll_nearby_store_numbers, "field 'llNearbyStoreNumbers'", TextView.class);
    target.rlLeftBack = Utils.findRequiredViewAsType(source, R.id.rl_left_back, "field 'rlLeftBack'", RelativeLayout.class);
    target.llAboutNewVersion = Utils.findRequiredViewAsType(source, R.id.ll_about_new_version, "field 'llAboutNewVersion'", LinearLayout.class);
    target.llNewFunction = Utils.findRequiredViewAsType(source, R.id.ll_new_function, "field 'llNewFunction'", LinearLayout.class);
    target.llAboutServicePro = Utils.findRequiredViewAsType(source, R.id.ll_about_service_pro, "field 'llAboutServicePro'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    View view;
    // The view is fetched untyped first so the same View can be cast into the field and also given
    // the listener; a missing id fails here with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_nearby_stores, "field 'll_nearby_stores' and method 'onClick'");
    target.ll_nearby_stores = Utils.castView(view, R.id.ll_nearby_stores, "field 'll_nearby_stores'", LinearLayout.class);
    nearbyStoresClickView = view;
    // The debouncing wrapper ignores a click that arrives right after a previous one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    final T target = this.target;

    super.unbind();
    target.btToCustomerService = null;
    target.llNearbyStoreNumbers = null;
    target.rlLeftBack = null;
    target.llAboutNewVersion = null;
    target.llNewFunction = null;
    target.llAboutServicePro = null;
    target.ivArrow = null;
    target.ll_nearby_stores = null;

    nearbyStoresClickView.setOnClickListener(null);
    nearbyStoresClickView = null;
  }
}
