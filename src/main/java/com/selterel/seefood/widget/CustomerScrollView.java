/*
 * Changes only touch interception. On a down event it records the start point and lets ScrollView
 * set up its own drag state, and it never intercepts. On a move it takes the gesture once vertical
 * travel passes the touch slop and exceeds horizontal travel; from then on ScrollView scrolls and
 * the child gets a cancel. Other actions go to ScrollView's own logic.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A scroll view that takes every vertical drag for itself, so the lists inside it do not scroll
 * on their own; horizontal drags still reach them.
 */
public class CustomerScrollView extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public CustomerScrollView(Context context) {
        this(context, null);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // super runs so ScrollView records the down state it needs if it later takes over
                // the drag. Its result is ignored, so the down always reaches the children.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // For example, with a slop of 24: dx 10 and dy 30 is intercepted, while dx 40 and
                // dy 30 is left to the child.
                if (dy > touchSlop && dy > dx) {
                    return true;
                }
                // Returning false here also skips ScrollView's own move check, so short or
                // sideways moves stay with the child.
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
