/*
 * Wraps the divider row view that RedPacketHistoryAdapter creates for item type 3; it keeps no
 * child view references.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;

import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class DividerViewHolder extends RecyclerView.ViewHolder {

    DividerViewHolder(View view) {
        super(view);
        setUp(view);
    }

    private void setUp(View itemView) {

    }
}
