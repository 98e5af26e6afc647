/*
 * Attaches AddressActivity's five annotated view fields to their views in the inflated layout and
 * detaches them again. The constructor lets the base class bind its views first, then looks up
 * each view by id and type. findRequiredViewAsType reports the quoted field name if a view is
 * missing or has another type. unbind takes target before super.unbind runs and then sets every
 * field to null, so the activity no longer holds the views.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MyBaseAppCompatActivity_ViewBinding;

public class AddressActivity_ViewBinding<T extends AddressActivity> extends MyBaseAppCompatActivity_ViewBinding<T> {
  @UiThread
  public AddressActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.btAddAddress = Utils.findRequiredViewAsType(source, R.id.bt_add_address, "field 'btAddAddress'", Button.class);
    target.ivAddressNull = Utils.findRequiredViewAsType(source, R.id.iv_address_null, "field 'ivAddressNull'", ImageView.class);
    target.tvAddressNull = Utils.findRequiredViewAsType(source, R.id.tv_address_null, "field 'tvAddressNull'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.rvAddress = null;
    target.llRootView = null;
    target.btAddAddress = null;
    target.ivAddressNull = null;
    target.tvAddressNull = null;
  }
}
