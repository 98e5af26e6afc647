/*
 * Feeds the keyword matches from a typed search into rvSearchResult, one row per keyword.
 * SearchHotKeyWordsObserver builds a new adapter for each non-empty reply. Each bound row gets a
 * ResultClickListener that carries its keyword, and tapping the row runs the real search.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.HotKeyWordsResult;

import java.util.List;

class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
    final SearchActivity activity;
    List<HotKeyWordsResult> list;

    public ResultAdapter(SearchActivity activity, List<HotKeyWordsResult> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, though the observer only builds this adapter for a
        // non-empty list.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        HotKeyWordsResult hotKeyWordsResult = list.get(position);
        String keyword = hotKeyWordsResult.getKeyword();
        // The label and the listener both show the same keyword read from the item.
        holder.id_name.setText(hotKeyWordsResult.getKeyword());
        holder.ll_search_list.setOnClickListener(new ResultClickListener(this, keyword));
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use item_result, unlike the chip layout of the history and hot keyword lists.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_result, parent, false);
        return new ResultViewHolder(this, view);
    }
}
