/*
 * Caches the views of one per-packet row that SentSummaryAdapter creates for item type 1.
 * bindReceivedSummary fills the recipient, amount, date and message, shows typeIcon for rand or
 * member packets and loads a circular avatar.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class ReceivedSummaryViewHolder extends RecyclerView.ViewHolder {
    TextView recipientName;
    TextView amountText;
    TextView dateText;
    TextView messageText;
    ImageView avatar;
    ImageView typeIcon;

    ReceivedSummaryViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View itemView) {
        recipientName = (TextView) itemView.findViewById(IdRes3.recipient_name);
        amountText = (TextView) itemView.findViewById(IdRes3.amount);
        dateText = (TextView) itemView.findViewById(IdRes3.date);
        messageText = (TextView) itemView.findViewById(IdRes3.message);
        avatar = (ImageView) itemView.findViewById(IdRes3.item_avatar);
        typeIcon = (ImageView) itemView.findViewById(IdRes3.item_type_icon);

      
    }
}
