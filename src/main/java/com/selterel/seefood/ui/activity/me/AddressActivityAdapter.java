/*
 * Binds each AddressResult to an address_item row and wires up its three touch targets. The edit
 * area opens EditAddressActivity with request code EDIT. The checkbox area asks the activity to
 * make the address default. The whole row returns the address to the caller when the activity was
 * opened in paydefault mode. The adapter holds the activity directly and reads its fields, so it
 * works only with AddressActivity.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

class AddressActivityAdapter extends RecyclerView.Adapter<AddressActivityHolder> {
    List<AddressResult> list;
    final AddressActivity activity;

    public AddressActivityAdapter(AddressActivity activity, List<AddressResult> listResult) {
        this.activity = activity;
        this.list = listResult;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(AddressActivityHolder holder, int position) {
        // Captured as final so the click listeners act on this position's address.
        final AddressResult addressResult = list.get(position);
        UiUtils.showLog("AddressActivity:", addressResult.toString());
        String isDefault = addressResult.getIsDefault();
        // Only the two known flags change the checkbox. An empty or unknown value leaves whatever
        // checked state the recycled view already had.
        if (!TextUtils.isEmpty(isDefault)) {
            switch (isDefault) {
                case "undefault":
                    holder.cb_address.setChecked(false);
                    break;
                case "todefault":
                    holder.cb_address.setChecked(true);
                    break;
            }
        }
        String deliveryDetail = addressResult.getDeliveryDetail();
        holder.tv_name.setText(list.get(position).getDeliveryName());
        holder.tv_address_detail.setText(list.get(position).getDeliveryAddress()+" "+deliveryDetail);
        holder.tv_phone_number.setText(list.get(position).getDeliveryMobile());
        holder.rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", addressResult);
                UiUtils.showLog("AddressActivity_onclick:", addressResult.toString());
                UiUtils.openActivityForResult(activity, EditAddressActivity.class, bundle, activity.EDIT);
            }
        });
        holder.rl_cb_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toSettingDefualt(addressResult);

            }
        });
        // when picking an address for payment, hand the chosen one back to the caller
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.paydefault) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if(activity.user!=null){
                        addressResult.setUserId(activity.user.getUserId());
                    }
                    // The coordinates come from the last add made on this screen and are null if
                    // none returned data.
                    bundle.putSerializable("AddressResult", addressResult);
                    bundle.putString("addressX", activity.addressX);
                    bundle.putString("addressY", activity.addressY);
                    intent.putExtras(bundle);
                    // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the
                    // extras rather than check for RESULT_OK.
                    activity.setResult(0, intent);
                    activity.finish();
                }
            }
        });

    }


    @Override
    public AddressActivityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes itself so the holder can reach the activity.
        return new AddressActivityHolder(this,LayoutInflater.from(activity).inflate(R.layout.address_item, parent, false));
    }

}
