/*
 * Lists the goods contained in a gift bag, one row per PresentGoodsInfoResult. Each bind writes
 * the goods name, a quantity line built from the count and the base unit, and a styled value line
 * built from the formatted price. It also loads the goods image.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.PresentGoodsInfoResult;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

public class GiftBagDetailAdapter extends RecyclerView.Adapter<GiftBagDetailAdapter$GiftBagDetailViewHolder> {

    Context context;
    List<PresentGoodsInfoResult> GoodsResultList;

    public GiftBagDetailAdapter(List<PresentGoodsInfoResult> GoodsResultList, Context context) {
        this.GoodsResultList = GoodsResultList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null goods list counts as empty.
        return GoodsResultList != null ? GoodsResultList.size() : 0;
    }

    @Override
    public void onBindViewHolder(GiftBagDetailAdapter$GiftBagDetailViewHolder holder, int position) {
        PresentGoodsInfoResult infoResult = GoodsResultList.get(position);
        // Concatenating with "" turns the count into text, whatever its numeric type.
        String unit = infoResult.getCount() + "";
        String baseUnit = infoResult.getBaseUnit();
        String price = UiUtils.doubleFormat2(infoResult.getPrice());
        holder.tvGoodName.setText(infoResult.getGoodsName());
        // The count and the unit are joined without a space; for example, count 3 and unit "box"
        // give "共赠送3box".
        holder.tvMixUnit.setText("共赠送" + unit + baseUnit);
        // The builder assembles the "价值: " label followed by the price, applies the listed style
        // calls and writes the result into tvGoodValue.
        RxTextUtils
                .getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("价值: ")
                .append(price)
                .setForegroundColor(Color.parseColor("#ff613e"))
                .into(holder.tvGoodValue);
        ImageLoaderUtils.loadImage(context, infoResult.getGoodsImage(), holder.ivGood);

    }

    @Override
    public GiftBagDetailAdapter$GiftBagDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_giftbag_goodslist, parent, false);
        return new GiftBagDetailAdapter$GiftBagDetailViewHolder(this, view);
    }
}
