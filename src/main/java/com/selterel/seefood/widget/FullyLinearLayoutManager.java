/*
 * A LinearLayoutManager for vertical lists that never scroll on their own, so a surrounding scroll
 * view moves the list as one block.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that lays out all its items at full height and does not scroll itself, for a
 * list inside a scroll view: the scroll view scrolls the whole.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
        // Auto measuring lets a wrap_content RecyclerView take the height of all its items rather
        // than a fixed or screen height.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
