/*
 * Holds the two views of one hot keyword chip: the tappable container and the label showing the
 * keyword.
 */
package com.selterel.seefood.ui.activity.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selterel.seefood.R;

class HotKeywordViewHolder extends RecyclerView.ViewHolder {
    final HotKeywordAdapter adapter;
    LinearLayout ll_my_custom_image;
    TextView tv_search;

    public HotKeywordViewHolder(HotKeywordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The ids come from item_custom_image, the layout HotKeywordAdapter inflates, so both must
        // be present there.
        ll_my_custom_image = (LinearLayout) itemView.findViewById(R.id.ll_my_custom_image);
        tv_search = (TextView) itemView.findViewById(R.id.tv_search);
    }
}
