// Stand-in for Glide 3's RequestManager: starts loads for one context; while paused, new loads
// wait until resumeRequests.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {

    final Context context;
    private final Activity activity;
    private boolean paused;
    private final List<Runnable> waiting = new ArrayList<>();

    RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /** model: a URL or path String, a resource id, a File, a Uri, a URL or bytes. */
    public DrawableTypeRequest load(Object model) {
        return new DrawableTypeRequest(new Load(this, model));
    }

    public void pauseRequests() {
        // Only loads started later wait; running ones go on, while Glide 3 also pauses running
        // requests and restarts them on resume.
        paused = true;
    }

    public void resumeRequests() {
        paused = false;
        for (Runnable work : waiting) {
            Glide.WORKERS.execute(work);
        }
        waiting.clear();
    }

    void start(Runnable work) {
        if (paused) {
            waiting.add(work);
        } else {
            Glide.WORKERS.execute(work);
        }
    }

    /** True once the activity the loads were for has been destroyed. */
    boolean gone() {
        return activity != null && activity.isDestroyed();
    }
}
