/*
 * Holds the name, unit, price and count text views plus the root layout of one order-goods row.
 * ButterKnife fills the annotated fields when the constructor binds to the row view, through the
 * binding class that looks each one up by resource id.
 */
package com.selterel.seefood.ui.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    final PouPowShopDetailAdapter adapter;
    @BindView(2131756359)
    LinearLayout llRootView;
    @BindView(2131756446)
    TextView tvGuige;
    @BindView(2131755414)
    TextView tvName;
    @BindView(2131756350)
    TextView tvNum;
    @BindView(2131755452)
    TextView tvYuan;

    public VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder(PouPowShopDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
