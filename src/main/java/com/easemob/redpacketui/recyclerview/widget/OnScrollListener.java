/*
 * Each support callback casts its list to the red-packet RecyclerView and forwards it to an
 * overload that subclasses override. Added to any other list, that cast throws ClassCastException.
 */
package com.easemob.redpacketui.recyclerview.widget;

/**
 * Scroll listener that hands the red-packet {@link RecyclerView} to its callbacks. The list it
 * is added to must be one, as every list of the red-packet UI is.
 */
public abstract class OnScrollListener extends android.support.v7.widget.RecyclerView.OnScrollListener {

    /**
     * Does nothing by default; subclasses override only the callbacks they need.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(android.support.v7.widget.RecyclerView recyclerView, int newState) {
        // The cast succeeds only for the red-packet RecyclerView subclass.
        onScrollStateChanged((RecyclerView) recyclerView, newState);
    }

    @Override
    public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
        onScrolled((RecyclerView) recyclerView, dx, dy);
    }
}
