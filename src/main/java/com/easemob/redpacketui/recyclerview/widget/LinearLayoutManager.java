package com.easemob.redpacketui.recyclerview.widget;

import android.content.Context;

/**
 * Vertical linear layout manager. k() is the adapter position of the last visible item, and
 * b(boolean) switches auto-measuring, which lets a list sized wrap_content measure its items.
 */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public int k() {
        return findLastVisibleItemPosition();
    }

    public void b(boolean enabled) {
        setAutoMeasureEnabled(enabled);
    }
}
