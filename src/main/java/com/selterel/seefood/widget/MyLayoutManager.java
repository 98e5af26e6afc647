/*
 * Measures and places every item in order, wrapping to a new row when the next one would pass the
 * right padding; each row is as tall as its tallest item including margins. All items are attached
 * on every layout pass and none are recycled, since the list never scrolls.
 */
package com.selterel.seefood.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out as a flow, like words: left to right, continuing on a new row when one is full.
 * It does not scroll; with auto measuring the list is as tall as its rows.
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass starts again from scrap and re-places all views; the pre-layout pass adds
        // nothing.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int fullWidth = width + lp.leftMargin + lp.rightMargin;
            int fullHeight = height + lp.topMargin + lp.bottomMargin;
            // A row wraps only if it already holds an item (x > left), so an item wider than the
            // row sits alone and overflows. With a width of 300 and items 120 wide, x goes 0, 120,
            // and the third at 240 would end at 360 > 300, so it starts a new row at 0.
            if (x + fullWidth > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(view, x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + width, y + lp.topMargin + height);
            x += fullWidth;
            // Margins count toward the row height, so the next row begins below the tallest item's
            // bottom margin.
            rowHeight = Math.max(rowHeight, fullHeight);
        }
    }
}
