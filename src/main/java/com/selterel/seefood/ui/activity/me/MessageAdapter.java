/*
 * Supplies the message list with a fixed number of rows inflated from message_item. Every row
 * opens MessageDetail when tapped.
 */
package com.selterel.seefood.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.utils.UiUtils;

class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> implements View.OnClickListener {
    MessageActivity activity;

    MessageAdapter(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item, viewGroup, false);

        MessageViewHolder messageViewHolder = new MessageViewHolder(this, view);
        // The adapter itself is the click listener for every row, and onClick ignores which row
        // was tapped, so all rows open the same screen.
        view.setOnClickListener(this);
        // These holders are never returned to the recycled pool, so each row keeps the view it was
        // created with.
        messageViewHolder.setIsRecyclable(false);
        return messageViewHolder;
    }



    @Override
    public void onBindViewHolder(MessageViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always has eight rows whatever the activity holds.
        return 8;
    }

    @Override
    public void onClick(View v) {
        UiUtils.openActivity(activity, MessageDetail.class, null);
    }
}
