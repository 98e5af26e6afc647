/*
 * Sends each scroll change of the page to exactly one of the listener's three methods: end of
 * page, top of page, or otherwise a plain change.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A web view that reports its scrolling: every change, and reaching the top or the end of the
 * page.
 */
public class ScrollWebView extends MyWebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        // The page's height on screen: its content height scaled like the content.
        float webContentHeight = getContentHeight() * getScale();
        // Bottom edge of the visible part in the same scaled pixels: content 2000 at scale 1.5 is
        // 3000, and a height of 800 plus a scrollY of 2200 also reaches 3000, so the end is
        // reported.
        float webNowHeight = getHeight() + getScrollY();
        // Being within one pixel counts as the end, allowing for float rounding; this is checked
        // before the top, so a page that exactly fits the view at scroll 0 is reported as end, not
        // top.
        if (Math.abs(webContentHeight - webNowHeight) < 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
