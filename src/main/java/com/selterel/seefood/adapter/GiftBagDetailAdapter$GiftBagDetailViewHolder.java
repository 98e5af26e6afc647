/*
 * Holds the views of one goods row in a gift bag listing: the goods image, the name, the quantity
 * line and the value line. All are bound from the item view when the holder is constructed.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class GiftBagDetailAdapter$GiftBagDetailViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131755595)
    ImageView ivGood;
    @BindView(2131755774)
    TextView tvGoodName;
    @BindView(2131756596)
    TextView tvMixUnit;
    @BindView(2131756597)
    TextView tvGoodValue;

    final GiftBagDetailAdapter adapter;

    public GiftBagDetailAdapter$GiftBagDetailViewHolder(GiftBagDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // All four annotated fields are set by this call.
        ButterKnife.bind(this, itemView);
    }
}
