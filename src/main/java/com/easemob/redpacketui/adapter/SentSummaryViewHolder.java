/*
 * Caches the views of the summary header row that SentSummaryAdapter creates for item type 0.
 * bindSentSummary writes the title, the sent count into countText, the total money into amountText
 * and bestCount into bestCountText, and loads the avatar when a URL was given.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class SentSummaryViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    TextView countText;
    TextView amountText;
    ImageView avatar;
    TextView bestCountText;

    SentSummaryViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View itemView) {
        titleText = (TextView) itemView.findViewById(IdRes3.title);
        countText = (TextView) itemView.findViewById(IdRes3.sent_count);
        amountText = (TextView) itemView.findViewById(IdRes3.sent_money);
        avatar = (ImageView) itemView.findViewById(IdRes3.avatar);
        bestCountText = (TextView) itemView.findViewById(IdRes3.best_count);

    }
}
