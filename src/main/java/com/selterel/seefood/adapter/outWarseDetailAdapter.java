/*
 * Shows StockInfo entries one row each: the conversion time, the goods image, the goods name, the
 * remark as the reason, and the quantity with a minus sign and the base unit. Rows use
 * item_warehouse_warseing, the same layout whose ids the stock-in binding looks up, and the holder
 * finds those five views by hand. The list is held by reference, and setList replaces it without a
 * redraw.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.StockInfo;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Lists stock-out entries, the counterpart of inWarseDetailAdapter: time, image, name, reason and
 * the quantity taken out.
 */
public class outWarseDetailAdapter extends RecyclerView.Adapter<outWarseDetailAdapter.WareHouseHolder> {
    private List<StockInfo> list;
    private final Context context;

    public outWarseDetailAdapter(List<StockInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // When CommonUtils.isListEmpty reports the list empty, no rows are laid out, so
        // onBindViewHolder is never asked for a position.
        return CommonUtils.isListEmpty(list) ? 0 : list.size();
    }

    /**
     * Replaces the reference only. Callers must notify the adapter afterwards.
     */
    public void setList(List<StockInfo> list) {
        this.list = list;
    }

    @Override
    public WareHouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_warehouse_warseing, parent, false);
        return new WareHouseHolder(inflate);
    }

    @Override
    public void onBindViewHolder(WareHouseHolder holder, int position) {
        StockInfo stockInfo = list.get(position);
        // Both the time and the reason get a fixed label in front of the value; a null value from
        // a getter shows as the text null through string concatenation.
        holder.tvWarehouseingTime.setText("出库时间:" + stockInfo.getConvert_time());
        ImageLoaderUtils.loadImage(context, stockInfo.getGoods_image(), holder.ivWarehouseImg);
        holder.tvGoodsName.setText(stockInfo.getGoods_name());
        holder.tvOutboundReason.setText("出库原因:" + stockInfo.getHouse_remark());
        // e.g. count 5 and unit "kg" give "-5kg".
        holder.tvWarehouseKg.setText("-" + stockInfo.getGoods_count() + stockInfo.getBase_unit());
        // The colour is set on every bind, so a recycled row never keeps a colour the layout or an
        // earlier bind left on it.
        holder.tvWarehouseKg.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Looks up the views once for each created row.
     */
    static class WareHouseHolder extends RecyclerView.ViewHolder {
        final ImageView ivWarehouseImg;
        final TextView tvGoodsName;
        final TextView tvWarehouseingTime;
        final TextView tvOutboundReason;
        final TextView tvWarehouseKg;

        WareHouseHolder(View view) {
            super(view);
            ivWarehouseImg = (ImageView) view.findViewById(R.id.iv_warehouse_img);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvWarehouseingTime = (TextView) view.findViewById(R.id.tv_warehousing_time);
            tvOutboundReason = (TextView) view.findViewById(R.id.tv_outbound_reason);
            tvWarehouseKg = (TextView) view.findViewById(R.id.tv_warehouse_kg);
        }
    }
}
