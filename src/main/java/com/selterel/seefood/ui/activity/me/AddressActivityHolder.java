/*
 * Looks up the views of one address row once, when the row is inflated, so onBindViewHolder can
 * set text and listeners without searching again. The checkbox is made non-clickable so taps reach
 * the surrounding rl_cb_address area, whose listener requests the default through the server. The
 * checked state changes only during binding.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

class AddressActivityHolder extends RecyclerView.ViewHolder {
    TextView tv_name,tv_address_detail,tv_phone_number;
    RelativeLayout rl_edit;
    RelativeLayout rl_cb_address;
    TextView tv_cb_address;
    CheckBox cb_address;
    LinearLayout llItem;
    LinearLayout ll_item;
    final AddressActivityAdapter adapter;

    public AddressActivityHolder(AddressActivityAdapter addressActivityAdapter, View inflate) {
        super(inflate);
        this.adapter = addressActivityAdapter;
        rl_edit = (RelativeLayout) inflate.findViewById(R.id.rl_edit);
        rl_cb_address = (RelativeLayout) inflate.findViewById(R.id.rl_cb_address);
        tv_cb_address = (TextView) inflate.findViewById(R.id.tv_cb_address);
        cb_address = (CheckBox) inflate.findViewById(R.id.cb_address);
        // Each new holder overwrites this activity field, leaving it pointing at the latest row's
        // checkbox.
        adapter.activity.cb_address = cb_address;
        ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);
        tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        tv_phone_number = (TextView) inflate.findViewById(R.id.tv_phone_number);
        tv_address_detail = (TextView) inflate.findViewById(R.id.tv_address_detail);
        cb_address.setClickable(false);

    }
}
