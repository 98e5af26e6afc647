/*
 * Shows one side at a time through visibility. A flip runs two half-turns in sequence: the
 * outgoing side rotates from 0 to 90 degrees and is hidden, then the incoming side is shown at -90
 * and rotates to 0. flipping blocks new flips until the second half ends. mFlipState switches
 * before the animation starts, so getCurrentFlipState reports the target side during the turn.
 */
package com.selterel.seefood.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card with two sides: its second child is the front, shown first, and its first child the
 * back. flipTheView turns the card over around its vertical axis.
 */
public class EasyFlipView extends FrameLayout {

    /**
     * In milliseconds for the whole flip; each half takes half of it, 200 ms.
     */
    private static final int FLIP_DURATION = 400;

    public enum FlipState {
        FRONT_SIDE,
        BACK_SIDE
    }

    private FlipState mFlipState = FlipState.FRONT_SIDE;
    private boolean flipEnabled = true;
    /**
     * True from the start of a flip until its second half ends.
     */
    private boolean flipping;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the starting state once the inflated children exist. Children added later in
        // code are not covered by this.
        showSide();
        // Scaling by screen density gives the rotation the same perspective on every screen.
        float distance = 8000 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setCameraDistance(distance);
        }
    }

    private View getFrontLayout() {
        // FrameLayout draws child 1 above child 0. The order of the children therefore decides
        // which side is the front.
        return getChildAt(1);
    }

    private View getBackLayout() {
        return getChildAt(0);
    }

    private void showSide() {
        // With fewer than two children there is nothing to swap.
        if (getChildCount() < 2) {
            return;
        }
        boolean front = mFlipState == FlipState.FRONT_SIDE;
        getFrontLayout().setVisibility(front ? VISIBLE : GONE);
        getBackLayout().setVisibility(front ? GONE : VISIBLE);
    }

    /**
     * Turns the card to its other side, unless flipping is disabled or a flip is under way. The
     * state changes at once; the animation follows.
     */
    public void flipTheView() {
        if (!flipEnabled || flipping || getChildCount() < 2) {
            return;
        }
        // out and in are picked from the state as it was before the switch on the next lines.
        final View out = mFlipState == FlipState.FRONT_SIDE ? getFrontLayout() : getBackLayout();
        final View in = mFlipState == FlipState.FRONT_SIDE ? getBackLayout() : getFrontLayout();
        mFlipState = mFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        flipping = true;
        ObjectAnimator turnOut = ObjectAnimator.ofFloat(out, View.ROTATION_Y, 0f, 90f);
        turnOut.setDuration(FLIP_DURATION / 2);
        turnOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(GONE);
                // Resetting the rotation makes this side start upright when a later flip turns it
                // out again.
                out.setRotationY(0f);
                // The incoming side starts edge-on at -90 degrees, so it appears to carry on the
                // same turn.
                in.setRotationY(-90f);
                in.setVisibility(VISIBLE);
                ObjectAnimator turnIn = ObjectAnimator.ofFloat(in, View.ROTATION_Y, -90f, 0f);
                turnIn.setDuration(FLIP_DURATION / 2);
                turnIn.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flipping = false;
                    }
                });
                turnIn.start();
            }
        });
        turnOut.start();
    }

    /**
     * While disabled, flipTheView does nothing.
     */
    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    public FlipState getCurrentFlipState() {
        return mFlipState;
    }
}
