/*
 * RecyclerView adapter over a caller's list of gift goods. Each bound row loads the goods image
 * through ImageLoaderUtils and shows the name and an amount built from the count and the base
 * unit. It has no click handling and never changes the list.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

/**
 * The goods of a fruit gift: image, name and amount with its unit.
 */
public class SendFriendFruitDetailAdapter extends RecyclerView.Adapter<SendFriendFruitDetailAdapter.GoodsViewHolder> {

    private final Context context;
    private final List<PresentGoodsInfoResult> list;

    public SendFriendFruitDetailAdapter(Context context, List<PresentGoodsInfoResult> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_friend_fruit_detail, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        PresentGoodsInfoResult goods = list.get(position);
        // Called on each bind, including for recycled rows, with this row's image address.
        ImageLoaderUtils.loadImage(context, goods.getGoodsImage(), holder.ivGood);
        holder.tvGoodName.setText(goods.getGoodsName());
        // The amount is "x", then the count turned to text and passed through
        // CommonUtils.subZeroAndDot, then the base unit with no space.
        holder.tvGoodCount.setText("x" + CommonUtils.subZeroAndDot(String.valueOf(goods.getCount())) + goods.getBaseUnit());
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGood;
        final TextView tvGoodName;
        final TextView tvGoodCount;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvGoodName = (TextView) itemView.findViewById(R.id.tv_good_name);
            tvGoodCount = (TextView) itemView.findViewById(R.id.tv_good_count);
        }
    }
}
