/*
 * Binds the store RecyclerView into NearByStoreActivity after the base class has bound its own
 * views. Unbinding calls the base unbind and then clears that field.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class NearByStoreActivity_ViewBinding<T extends NearByStoreActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public NearByStoreActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the view is missing or has a different type.
    target.rvNearbyStore = Utils.findRequiredViewAsType(source, R.id.rvNearbyStore, "field 'rvNearbyStore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rvNearbyStore = null;
  }
}
