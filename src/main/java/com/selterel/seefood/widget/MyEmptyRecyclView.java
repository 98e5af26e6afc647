package com.selterel.seefood.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MyEmptyRecyclView extends RecyclerView {
    private static final String TAG = "EmptyRecyclView";
    public MyEmptyRecyclView(Context context) {
        super(context);
    }

    public MyEmptyRecyclView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEmptyRecyclView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only full changes, inserts and removals recheck emptiness. Item changes and moves keep the
     * count, so they are not overridden.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmptyView();
        }

        @Override
        //添加新的数据的时候，也就是插入数据
        public void onItemRangeInserted(int positionStart, int itemCount) {
            Log.i(TAG,"onItemRangeInserted"+itemCount);
            checkEmptyView();
        }

        @Override
        //移除的时候
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmptyView();
        }
    };

    /**
     * Where we decide to show or hide emptyView.
     * We consider the case when the data set changes.
     */
    final void checkEmptyView() {
        // The list and emptyView are always shown opposite to each other. With no emptyView set
        // nothing is touched, and the list keeps its own visibility.
        if (emptyView != null && getAdapter() != null) {
            final boolean isEmpty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
            setVisibility(isEmpty ? GONE : VISIBLE);
        }
        // Having no adapter counts as empty.
        if (emptyView != null && getAdapter() == null) {
            emptyView.setVisibility(VISIBLE);
            setVisibility(GONE);
        }
    }
    private View emptyView;

    /**
     * Setup the backing adapter.
     * The data observer is moved from the old adapter to the new one.
     * @param adapter the new adapter.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Taking the observer off the old adapter keeps its later changes from toggling this
            // view.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Checks right away so the state is correct without waiting for a data change.
        checkEmptyView();
    }

    /**
     * Set the view to show if the backing adapter for this view is empty.
     * @param emptyView the view shown when there is no adapter or no data
     */
    public void setEmptyView(View emptyView) {
        // Can be called before or after setAdapter, since either order ends in a check.
        this.emptyView = emptyView;
        checkEmptyView();
    }
}
