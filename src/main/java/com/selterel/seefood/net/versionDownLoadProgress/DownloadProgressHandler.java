/*
 * Moves download progress from the network thread to the main thread. sendProgress posts each
 * report to a Handler on the main looper, and the subclass's onProgress then runs there, in the
 * order the reports were posted.
 */
package com.selterel.seefood.net.versionDownLoadProgress;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives the progress of a download made through ProgressHelper, on the main thread, so it may
 * update a progress dialog.
 */
public abstract class DownloadProgressHandler {

    /**
     * Bound to the main looper whatever thread builds the handler, so onProgress never runs on the
     * reading thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param bytesRead     bytes received so far
     * @param contentLength bytes of the whole file
     * @param done          whether the download has finished
     */
    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);

    /**
     * Hands the progress to onProgress on the main thread.
     */
    void sendProgress(final long bytesRead, final long contentLength, final boolean done) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(bytesRead, contentLength, done);
            }
        });
    }
}
