/*
 * Holds the views of one item_main_push card for MainPushAdapter. ButterKnife fills them from the
 * ids in the @BindView annotations when the holder is created.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The fields are package-private so the binding can assign them and MainPushAdapter can read them
 * directly.
 */
class  MainPushAdapterViewHolder extends RecyclerView.ViewHolder{
    final MainPushAdapter adapter;

    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_cach)
    TextView tvCach;
    @BindView(R.id.tv_uinit)
    TextView tvUinit;
    @BindView(R.id.tv_add_shopping_cart)
    TextView tv_add_shopping_cart;

    @BindView(R.id.tv_orange)
    TextView tvOrange;

    @BindView(R.id.ll_search_list)
    LinearLayout llSearchList;

    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;

    @BindView(R.id.tv_stander)
    TextView tv_stander;


    public MainPushAdapterViewHolder(MainPushAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Fills every annotated field; if a view is missing from itemView, binding fails here
        // rather than later in onBindViewHolder.
        ButterKnife.bind(this, itemView);
    }
}
