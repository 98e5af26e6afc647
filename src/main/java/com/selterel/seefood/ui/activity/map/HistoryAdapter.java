/*
 * Feeds the saved search history list into rvSearch, one chip per stored search string, using the
 * same item layout as the hot keyword list. onCreateViewHolder inflates that layout into a
 * HistoryViewHolder, and onBindViewHolder fills in the text and attaches a HistoryClickListener
 * that carries the string. Tapping a chip then runs the search again through the activity.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.SearchHistoryBean;

import java.util.List;

class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
    final SearchActivity activity;
    List<SearchHistoryBean> allHistory;

    public HistoryAdapter(SearchActivity activity, List<SearchHistoryBean> allHistory) {
        this.activity = activity;
        this.allHistory = allHistory;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any history
        // exists.
        return allHistory != null ? allHistory.size() : 0;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        SearchHistoryBean historyItemBean = allHistory.get(position);
        String search = historyItemBean.getSearch();
        holder.tv_search.setText(search);
        // A new listener is made on each bind, so a recycled holder always fires for the string
        // now shown.
        holder.ll_my_custom_image.setOnClickListener(new HistoryClickListener(this, search));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_custom_image, parent, false);
        return new HistoryViewHolder(this, view);
    }
}
