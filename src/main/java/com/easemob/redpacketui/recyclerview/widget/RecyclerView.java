package com.easemob.redpacketui.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The red-packet UI's RecyclerView: the support RecyclerView under the short method names the
 * screens call. a(boolean) sets a fixed size, the other a(...) overloads set the layout manager
 * and adapter, or add a scroll or touch listener.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void a(boolean hasFixedSize) {
        setHasFixedSize(hasFixedSize);
    }

    public void a(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    public void a(android.support.v7.widget.RecyclerView.Adapter adapter) {
        setAdapter(adapter);
    }

    public void a(android.support.v7.widget.RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    public void a(OnItemTouchListener listener) {
        addOnItemTouchListener(listener);
    }

    public void a(ItemAnimator animator) {
        setItemAnimator(animator);
    }

    /**
     * Adapter whose a() is the item count and a_(position) the view type of a position.
     */
    public abstract static class Adapter<VH extends android.support.v7.widget.RecyclerView.ViewHolder>
            extends android.support.v7.widget.RecyclerView.Adapter<VH> {

        public int a() {
            return getItemCount();
        }

        public int a_(int position) {
            return getItemViewType(position);
        }
    }
}
