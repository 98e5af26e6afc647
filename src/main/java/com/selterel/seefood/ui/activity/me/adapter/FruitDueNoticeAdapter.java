/*
 * Lists fruit due notices. Each row shows a due time, the goods name twice, a money value with two
 * decimals, a quantity with its unit, and an image. onBindViewHolder reads the
 * WareHouseConvertResult at each position. It turns the convert time, a millisecond string, into
 * text through the shared formatter, and turns the integer convert value into text through
 * tocalculateYuan. The list is held by reference and must not be null, because getItemCount reads
 * its size directly.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseConvertResult;
import com.selterel.seefood.ui.activity.me.FruitDueNoticeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 水果到期提醒的适配器
 */
public class FruitDueNoticeAdapter extends RecyclerView.Adapter<FruitDueNoticeAdapter.FruitDueNoticeViewHolder> {
    private List<WareHouseConvertResult> list;
    private FruitDueNoticeActivity activity;
    /**
     * One formatter shared by every bind, giving the month and day with the 月 and 日 markers, then
     * a 24-hour time with seconds.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日 HH:mm:ss");
    public FruitDueNoticeAdapter(List<WareHouseConvertResult> list, FruitDueNoticeActivity activity ){
        this.list=list;
        this.activity = activity;
    }
    @Override
    public FruitDueNoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.fruit_due_alert_item,parent,false);
        return new FruitDueNoticeViewHolder(inflate);
    }
    /**
     * Treats price as a whole number of hundredths and formats it with two decimals, so "1234"
     * gives "12.34" and "5" gives "0.05". A string with any non-digit character, such as a minus
     * sign or a decimal point, returns "0" without parsing. Numbers beyond the int range make
     * parseInt throw.
     */
    public static String tocalculateYuan(String price) {
        boolean digitsOnly = TextUtils.isDigitsOnly(price);
        String string="0";
        if (!digitsOnly){
            return string;
        }
        int i = Integer.parseInt(price);
        float v = i / 100.0f;
        string = String.format("%.2f", v);
        return string;
    }
    @Override
    public void onBindViewHolder(FruitDueNoticeViewHolder holder, int position) {
        final WareHouseConvertResult wareHouseConvertResult= list.get(position);
        final String convertTime=wareHouseConvertResult.getConvertTime();
        final int convertValue= wareHouseConvertResult.getConvertValue();
        // convertTime must hold a decimal count of epoch milliseconds, because Long.valueOf throws
        // NumberFormatException for anything else, null included.
        Long res = Long.valueOf(convertTime);
        String format = sdf.format(new Date(res));
        holder.tvTime.setText(format);
        holder.tvFruitName.setText(wareHouseConvertResult.getGoodsName());
        holder.tvFruitName1.setText(wareHouseConvertResult.getGoodsName()+"已到期");

        // Concatenating with "" turns the int into text for tocalculateYuan, so a negative value
        // is shown as "0".
        holder.tvMomey.setText(tocalculateYuan(""+convertValue));
        // The count and the unit name are joined with no separator.
        holder.tvKg.setText(wareHouseConvertResult.getGoodsCount()+wareHouseConvertResult.getUnitName());
        // Glide ties the load to the activity's lifecycle, and DiskCacheStrategy.ALL keeps both
        // the source image and the resized result on disk.
        Glide.with(activity)
                .load(wareHouseConvertResult.getGoodsImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivFruitImg);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FruitDueNoticeViewHolder extends RecyclerView.ViewHolder{
         TextView tvFruitName;
         TextView tvFruitName1;
         ImageView ivFruitImg;
         TextView tvKg;
         TextView tvMomey;
         TextView tvTime;
        public FruitDueNoticeViewHolder(View itemView) {
            super(itemView);
            tvFruitName=itemView.findViewById(R.id.tv_fruit_name);
            tvFruitName1=itemView.findViewById(R.id.tv_fruit_name1);
            ivFruitImg=itemView.findViewById(R.id.riv_fruit_img);
            tvKg=itemView.findViewById(R.id.tv_kg);
            tvMomey=itemView.findViewById(R.id.tv_money);
            tvTime=itemView.findViewById(R.id.tv_popup_reply_time);
        }
    }
}
