/*
 * Gives every circle action the same path: each public method passes its listener to
 * requestServer, which posts a success call with a null result to the main thread.
 */
package com.selterel.seefood.mvp.modle;

import android.os.Handler;
import android.os.Looper;

import com.selterel.seefood.listener.IDataRequestListener;

/**
 * The circle presenter's model. The requests to the server for a like, a comment or a deletion
 * are made by the screens' update2... methods, which the presenter calls when the model reports
 * success; so each step here only hands the action on, reporting success on the main thread after
 * the current event.
 */
public class CircleModel {

    /**
     * Bound to the main looper, so loadSuccess always runs on the UI thread, even when a method is
     * called from a background thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addFavort(IDataRequestListener listener) {
        requestServer(listener);
    }

    public void deleteFavort(IDataRequestListener listener) {
        requestServer(listener);
    }

    public void addComment(IDataRequestListener listener) {
        requestServer(listener);
    }

    public void deleteComment(IDataRequestListener listener) {
        requestServer(listener);
    }

    public void deleteCircle(IDataRequestListener listener) {
        requestServer(listener);
    }

    /**
     * Posting rather than calling directly means the listener runs after the current event
     * finishes, so the caller completes its own work first; the listener must accept a null result
     * and is never told of an error.
     */
    private void requestServer(final IDataRequestListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.loadSuccess(null);
            }
        });
    }
}
