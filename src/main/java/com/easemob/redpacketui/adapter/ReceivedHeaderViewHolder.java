/*
 * Caches the views of the header row that ReceivedSummaryAdapter creates for item type 0.
 * bindHeaderItem puts the adapter's title in titleText, the item's totalCount in countText and its
 * totalMoney in amountText, and loads the circular avatar.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class ReceivedHeaderViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    TextView countText;
    TextView amountText;
    ImageView avatar;


    ReceivedHeaderViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View itemView) {
        titleText = (TextView) itemView.findViewById(IdRes3.title);
        countText = (TextView) itemView.findViewById(IdRes3.received_count);
        amountText = (TextView) itemView.findViewById(IdRes3.received_money);
        avatar = (ImageView) itemView.findViewById(IdRes3.avatar);

        
    }
}
