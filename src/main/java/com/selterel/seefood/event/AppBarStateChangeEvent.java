package com.selterel.seefood.event;

import android.support.design.widget.AppBarLayout;

/**
 * Tells when an AppBarLayout becomes fully expanded, fully collapsed, or leaves either (idle);
 * onStateChanged is called once per change, not per scroll step.
 */
public abstract class AppBarStateChangeEvent implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset between the two ends reports nothing, while a first offset
     * of 0 reports EXPANDED.
     */
    private AppBarStateChangeEvent$State mCurrentState = AppBarStateChangeEvent$State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarStateChangeEvent$State state;
        // The offset becomes negative as the bar collapses, so its absolute value is compared with
        // the full scroll range. With a range of 300, an offset of -300 gives COLLAPSED and -120
        // gives IDLE.
        if (verticalOffset == 0) {
            state = AppBarStateChangeEvent$State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = AppBarStateChangeEvent$State.COLLAPSED;
        } else {
            state = AppBarStateChangeEvent$State.IDLE;
        }
        if (state != mCurrentState) {
            // Updated before the callback, so the callback already sees the new state as current.
            mCurrentState = state;
            onStateChanged(appBarLayout, state, verticalOffset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeEvent$State state, int verticalOffset);
}
