/*
 * A ViewFlipper that steps through the views given to setViews every three seconds, each change a
 * half-second vertical slide.
 */
package com.selterel.seefood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A vertical marquee: shows the given views one after the other, each sliding up out as the next
 * slides in.
 */
public class RxTextViewVerticalMore extends ViewFlipper {

    /**
     * Milliseconds between flips, counted by ViewFlipper; the 500ms slide takes place within this
     * time.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public RxTextViewVerticalMore(Context context) {
        this(context, null);
    }

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Offsets are fractions of the view's own height: the incoming view starts one height
        // below and ends in place, and the outgoing one moves from its place to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the shown views and starts scrolling through them (a single view just stays).
     */
    public void setViews(List<View> views) {
        // Stopping first keeps the flip timer from running over an emptied flipper; a null or
        // empty list leaves it blank and stopped.
        stopFlipping();
        removeAllViews();
        if (views == null || views.isEmpty()) {
            return;
        }
        for (View view : views) {
            addView(view);
        }
        // With a single view there is nothing to flip to, so it just stays.
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
