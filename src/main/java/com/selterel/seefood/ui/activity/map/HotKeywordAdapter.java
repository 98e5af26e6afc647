/*
 * Feeds the server's hot keyword list into rvHotSearch as chips, using the item layout shared with
 * the history list. Each bind writes the keyword, a fixed background drawable and a fixed text
 * colour, then attaches a HotKeywordClickListener. That listener runs a search for the keyword.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.HotKeyWordsResult;

import java.util.List;

class HotKeywordAdapter extends RecyclerView.Adapter<HotKeywordViewHolder> {
    final SearchActivity activity;
    List<HotKeyWordsResult> list;
    /**
     * Stored from the constructor; inflation below uses activity instead.
     */
    Context context;

    public HotKeywordAdapter(SearchActivity activity, List<HotKeyWordsResult> list, Context context) {
        this.activity = activity;
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which happens if the server reply had no list.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(HotKeywordViewHolder holder, int position) {
        String search = list.get(position).getKeyword();
        holder.tv_search.setText(search);
        // The background and colour are set in code on every bind, so chips look the same whatever
        // the layout defines.
        holder.tv_search.setBackgroundResource(R.drawable.item_rv_search);
        holder.tv_search.setTextColor(Color.parseColor("#666666"));
        // A fresh listener per bind keeps a recycled holder tied to the keyword it now shows.
        holder.ll_my_custom_image.setOnClickListener(new HotKeywordClickListener(this, search));
    }

    @Override
    public HotKeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_custom_image, parent, false);
        return new HotKeywordViewHolder(this, view);
    }
}
