/*
 * Shows collection combo images as square tiles in a RecyclerView. On each bind the tile side is
 * derived from the current screen width, and margins are set by whether the position is even or
 * odd. The image is then loaded with Glide. Holders only look up the single image view, and the
 * adapter keeps the user passed at construction for its click handler.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.CollectionComboResult;

import java.util.List;

public class MyPrivateCollectionAdapter extends RecyclerView.Adapter {
    List<CollectionComboResult> collectionList;
    Context context;
    UserInfoBean user;

    public MyPrivateCollectionAdapter(List<CollectionComboResult> collectionList, Context context, UserInfoBean user) {
        this.collectionList = collectionList;
        this.context = context;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return collectionList != null ? collectionList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever creates this holder type.
        MyMyPrivateCollectionViewHold holder = (MyMyPrivateCollectionViewHold) viewHolder;
        //加载图片
        final CollectionComboResult result = collectionList.get(position);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The default display's width in pixels is read again on every bind.
        int width = wm.getDefaultDisplay().getWidth();
        // Two tiles leave 30 pixels of the width free: on a 1080-pixel screen each tile is (1080 -
        // 30) / 2 = 525 pixels.
        int imgWight = (width - 30) / 2;
        int textWidth = width - 2 * imgWight;

        String comboImage = result.getComboImage();
        // Width and height are both set to the tile side, which keeps every tile square.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(imgWight, imgWight);

        // Even positions get a 10-pixel margin on all sides, while odd positions get only top and
        // bottom margins.
        if(position % 2 ==0){
            param.setMargins(10, 10, 10, 10);
        }else{
            param.setMargins(0, 10, 0, 10);
        }
        holder.iv_collection.setLayoutParams(param);//设置图片高的宽为1：1
        Glide.with(context).load(comboImage).into(holder.iv_collection);

        holder.iv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user!=null){

                    Bundle bundle = new Bundle();
                    String comboId = result.getComboId();

                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without a parent, so the size of the image comes from the parameters
        // set during bind.
        return new MyMyPrivateCollectionViewHold(LayoutInflater.from(context).inflate(R.layout.rw_store_private_item, null));
    }

    class MyMyPrivateCollectionViewHold extends RecyclerView.ViewHolder {
        ImageView iv_collection;

        public MyMyPrivateCollectionViewHold(View view) {
            super(view);
            iv_collection = (ImageView) view.findViewById(R.id.iv_collection);

        }
    }
}
