/*
 * Caches the views of one bank-card row so CardSelectAdapter.bindCard can fill them without
 * looking them up again. Every view is found once, in the constructor, by its identifier. The
 * casts require the card layout to use these exact view types; otherwise construction throws
 * ClassCastException.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.ViewHolder;
import com.easemob.redpacketui.widget.RPRoundCard;

class CardViewHolder extends ViewHolder {
    RPRoundCard cardView;
    TextView bankNameView;
    TextView cardNumberView;
    TextView defaultTag;
    TextView dayLimitView;
    TextView singleLimitView;
    Button confirmButton;
    LinearLayout limitLayout;

    CardViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        this.bankNameView = (TextView) itemView.findViewById(IdRes3.bankName);
        this.defaultTag = (TextView) itemView.findViewById(IdRes3.defaultTag);
        this.cardNumberView = (TextView) itemView.findViewById(IdRes3.cardNumber);
        // The card view is the custom rounded card whose colour bindCard sets and whose taps
        // toggle expansion.
        this.cardView = (RPRoundCard) itemView.findViewById(IdRes3.roundCard);

        this.dayLimitView = (TextView) itemView.findViewById(IdRes3.dayLimit);
        this.singleLimitView = (TextView) itemView.findViewById(IdRes3.singleLimit);
        this.confirmButton = (Button) itemView.findViewById(IdRes3.confirmButton);

        // The limit layout is hidden or shown by bindCard according to the card's itemType.
        this.limitLayout = (LinearLayout) itemView.findViewById(IdRes3.limitLayout);
    }
}
