/*
 * Holds one list row's views for LoveFreshFruitAdapter; ButterKnife fills the annotated fields
 * from the row view during construction, so they are ready once the constructor returns.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;

class LoveFreshFruitViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_fruit)
    ImageView ivFruit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.iv_low)
    ImageView ivLow;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.rl_low)
    RelativeLayout rlLow;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    final LoveFreshFruitAdapter adapter;

    public LoveFreshFruitViewHolder(LoveFreshFruitAdapter adapter,View view) {
        super(view);
        this.adapter=adapter;
        // ButterKnife.bind finds the _ViewBinding class matching this holder type and uses it to
        // assign every @BindView field from view.
        ButterKnife.bind(this, view);
    }
}
