/*
 * Adds only a public constructor that passes the row's root view up to the support holder.
 */
package com.easemob.redpacketui.recyclerview.widget;

import android.view.View;

/**
 * Top-level name of the list's view holder ({@link RecyclerView.ViewHolder}).
 */
public abstract class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
