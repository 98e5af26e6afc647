/*
 * Caches five text views of a detail row, looked up once by identifier when the holder is
 * constructed. Each lookup is cast to TextView, so the layout must use that type for every
 * identifier.
 */
package com.easemob.redpacketui.adapter;

import android.view.View;
import android.widget.TextView;

import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.recyclerview.widget.ViewHolder;

class DetailViewHolder extends ViewHolder {
    TextView nameView;
    TextView typeView;
    TextView tipView;
    TextView numberView;
    TextView limitView;

    DetailViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        this.nameView = (TextView) itemView.findViewById(IdRes3.detailName);
        this.typeView = (TextView) itemView.findViewById(IdRes3.detailType);
        this.tipView = (TextView) itemView.findViewById(IdRes3.detailTip);
        this.numberView = (TextView) itemView.findViewById(IdRes3.detailNumber);
        this.limitView = (TextView) itemView.findViewById(IdRes3.detailLimit);
    }
}
