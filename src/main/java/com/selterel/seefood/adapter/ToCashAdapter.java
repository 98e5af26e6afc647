/*
 * Shows a list of GoodsResult rows, each with a selection mark, image, name, unit, price and
 * count, and passes taps on the plus button, the minus button and the row to three optional
 * listeners as adapter positions. The adapter never changes the goods itself: a listener changes
 * the data and hands the list back through setList, which redraws every row. Listener fields are
 * read when a tap happens, not when a row binds, so a listener set later also reaches rows already
 * on screen.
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
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Goods rows with a count and plus/minus buttons (the shopping cart, a store's goods): check mark,
 * image, name, unit, price in yuan and count. The buttons and a tap on the row are reported by
 * position; the screen changes the goods and calls setList.
 */
public class ToCashAdapter extends RecyclerView.Adapter<ToCashAdapter.ToCashViewHolder> {

    /**
     * Held by reference, not copied, and replaced only through setList.
     */
    private List<GoodsResult> list;
    private final Context context;
    private OnAddClickListener onAddClickListener;
    private OnReduceClickListener onReduceClickListener;
    private OnItemClickListener onItemClickListener;

    public ToCashAdapter(List<GoodsResult> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Shows this list (or the same list changed) again.
     */
    public void setList(List<GoodsResult> list) {
        this.list = list;
        // notifyDataSetChanged rebinds every visible row, even when only one count changed.
        notifyDataSetChanged();
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public ToCashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_to_cash, parent, false);
        return new ToCashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ToCashViewHolder holder, int position) {
        GoodsResult goodsResult = list.get(position);
        // Selection is shown through the view's selected state rather than by swapping the image.
        holder.ivCheck.setSelected(goodsResult.isCheck());
        ImageLoaderUtils.loadImage(context, goodsResult.getGoodsImage(), holder.ivGood);
        holder.tvGoodName.setText(goodsResult.getGoodsName());
        holder.tvGoodUnit.setText(goodsResult.getGoodsUnit());
        // Flash-sale goods show their sale price and all others their regular price; the chosen
        // value goes through CommonUtils.toCalculateYuan before the yuan sign is put in front.
        holder.tvGoodPrice.setText("¥" + CommonUtils.toCalculateYuan(goodsResult.isFlashGoods()
                ? goodsResult.getSalePrice() : goodsResult.getGoodsPrice()));
        holder.tvNumber.setText(String.valueOf(goodsResult.getNumber()));
        // INVISIBLE rather than GONE keeps the minus button's space, so the count does not shift
        // when it appears; a count of 0 hides the button and any positive count shows it.
        holder.ivReduce.setVisibility(goodsResult.getNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
        // New listeners are set on every bind because a holder is reused for other positions.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    // The position is read at tap time, so it is current even after rows moved; it
                    // is RecyclerView.NO_POSITION (-1) while the row is being removed, and the
                    // listener receives that value unchanged.
                    onAddClickListener.onAddClick(holder.getAdapterPosition());
                }
            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReduceClickListener != null) {
                    onReduceClickListener.onReduceClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Finds the row's eight views once when the row is created, so binding never searches the view
     * tree.
     */
    static class ToCashViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCheck;
        final ImageView ivGood;
        final TextView tvGoodName;
        final TextView tvGoodUnit;
        final TextView tvGoodPrice;
        final TextView tvNumber;
        final ImageView ivAdd;
        final ImageView ivReduce;

        ToCashViewHolder(View itemView) {
            super(itemView);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvGoodName = (TextView) itemView.findViewById(R.id.tv_good_name);
            tvGoodUnit = (TextView) itemView.findViewById(R.id.tv_good_unit);
            tvGoodPrice = (TextView) itemView.findViewById(R.id.tv_good_price);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            ivReduce = (ImageView) itemView.findViewById(R.id.iv_reduce);
        }
    }

    /**
     * Receives the adapter position of the row whose plus button was tapped.
     */
    public interface OnAddClickListener {
        void onAddClick(int position);
    }

    public interface OnReduceClickListener {
        void onReduceClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
