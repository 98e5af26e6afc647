/*
 * Holds the one text view that BankListAdapter.bindText fills with a province, city or branch
 * name; it is looked up once, when the holder is built.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.ViewHolder;

class TitleViewHolder extends ViewHolder {
    TextView textView;

    TitleViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        this.textView = (TextView) itemView.findViewById(IdRes3.bankItemText);
    }
}
