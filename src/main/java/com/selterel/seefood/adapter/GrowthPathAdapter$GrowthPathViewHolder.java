/*
 * Holds the views of one growth record row: the avatar, the record text, its time and the signed
 * value change. All are bound from the item view when the holder is constructed.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.CircleImageView;

class GrowthPathAdapter$GrowthPathViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131756039)
    public CircleImageView avatar;
    @BindView(2131756598)
    public TextView tvClassify;
    @BindView(2131755326)
    public TextView tvTime;
    @BindView(2131756599)
    public TextView tvAddNum;

    /**
     * Back-reference to the owning adapter, set before binding.
     */
    final GrowthPathAdapter adapter;

    public GrowthPathAdapter$GrowthPathViewHolder(GrowthPathAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
