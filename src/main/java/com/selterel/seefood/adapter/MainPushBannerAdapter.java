/*
 * Binds a list of GoodsResult items into item_main_push rows of a RecyclerView, filling each row
 * with the item's name, image, price, unit, standard and description. Every row has two click
 * targets. The add-to-cart text logs a join_cart analytics event and then calls the
 * AddShoppingCardListner with the row position and its image view. The image calls the
 * RefreshTopGoodsInfoListner with the position. Both listeners are optional fields set through
 * setters, and the list and context come from the constructor.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.List;

public class MainPushBannerAdapter extends RecyclerView.Adapter {
    /**
     * Rows are read from this list by position, and a null list shows no rows.
     */
    List<GoodsResult> list;
    AddShoppingCardListner addShoppingCardListner;
    RefreshTopGoodsInfoListner refreshTopGoodsInfoListner;

    public List<GoodsResult> getList() {
        return list;
    }

    public void setList(List<GoodsResult> list) {
        this.list = list;
    }



    public MainPushBannerAdapter(List<GoodsResult> list, Context context) {
        this.list = list;
        this.context = context;
    }

    Context context;




    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns
            // MainPushAdapterViewHolder.
            MainPushAdapterViewHolder  viewHolder = (MainPushAdapterViewHolder)holder;
            GoodsResult     goodsResult = list.get(position);
            viewHolder.tvGoodsName.setText(goodsResult.getGoodsName());
            ImageLoaderUtils.loadDiskCacheStrategyImage(context,goodsResult.getVideoImage(),4,viewHolder.ivGood);
            // Flash goods show their sale price and other goods show their regular goods price,
            // and the chosen value is converted to a yuan string before the ¥ sign is added.
            String    str =  CommonUtils.toCalculateYuan(goodsResult.isFlashGoods() ? goodsResult.getSalePrice() : goodsResult.getGoodsPrice());
            viewHolder.tvCach.setText("¥"+str);
            viewHolder.tvUinit.setText("/"+goodsResult.getGoodsUnit());
            viewHolder.tv_stander.setText(goodsResult.getStandardDesc());
            viewHolder.tv_goods_detail.setText(goodsResult.getGoodsDesc());
            // The listeners are set again on every bind, so a recycled view always reports the
            // position it was last bound to.
            viewHolder.tv_add_shopping_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is logged even when no cart listener is set.
                    MobclickAgent.onEvent(context,"join_cart");
                  if(addShoppingCardListner!=null){
                      // The image view is passed along so the listener can use the row's product
                      // picture.
                      addShoppingCardListner.addShopping(position,viewHolder.ivGood);
                  }
                }
            });
            viewHolder.ivGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(refreshTopGoodsInfoListner!=null){
                        refreshTopGoodsInfoListner.refreshTopGoodsInfo(position);
                    }
                }
            });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent leaves the row without layout params from a parent.
        View   view = View.inflate(context, R.layout.item_main_push, null);
        return new MainPushAdapterViewHolder(view);
    }

    class MainPushAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_orange)
        TextView tvOrange;
        @BindView(R.id.tv_gods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_cach)
        TextView tvCach;
        @BindView(R.id.tv_uinit)
        TextView tvUinit;
        @BindView(R.id.tv_add_shopping_cart)
        TextView tv_add_shopping_cart;
        @BindView(R.id.ll_search_list)
        LinearLayout llSearchList;
        @BindView(R.id.tv_goods_detail)
        TextView tv_goods_detail;
        @BindView(R.id.tv_stander)
        TextView tv_stander;

        public MainPushAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds the banner and search-list views, but onCreateViewHolder never builds this holder.
     */
    class MainPushAdapterHeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_good)
        MZBannerView bannerGood;
        @BindView(R.id.rl_search_list)
        RelativeLayout rlSearchList;

        public MainPushAdapterHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }



    /**
     * Passing null stops cart callbacks, but clicks still log the analytics event.
     */
    public void setAddShoppingCardListner(AddShoppingCardListner addShoppingCardListner) {
        this.addShoppingCardListner = addShoppingCardListner;
    }

    public interface AddShoppingCardListner{
        /**
         * Receives the bound row position and that row's product image view.
         */
        public void addShopping(int position, ImageView imageView);
    }

    public interface RefreshTopGoodsInfoListner{
        public void refreshTopGoodsInfo(int position);
    }

    /**
     * Passing null makes image clicks do nothing.
     */
    public void setRefreshTopGoodsInfoListner(RefreshTopGoodsInfoListner refreshTopGoodsInfoListner) {
        this.refreshTopGoodsInfoListner = refreshTopGoodsInfoListner;
    }
}
