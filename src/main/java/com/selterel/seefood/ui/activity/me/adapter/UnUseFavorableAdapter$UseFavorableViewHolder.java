/*
 * Caches the views of one coupon row, looking them up once when the holder is created. Every later
 * bind then only sets their text, colours, sizes and listener.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

class UnUseFavorableAdapter$UseFavorableViewHolder extends RecyclerView.ViewHolder {
    final UnUseFavorableAdapter adapter;
    Button btnUseFavrable;
    TextView tvCommon;
    TextView tvDollers;
    RelativeLayout rlManjianquan;
    RelativeLayout rlRemain;
    TextView tvMinFee;
    TextView tvMoney;
    TextView tvMoneyFuhao;
    TextView tvRemains;
    TextView tvValidity;
    View vline;

    public UnUseFavorableAdapter$UseFavorableViewHolder(UnUseFavorableAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.tvDollers = (TextView) view.findViewById(R.id.tv_dollers);
        this.rlManjianquan = (RelativeLayout) view.findViewById(R.id.rl_manjianquan);
        this.btnUseFavrable = (Button) view.findViewById(R.id.btn_use_favrable);
        this.tvCommon = (TextView) view.findViewById(R.id.tv_common);
        this.tvValidity = (TextView) view.findViewById(R.id.tv_validity);
        this.tvMoney = (TextView) view.findViewById(R.id.tv_use_money);
        this.tvMinFee = (TextView) view.findViewById(R.id.tv_min_fee);
        // Looked up with the same id as tvDollers, so both fields point at the same view, and the
        // currency sign is written through this one.
        this.tvMoneyFuhao = (TextView) view.findViewById(R.id.tv_dollers);
        this.tvRemains = (TextView) view.findViewById(R.id.tv_remains);
        this.vline = view.findViewById(R.id.vline);
        // The adapter hides this layout on every bind.
        this.rlRemain = (RelativeLayout) view.findViewById(R.id.rl_remain);
    }
}
