/*
 * Wraps the inflated sticky header view; onBindHeaderViewHolder treats the itemView itself as the
 * TextView and writes the section letter into it.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;

import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class HeaderViewHolder extends RecyclerView.ViewHolder {

    final ContactSelectAdapter owner;

    HeaderViewHolder(ContactSelectAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
    }
}
