/*
 * Caches the views of one received-packet row that RedPacketHistoryAdapter creates for item type
 * 1. bindReceivedViewHolder fills the name, amount, date and circular avatar. It shows bestIcon, a
 * TextView used as a tag, only for a rand packet flagged isBest.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class ReceivedPacketViewHolder extends RecyclerView.ViewHolder {
    ImageView avatar;
    TextView recipientName;
    TextView dateText;
    TextView amountText;
    TextView bestIcon;


    ReceivedPacketViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View itemView) {
        avatar = (ImageView) itemView.findViewById(IdRes3.recipient_avatar);
        recipientName = (TextView) itemView.findViewById(IdRes3.recipient_name);
        dateText = (TextView) itemView.findViewById(IdRes3.date);
        amountText = (TextView) itemView.findViewById(IdRes3.amount);
        bestIcon = (TextView) itemView.findViewById(IdRes3.best_tag);

    }
}
