/*
 * Lists stock-in records as RecyclerView rows, one StockInfo per row, showing the entry time,
 * goods image, name, source remark and the added quantity. onCreateViewHolder inflates each row
 * and binds its views with ButterKnife. onBindViewHolder then fills them from the list at that
 * position. The list can be replaced through setList or read back through getList.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.StockInfo;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Declared with the raw ViewHolder type, so binding has to cast. The cast holds because
 * onCreateViewHolder only ever creates WareHouseHolder.
 */
public class inWarseDetailAdapter extends RecyclerView.Adapter {
    private List<StockInfo> list;
    private Context context;

    public inWarseDetailAdapter(List<StockInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CommonUtils.isListEmpty judges the list empty.
        return CommonUtils.isListEmpty(list) ? 0 : list.size();
    }


    /**
     * Returns the live list, so changes made by the caller show up on the next bind.
     */
    public List<StockInfo> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WareHouseHolder wareHouseHolder = (WareHouseHolder) holder;
        StockInfo stockInfo = list.get(position);
        String convert_time = stockInfo.getConvert_time();
        wareHouseHolder.tvWarehouseingTime.setText("入库时间:"+convert_time);
        ImageLoaderUtils.loadImage(context, stockInfo.getGoods_image(),wareHouseHolder. ivWarehouseImg);
        wareHouseHolder.tvGoodsName.setText(stockInfo.getGoods_name());
        wareHouseHolder.tvOutboundReason.setText("水果来源:"+stockInfo.getHouse_remark());
        // Quantity and unit are joined after a plus sign. For example, a count of 5 and unit kg
        // give +5kg.
        wareHouseHolder.tvWarehouseKg.setText("+"+stockInfo.getGoods_count()+stockInfo.getBase_unit());
        // The color is set on every bind rather than only in the layout, so each recycled row
        // shows the same color.
        wareHouseHolder.tvWarehouseKg.setTextColor(Color.parseColor("#ff613e"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_warehouse_warseing, parent, false);
        return new WareHouseHolder(inflate);
    }

    /**
     * Replaces the reference only; the caller must notify the adapter so the rows refresh.
     */
    public void setList(List<StockInfo> list) {
        this.list = list;
    }

    class WareHouseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_warehouse_img)
        ImageView ivWarehouseImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_warehousing_time)
        TextView tvWarehouseingTime;
        @BindView(R.id.tv_outbound_reason)
        TextView tvOutboundReason;
        @BindView(R.id.tv_warehouse_kg)
        TextView tvWarehouseKg;

        public WareHouseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
