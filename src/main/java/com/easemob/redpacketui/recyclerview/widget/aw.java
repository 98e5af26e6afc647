package com.easemob.redpacketui.recyclerview.widget;

/**
 * Scroll listener under its short names: a(view, state) when the scroll state changes and
 * a(view, dx, dy) after a scroll.
 */
public abstract class aw extends OnScrollListener {

    public void a(RecyclerView recyclerView, int newState) {
    }

    public void a(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        a(recyclerView, dx, dy);
    }
}
