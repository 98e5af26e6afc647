/*
 * Shows a list of order goods as rows, each with a Glide-loaded product image and a selection
 * checkbox. The adapter keeps the caller's own OrderGoods list, so ticking a box writes straight
 * into that item's isSelect flag and the caller can read the selections back from its list.
 * Checkbox and row clicks are passed to the OnItemListener, which must be set with
 * setOnItemListener before the user taps a row.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.OrderGoods;
import com.selterel.seefood.ui.activity.me.OnItemListener;

import java.util.List;

public class ReturnGoodsItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrderGoods> mDataList;
    OnItemListener mOnItemListener;

    public ReturnGoodsItemAdapter(Context context, List<OrderGoods> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final OrderGoods goods = mDataList.get(position);
        final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        Glide.with(mContext).load(goods.getGoodsImage()).into(itemHolder.ivGoods);
        itemHolder.cbSelect.setChecked(goods.isSelect);
        itemHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tick is stored in the model because setChecked in onBindViewHolder restores
                // it from isSelect whenever this view is reused for another item.
                goods.isSelect = itemHolder.cbSelect.isChecked();
                // The listener is used without a null check, and it receives the position captured
                // at bind time, such as 2 for the third row.
                mOnItemListener.checkBoxClick(position);
            }
        });
        itemHolder.flGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row is inflated from item_rcy_goods without a parent, and the holder then looks up
        // its views only once.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rcy_goods, null);
        return new ItemViewHolder(inflate);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        CheckBox cbSelect;
        FrameLayout flGoods;
        FrameLayout flReturnGoods;
        public ItemViewHolder(View view) {
            super(view);
            ivGoods = (ImageView) view.findViewById(R.id.iv_goods);
            cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            flGoods = (FrameLayout) view.findViewById(R.id.fl_goods);
            flReturnGoods = (FrameLayout) view.findViewById(R.id.fl_return_goods);
        }
    }
}
