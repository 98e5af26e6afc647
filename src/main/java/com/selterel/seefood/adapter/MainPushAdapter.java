/*
 * Shows goods in a RecyclerView, one card per GoodsResult with its name, image, price, unit,
 * standard and description. onCreateViewHolder inflates item_main_push into a
 * MainPushAdapterViewHolder, and onBindViewHolder fills that holder from the list entry at the
 * given position. It also wires two taps, on the add-to-cart text and on the goods image. Both
 * taps are forwarded to listeners set from outside, whose types are nested in
 * MainPushBannerAdapter. The list is held by reference and replaced through setList.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainPushAdapter extends RecyclerView.Adapter {


    private final LocalBroadcastManager localBroadcastManager;
    Context context;
    List<GoodsResult> list;
    MainPushBannerAdapter.RefreshTopGoodsInfoListner refreshTopGoodsInfoListner;
    MainPushBannerAdapter.AddShoppingCardListner addShoppingCardListner;
    private final ShoppCartDao shoppCartDao;

    public MainPushAdapter(List<GoodsResult> list, Context context) {
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.shoppCartDao = ShoppCartDao.getInstance(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until setList supplies data.
        return list != null ? list.size() : 0;
    }

    public List<GoodsResult> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MainPushAdapterViewHolder mainPushAdapterViewHolder = (MainPushAdapterViewHolder) holder;

        final GoodsResult goodsResult = list.get(position);
        ((MainPushAdapterViewHolder) holder).tvGoodsName.setText(goodsResult.getGoodsName());

        // The 4 is passed straight through to ImageLoaderUtils, where its meaning is defined.
        ImageLoaderUtils.loadDiskCacheStrategyImage(context, goodsResult.getVideoImage(), 4, (mainPushAdapterViewHolder).ivGood);

        // Flash goods show the sale price and every other item shows the regular goods price. The
        // chosen value goes through CommonUtils.toCalculateYuan, and "¥" is put in front of the
        // result.
        String s = CommonUtils.toCalculateYuan(
                goodsResult.isFlashGoods() ? goodsResult.getSalePrice() : goodsResult.getGoodsPrice());
        mainPushAdapterViewHolder.tvCach.setText("¥" + s);
        mainPushAdapterViewHolder.tvUinit.setText("/" + goodsResult.getGoodsUnit());
        mainPushAdapterViewHolder.tv_stander.setText(goodsResult.getStandardDesc());
        mainPushAdapterViewHolder.tv_goods_detail.setText(goodsResult.getGoodsDesc());


        mainPushAdapterViewHolder.tv_add_shopping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The analytics event is recorded before the listener check, so it is logged even
                // when no listener is set.
                MobclickAgent.onEvent(context, "join_cart");

                if (addShoppingCardListner != null) {
                    // position is the index captured when this row was last bound, and the image
                    // view is handed over with it.
                    addShoppingCardListner.addShopping(position, mainPushAdapterViewHolder.ivGood);
                }
            }
        });

        mainPushAdapterViewHolder.ivGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping the image does nothing.
                if (refreshTopGoodsInfoListner != null) {
                    refreshTopGoodsInfoListner.refreshTopGoodsInfo(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent root; the holder looks up its subviews in its own
        // constructor.
        View view = View.inflate(context, R.layout.item_main_push, null);
        MainPushAdapterViewHolder mainPushAdapterViewHolder = new MainPushAdapterViewHolder(this, view);
        return mainPushAdapterViewHolder;
    }

    public void setAddShoppingCardListner(MainPushBannerAdapter.AddShoppingCardListner addShoppingCardListner) {
        this.addShoppingCardListner = addShoppingCardListner;
    }

    /**
     * This only swaps the reference and does not notify the RecyclerView, so the caller must
     * request a refresh after setting.
     */
    public void setList(List<GoodsResult> list) {
        this.list = list;
    }

    public void setRefreshTopGoodsInfoListner(MainPushBannerAdapter.RefreshTopGoodsInfoListner refreshTopGoodsInfoListner) {
        this.refreshTopGoodsInfoListner = refreshTopGoodsInfoListner;
    }

}
