/*
 * Lists played games in one of two presentations, chosen by the inflaterType string given at
 * construction: a plain history row, or a ranking row with issue and score. Every item uses the
 * same layout. Binding switches the visibility of its two sections rather than using separate view
 * types.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.PlayedGameData;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

public class GameHistoryAdapter extends RecyclerView.Adapter<GameHistoryAdapter$historyHoldView> {
    List<PlayedGameData> list;
    Context context;
    /**
     * Only the exact value "historylist" selects the history presentation; any other value selects
     * the ranking one.
     */
    private String inflaterType = "";

    public GameHistoryAdapter(List<PlayedGameData> list, Context context, String inflaterType) {
        this.list = list;
        this.context = context;
        this.inflaterType = inflaterType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(GameHistoryAdapter$historyHoldView holder, int position) {
        PlayedGameData data = list.get(position);
        // Each branch sets one section VISIBLE and the other GONE, which keeps the row correct
        // whatever visibility the layout starts with.
        if (inflaterType.equals("historylist")) {
            holder.llHistoryList.setVisibility(View.VISIBLE);
            holder.rlTopList.setVisibility(View.GONE);
            holder.tvGameName.setText(data.getGameName());
            ImageLoaderUtils.loadImageRadius(context, data.getGameIcon(), holder.ivGameImg, 6);
        } else {
            holder.rlTopList.setVisibility(View.VISIBLE);
            holder.llHistoryList.setVisibility(View.GONE);
            holder.tvTopGameName.setText(data.getGameName());
            holder.tvTopGameIssuse.setText(data.getGameIssue());
            // The score is appended directly before the 分 suffix; for example, a score of 88 gives
            // "88分".
            holder.tvTopGameStore.setText(data.getScore() + "分");
            ImageLoaderUtils.loadImageRadius(context, data.getGameIcon(), holder.ivTopGameImg, 6);
        }
    }

    @Override
    public GameHistoryAdapter$historyHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_game_history, parent, false);
        GameHistoryAdapter$historyHoldView holderView = new GameHistoryAdapter$historyHoldView(this, view);

        return holderView;
    }

}
