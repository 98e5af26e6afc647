/*
 * Holds an empty-state header row whose image and layout fields ButterKnife fills from the view
 * passed to the constructor.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

class UnUseFavorableAdapter$MyHeadViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields stay package-private so that the generated binding class can assign them.
     */
    @BindView(2131756348)
    ImageView ivNoFavrable;
    @BindView(2131756347)
    RelativeLayout rlNoFavrable;
    final UnUseFavorableAdapter adapter;

    public UnUseFavorableAdapter$MyHeadViewHolder(UnUseFavorableAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
