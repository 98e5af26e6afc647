/*
 * Lists warehouse items that can be exchanged for coins in a RecyclerView, each with an image,
 * name, exchangeable quantity, discount label, price and selection checkbox. Selection lives in
 * each WareHouseConvertResult's isSelect flag. onBindViewHolder reads that flag, and a checkbox
 * click writes it before reporting the position to the OnItemListener. Callers read the selection
 * back through getConvertResultList.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseConvertResult;
import com.selterel.seefood.ui.activity.me.OnItemListener;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.RxTextUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.ExchangeViewhold> {
    private  List<WareHouseConvertResult> convertResultList;
    private Context context;
    /**
     * Must be set through setOnItemListener before any checkbox is clicked, because the click
     * calls it without a null check.
     */
    OnItemListener onItemClick;

    public ExchangeAdapter(List<WareHouseConvertResult> convertResultList, Context context) {
        this.convertResultList = convertResultList;
        this.context = context;
    }

    public void setOnItemListener(OnItemListener onItemClick) {
        this.onItemClick =onItemClick;
    }

    @Override
    public ExchangeViewhold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fresh_exchange, parent, false);
        return new  ExchangeViewhold(view);
    }

    @Override
    public void onBindViewHolder(final ExchangeViewhold holder, final int i) {
        final WareHouseConvertResult result = convertResultList.get(i);
        ImageLoaderUtils.loadImage(context, result.getGoodsImage(), holder.ivImg);
        holder.tvName.setText(result.getGoodsName());
        // subZeroAndDot trims trailing zeros and a bare dot from the quantity text before the unit
        // name is appended.
        String num = CommonUtils.subZeroAndDot(result.getGoodsCount() + "");//去掉多余的0和小数点
        holder.tvExchangeCount.setText("可兑换" + num + result.getUnitName());
        // A discount field of 100 divides to 10, which shows the original-price label; other
        // values show the quotient with the discount suffix.
        double discount = result.getDiscount()/10;//折扣
        // The convert value is in hundredths, so 1250 shows as 12.5 before the coin label.
        double convertValue = result.getConvertValue()/100d;//兑换价格
        if(discount==10){
            holder.tvZhekou.setText("原价");

        }else {
            holder.tvZhekou.setText(discount + "折");
        }
        RxTextUtils.getBuilder("").setBold().setAlign(Layout.Alignment.ALIGN_CENTER).append(convertValue+"")
                .setForegroundColor(Color.parseColor("#ff613e"))
                .append("鲜果币").into(holder.tvPrice);
        // Restores the checkbox from the model so a recycled row never shows another item's state.
        holder.cbSelect.setChecked(result.isSelect);
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the new checked state into the model item first, so the listener sees it
                // when it reads the list.
                result.isSelect = holder.cbSelect.isChecked();
                //需要保存选中的
               onItemClick.checkBoxClick(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        return convertResultList == null ? 0 : convertResultList.size();
    }

    /**
     * Replaces the list reference without notifying the RecyclerView.
     */
    public void setConvertResultList(List<WareHouseConvertResult> convertResultList) {
        this.convertResultList = convertResultList;
    }

    /**
     * Returns the adapter's own list, including the isSelect flags that the checkboxes set.
     */
    public List<WareHouseConvertResult> getConvertResultList() {
        return convertResultList;
    }

    class ExchangeViewhold extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_exchange_count)
        TextView tvExchangeCount;
        @BindView(R.id.tv_zhekou)
        TextView tvZhekou;

        /**
         * ButterKnife.bind fills the annotated fields from this row's view.
         */
        public ExchangeViewhold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
