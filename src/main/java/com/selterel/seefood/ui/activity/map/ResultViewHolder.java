/*
 * Holds the two views of one keyword result row: the text label and the tappable row container.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

class ResultViewHolder extends RecyclerView.ViewHolder {
    final ResultAdapter adapter;
    TextView id_name;
    LinearLayout ll_search_list;

    public ResultViewHolder(ResultAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Both ids must exist in item_result, the layout ResultAdapter inflates.
        id_name = (TextView) view.findViewById(R.id.id_name);
        ll_search_list = (LinearLayout) view.findViewById(R.id.ll_search_list);
    }
}
