/*
 * Holds the footer row of MessageAdapter: one LinearLayout, looked up by id, that the adapter
 * shows or hides and makes clickable.
 */
package com.selterel.seefood.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selterel.seefood.R;

class MessageFooterViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;
    LinearLayout llLookMoreMess;

    public MessageFooterViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        llLookMoreMess = (LinearLayout) itemView.findViewById(R.id.ll_look_more_mess);
    }
}
