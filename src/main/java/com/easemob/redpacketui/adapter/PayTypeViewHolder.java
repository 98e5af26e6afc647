/*
 * Caches the views of one payment-method row for PayTypeAdapter.bindPayType, looked up once at
 * construction. rootView is the row itself, so bindPayType can switch clickability of the whole
 * row.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.ViewHolder;

class PayTypeViewHolder extends ViewHolder {
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    ImageView checkView;
    View expandView;
    View rootView;


    PayTypeViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        this.rootView = itemView;
        iconView = (ImageView) itemView.findViewById(IdRes3.payTypeIcon);
        titleView = (TextView) itemView.findViewById(IdRes3.payTypeTitle);
        subtitleView = (TextView) itemView.findViewById(IdRes3.payTypeSubtitle);
        checkView = (ImageView) itemView.findViewById(IdRes3.payTypeCheck);
        // Kept as a plain View because bindPayType only changes its visibility.
        expandView = itemView.findViewById(IdRes3.payTypeExpand);
    }
}
