/*
 * Restarts a publisher's CPU and frame-rate check loop on its own background thread. Any handler
 * and thread already held in the publisher's fields are torn down, the three kinds of check state
 * are cleared, and then a new thread is started whose handler is sent message 1.
 */
package com.tencent.rtmp;

import android.os.HandlerThread;

final class CpuFpsRestartTask implements Runnable {
    final LivePublisherCore publisher;
    
    CpuFpsRestartTask(LivePublisherCore publisher) {
        this.publisher = publisher;
    }
    
    @Override
    public final void run() {
        // Tear down any running check thread before starting a fresh one
        if (publisher.cpuFpsHandler != null) {
            publisher.cpuFpsHandler.removeCallbacksAndMessages(null);
            publisher.cpuFpsHandler = null;
        }
        if (publisher.cpuFpsThread != null) {
            publisher.cpuFpsThread.quit();
            publisher.cpuFpsThread = null;
        }
        LivePublisherCore.clearCpuCheckState(publisher);
        LivePublisherCore.clearFpsCheckState(publisher);
        LivePublisherCore.clearEncodeCheckState(publisher);
        // The thread must be started before getLooper() is called, since the handler needs the
        // looper of a running thread.
        publisher.cpuFpsThread = new HandlerThread("SWEncCheckCpuFps");
        publisher.cpuFpsThread.start();
        publisher.cpuFpsHandler = new CpuFpsHandler(publisher, publisher.cpuFpsThread.getLooper());
        publisher.cpuFpsHandler.sendEmptyMessage(1);
    }
}
