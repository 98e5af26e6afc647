/*
 * Shows games in a RecyclerView and opens GameCenterDetailActivity when a game's image is tapped.
 * Each bind fills the row from the GameParam at its position. The click handler packs that
 * GameParam and the constructor's isShowGift flag into a Bundle under "gameParam" and
 * "isShowGift", then opens the activity with it.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.ui.activity.me.GameCenterDetailActivity;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

public class GameCenterAdapter extends RecyclerView.Adapter<GameCenterAdapter.GameViewholder> {
    Context context;
    private List<GameParam> glist;
    /**
     * Passed through unchanged to every detail screen opened from this adapter.
     */
    String isShowGift;
    public GameCenterAdapter(List<GameParam> glist, Context context,String isShowGift) {
        this.glist = glist;
        this.context = context;
        this.isShowGift=isShowGift;
    }

    @Override
    public GameViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_game_center_list, parent, false);
        return new GameViewholder(inflate);
    }

    @Override
    public void onBindViewHolder(final GameViewholder holder, int position) {
        final GameParam param = glist.get(position);
        // On every bind, the item is given the whole list through setDatas before it can be placed
        // in the Bundle.
        param.setDatas(glist);
        ImageLoaderUtils.loadDiskCacheStrategyImage(context,param.getBanner(),8,holder.ivGameImg);
        holder.tvGameName.setText(param.getName());
        // Shows play_count followed by the 人玩过 suffix.
        holder.tvRecordPeople.setText(param.getPlay_count()+"人玩过");
        // Only the image is clickable, so taps elsewhere on the row do nothing here.
        holder.ivGameImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("gameParam",param);
                bundle.putString("isShowGift",isShowGift);
                UiUtils.openActivity(context, GameCenterDetailActivity.class,bundle);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return glist != null ? glist.size() : 0 ;
    }

    class GameViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_img)
        ImageView ivGameImg;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_record_people)
        TextView tvRecordPeople;

        public GameViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
