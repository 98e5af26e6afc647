/*
 * ViewPager whose swiping can be switched off. With scrollable false it neither intercepts nor
 * consumes touches, so children still get them but the pager does not page by drag. Measurement is
 * the same as in ViewPager.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭左右滑动的ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Defaults to true, so paging by swipe works until setScrollable(false); a change applies to
     * the touch events that follow it.
     */
    private boolean scrollable = true;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable)
            return super.onInterceptTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrollable is false, the pager does not handle drags itself either.
        if (scrollable)
            return super.onTouchEvent(ev);
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
