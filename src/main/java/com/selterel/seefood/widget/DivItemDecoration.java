/*
 * getItemOffsets reserves divHeight pixels below each item, and onDraw paints a rectangle into
 * that gap. Both use hasDivider, so reserved space and drawing always agree. Only adapter position
 * 0 counts as the header, and only when hasHead is set.
 */
package com.selterel.seefood.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A grey line of the given height (pixels) under each item of a list, except under the header
 * when the list has one.
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private final int divHeight;
    private final boolean hasHead;
    private final Paint paint = new Paint();

    public DivItemDecoration(int divHeight, boolean hasHead) {
        this.divHeight = divHeight;
        this.hasHead = hasHead;
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // A view with no adapter position (-1), such as one being removed, is not position 0 and
        // so gets a divider.
        return !(hasHead && parent.getChildAdapterPosition(view) == 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? divHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width inside its horizontal padding, not the width of the
        // item.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap reserved by getItemOffsets begins below the child's bottom margin, so
            // drawing starts there.
            int top = child.getBottom() + params.bottomMargin;
            // onDraw runs before the children draw, so a child overlapping the gap covers the
            // line.
            c.drawRect(left, top, right, top + divHeight, paint);
        }
    }
}
