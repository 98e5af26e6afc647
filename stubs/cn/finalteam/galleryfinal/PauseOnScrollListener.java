// Stand-in for GalleryFinal's PauseOnScrollListener: pause()/resume() are for stopping image
// loads while a photo grid scrolls. The stand-in's picking happens in the system's screens, so
// it never scrolls a grid of its own; getActivity() is the activity GalleryFinal was set up with.
package cn.finalteam.galleryfinal;

import android.app.Activity;

/**
 * It implements no scroll listener, unlike the library class, so nothing in this code calls
 * pause() or resume().
 */
public abstract class PauseOnScrollListener {

    final boolean pauseOnScroll;
    final boolean pauseOnFling;
    Activity activity;

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    public abstract void pause();

    public abstract void resume();

    public Activity getActivity() {
        return activity;
    }
}
