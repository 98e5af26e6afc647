/*
 * Holds one message row's view together with the adapter that created it.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MessageViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;

     public MessageViewHolder(MessageAdapter adapter,View itemView) {
         super(itemView);
         this.adapter = adapter;
     }
 }
