/*
 * Turns SwipeRefreshLayout's single refresh callback into a two-method listener and adds a bottom
 * load signal taken from nested scrolling. The loading flag is the only added state: it is set
 * when a load is reported and cleared only by the caller through setLoading(false).
 */
package com.selterel.seefood.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pull-to-refresh layout that also reports when its content is scrolled past its end: pulling
 * down from the top calls onRefresh(TOP), scrolling on at the bottom calls onLoad(BOTTOM). Each
 * is reported once until setRefreshing(false) / setLoading(false).
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener mListener;
    private boolean loading;

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads rather than overrides the parent's setter, since it takes a different
     * listener type; the parent's refresh is forwarded as onRefresh with TOP's ordinal.
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        mListener = listener;
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh(SwipyRefreshLayoutDirection.TOP.ordinal());
                }
            }
        });
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // dyUnconsumed > 0 means the child was asked to scroll down further than it could, and
        // canScrollVertically(1) false confirms it is at its end. Nothing is reported while a top
        // refresh runs or a load is still pending.
        if (dyUnconsumed > 0 && !loading && !isRefreshing() && mListener != null
                && !target.canScrollVertically(1)) {
            // Set before calling the listener, so further nested scrolls during onLoad do not
            // report again.
            loading = true;
            mListener.onLoad(SwipyRefreshLayoutDirection.BOTTOM.ordinal());
        }
    }

    /**
     * Ends (or marks) loading at the bottom.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public interface OnRefreshListener {
        /**
         * @param direction SwipyRefreshLayoutDirection's value: 0 top
         */
        void onRefresh(int direction);

        /**
         * @param direction SwipyRefreshLayoutDirection's value: 1 bottom
         */
        void onLoad(int direction);
    }
}
