/*
 * Wraps the footer row that RedPacketHistoryAdapter creates for item type 2; the adapter binds
 * nothing into it.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;

import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    PlaceholderViewHolder(View view) {
        super(view);
        setUp(view);
    }

    private void setUp(View itemView) {

    }
}
