/*
 * Holds the label view of the list footer row that SentSummaryAdapter creates for item type 2,
 * found once when the holder is built.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

class SentFooterViewHolder extends RecyclerView.ViewHolder {

    TextView label;

    SentFooterViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    private void bindViews(View itemView) {
        label = (TextView) itemView.findViewById(IdRes3.footer_label);
    }
}
