/*
 * Shows the goods of an order as RecyclerView rows, one per OrderGoods in the list supplied at
 * construction. onCreateViewHolder inflates the row layout with the stored context and wraps it in
 * the ButterKnife-bound holder. onBindViewHolder copies the item's name, unit, formatted price and
 * amount into that holder's views.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selterel.seefood.modle.present.output.OrderGoods;
import com.selterel.seefood.utils.CommonUtils;

import java.util.List;

class PouPowShopDetailAdapter extends RecyclerView.Adapter<VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder> {
    final VideoCallActivity activity;
    Context context;
    List<OrderGoods> list;

    public PouPowShopDetailAdapter(VideoCallActivity activity, List<OrderGoods> list, Context context) {
        this.activity = activity;
        this.list = list;
        this.context = context;
    }

    public int getItemCount() {
        // A null list is reported as zero rows, so the view stays empty instead of failing.
        if (this.list != null) {
            return this.list.size();
        }
        return 0;
    }

    public void onBindViewHolder(VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder holder, int position) {
        // The position comes from the RecyclerView and stays below getItemCount, so the list
        // cannot be null when this runs.
        OrderGoods orderGoods = this.list.get(position);
        String goodsName = orderGoods.getGoodsName();
        String goodsPrice = orderGoods.getGoodsPrice();
        String amount = orderGoods.getAmount();
        String goodsUnit = orderGoods.getGoodsUnit();
        orderGoods.getGoodsCount();
        holder.tvName.setText(goodsName);
        String price = CommonUtils.toCalculateYuan(goodsPrice);
        holder.tvYuan.setText(price + "元");
        holder.tvGuige.setText(goodsUnit);
        // The quantity is shown with a leading X, for example X2, after CommonUtils.subZeroAndDot
        // reformats the amount string.
        holder.tvNum.setText("X" + CommonUtils.subZeroAndDot(amount));
    }

    public VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it is not attached and its root layout parameters
        // are not resolved against a container.
        return new VideoCallActivity$PouPowShopDetailAdapter$MyViewHolder(this, LayoutInflater.from(this.context).inflate(2130968984, null));
    }
}
