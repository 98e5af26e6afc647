/*
 * RecyclerView adapter over a list of cart goods owned by the caller. Each bound row shows the
 * item's name, unit, price and count. Its plus and minus buttons call the listeners with the row's
 * current position and then redraw every row. The shown counts change only when those listeners,
 * typed by ToCashAdapter, update the shared list; the adapter itself never edits it.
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
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.utils.CommonUtils;

import java.util.List;

/**
 * The rows of the cart pop-up on a store's page: name, unit, price in yuan and count, with plus
 * and minus buttons reported by position.
 */
public class PouPowShopDetailAdapter extends RecyclerView.Adapter<PouPowShopDetailAdapter.PouPowViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes show on the next notify.
     */
    private final List<GoodsResult> list;
    private final Context context;
    private ToCashAdapter.OnAddClickListener onAddClickListener;
    private ToCashAdapter.OnReduceClickListener onReduceClickListener;

    public PouPowShopDetailAdapter(List<GoodsResult> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnAddClickListener(ToCashAdapter.OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnReduceClickListener(ToCashAdapter.OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public PouPowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pou_pow_shop_detail, parent, false);
        return new PouPowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PouPowViewHolder holder, int position) {
        GoodsResult goodsResult = list.get(position);
        holder.tvName.setText(goodsResult.getGoodsName());
        holder.tvGuige.setText(goodsResult.getGoodsUnit());
        // The price goes through CommonUtils.toCalculateYuan, and the yuan sign is appended.
        holder.tvYuan.setText(CommonUtils.toCalculateYuan(goodsResult.getGoodsPrice()) + "元");
        holder.tvNum.setText(String.valueOf(goodsResult.getNumber()));
        // The listener fields are read at click time, so listeners set after binding still apply.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    // Uses the holder's current position rather than the bound one, since rows may
                    // have moved since binding; while a row is being removed it can be
                    // RecyclerView.NO_POSITION.
                    onAddClickListener.onAddClick(holder.getAdapterPosition());
                }
                // Redraws all rows after the listener has run, so a count it changed appears; this
                // happens even when no listener is set.
                notifyDataSetChanged();
            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReduceClickListener != null) {
                    onReduceClickListener.onReduceClick(holder.getAdapterPosition());
                }
                notifyDataSetChanged();
            }
        });
    }

    static class PouPowViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvGuige;
        final TextView tvYuan;
        final TextView tvNum;
        final ImageView ivAdd;
        final ImageView ivReduce;

        PouPowViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.pou_pow_detail_name);
            tvGuige = (TextView) itemView.findViewById(R.id.pou_pow_detail_guige);
            tvYuan = (TextView) itemView.findViewById(R.id.pou_pow_detail_yuan);
            tvNum = (TextView) itemView.findViewById(R.id.pou_pow_detail_num);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            ivReduce = (ImageView) itemView.findViewById(R.id.iv_reduce);
        }
    }
}
