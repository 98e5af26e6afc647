/*
 * Holds the two views of one history chip: the tappable container and the label that shows the
 * saved search.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

class HistoryViewHolder extends RecyclerView.ViewHolder {
    final HistoryAdapter adapter;
    LinearLayout ll_my_custom_image;
    TextView tv_search;

    public HistoryViewHolder(HistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Both ids must exist in item_custom_image, the layout HistoryAdapter inflates.
        ll_my_custom_image = (LinearLayout) itemView.findViewById(R.id.ll_my_custom_image);
        tv_search = (TextView) itemView.findViewById(R.id.tv_search);
    }
}
