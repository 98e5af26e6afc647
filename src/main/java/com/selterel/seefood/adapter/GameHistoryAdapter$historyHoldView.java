/*
 * Holds the views of one game row for GameHistoryAdapter. The same item carries two alternative
 * sections: a history section with icon and name, and a ranking section with icon, name, issue and
 * score. The adapter shows one of them depending on its mode.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class GameHistoryAdapter$historyHoldView extends RecyclerView.ViewHolder {

    @BindView(2131756341)
    RelativeLayout rl_root;
    @BindView(2131755498)
    ImageView ivGameImg;
    @BindView(2131755507)
    TextView tvGameName;
    @BindView(2131756526)
    LinearLayout llHistoryList;
    @BindView(2131756528)
    ImageView ivTopGameImg;
    @BindView(2131756529)
    TextView tvTopGameName;
    @BindView(2131756530)
    TextView tvTopGameIssuse;
    @BindView(2131756531)
    TextView tvTopGameStore;
    @BindView(2131756527)
    RelativeLayout rlTopList;

    final GameHistoryAdapter adapter;

    public GameHistoryAdapter$historyHoldView(GameHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding fills every annotated field, including those of the section that stays hidden.
        ButterKnife.bind(this, itemView);
    }
}
