/*
 * A one-method callback that RecyclerItemClickListener calls once for each tapped row.
 */
package com.easemob.redpacketui.callback;

import android.view.View;

/**
 * Told which list row was tapped: the row's view and its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
