/*
 * RecyclerView that reports scroll milestones from onScrolled through three listener interfaces:
 * reaching the top, scrolling down while at neither edge, and showing the last item. Bottom
 * loading is gated by two flags: canLoading switches it off entirely, while isLoading is set when
 * the bottom listener fires and must be reset through setLoading(false) before it can fire again.
 * The other overrides only delegate to RecyclerView.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 仅适用于使用LinearLayoutManager的情况。
 */
public class MyScrollListenerRecyclerView extends RecyclerView {
    private boolean isLoading = false;  //判断是否加载，当加载完成isLoading为false
    private boolean canLoading = true;  //是否关闭滚动监听

    /**
     * Read during field initialization, when no layout manager may be set yet; onScrolled fetches
     * it again while it is still null.
     */
    private LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
    private Adapter adapter = getAdapter();
    public MyScrollListenerRecyclerView(Context context) {
        super(context);
    }

    public MyScrollListenerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void notifySubtreeAccessibilityStateChanged(View parent, View child,int changeType) {
        super.notifySubtreeAccessibilityStateChanged(parent, child,changeType);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

@Override
public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);

}

    /**
     * 滚动到顶部、向下滚动和滚动到底部时分别通知对应的监听
     */
    @Override
    public void onScrolled(int dx, int dy) {
        int itemCount = 0;
        super.onScrolled(dx, dy);
        // Being unable to scroll up means the list is at its top; this fires on every scroll
        // callback while there, horizontal ones included.
        if (!canScrollVertically(-1)) {
            if (reachTopListener != null) {
                reachTopListener.reachTopListener();
            }
        } else if (canScrollVertically(1) && dy > 0 && reachUpListener != null) {
            reachUpListener.reachUpListener();
        }
        if (layoutManager == null) {
            // The cast needs a LinearLayoutManager or a subclass, since
            // findLastVisibleItemPosition comes from it.
            layoutManager = (LinearLayoutManager) getLayoutManager();
        }
        int lastVisibleItemPosition;
        if (layoutManager != null) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            itemCount = layoutManager.getItemCount();
            if (lastVisibleItemPosition == -1) {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        } else {
            // Without a layout manager the position is 0 and itemCount stays 0, so the bottom
            // check cannot match.
            lastVisibleItemPosition = 0;
        }
        //滚动到最后一项时触发加载，加载完成前不会再次触发
        if (canLoading && !isLoading && lastVisibleItemPosition == itemCount - 1 && (dx > 0 || dy > 0)
                && reachBottomListener != null) {
            // Set before the callback, so scroll events arriving while the load runs are ignored;
            // e.g. 20 items with position 19 visible and dy > 0 fires once.
            isLoading = true;
            reachBottomListener.reachBottomListener();
        }
    }

    public void setCanLoading(boolean canLoading) {
        this.canLoading = canLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setReachBottomListener(ReachBottomListener reachBottomListener) {
        this.reachBottomListener = reachBottomListener;
    }

    public void setReachTopListener(ReachTopListener reachTopListener) {
        this.reachTopListener = reachTopListener;
    }

    public void setReachUpListener(ReachUpListener reachUpListener) {
        this.reachUpListener = reachUpListener;
    }

    ReachTopListener reachTopListener;
    ReachUpListener reachUpListener;
    ReachBottomListener reachBottomListener;
    public interface ReachTopListener{
        void reachTopListener();
    }
    public interface ReachBottomListener{
        void reachBottomListener();
    }
    public interface ReachUpListener{
        void reachUpListener();
    }
}
