/*
 * Caches the views of one packet row that RedPacketHistoryAdapter creates for item type 0.
 * bindSentViewHolder sets the sender name and greeting and shows amountText with amountLabel only
 * when myAmount is present. It also toggles typeIcon by packet type and writes the status line and
 * circular avatar.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class SentPacketViewHolder extends RecyclerView.ViewHolder {
    TextView senderName;
    TextView greetingText;
    TextView amountText;
    TextView statusText;
    ImageView avatar;
    TextView amountLabel;

    ImageView typeIcon;

    SentPacketViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View itemView) {
        senderName = (TextView) itemView.findViewById(IdRes3.sender_name);
        greetingText = (TextView) itemView.findViewById(IdRes3.greeting);
        statusText = (TextView) itemView.findViewById(IdRes3.status);
        amountText = (TextView) itemView.findViewById(IdRes3.my_amount);
        avatar = (ImageView) itemView.findViewById(IdRes3.avatar);
        amountLabel = (TextView) itemView.findViewById(IdRes3.amount_label);
        typeIcon = (ImageView) itemView.findViewById(IdRes3.type_icon);

    }
}
