/*
 * Connects the gallery library's PauseOnScrollListener to Glide: when the base class calls pause
 * or resume, according to the two flags passed to super, Glide requests for the listener's
 * activity are stopped or restarted.
 */
package com.selterel.seefood.listener;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.bumptech.glide.Glide;

public class GlidePauseOnScrollListener extends PauseOnScrollListener {
    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void pause() {

        // getActivity comes from the base class, so this call is made only after that class has an
        // activity to return.
        Glide.with(getActivity()).pauseRequests();
    }

    @Override
    public void resume() {
        Glide.with(getActivity()).resumeRequests();
    }
}
