/*
 * Stops the publisher's CPU and frame-rate check loop by clearing the check state, dropping the
 * handler's queued messages and quitting its thread. Both fields are set to null so that a later
 * restart task finds nothing left to tear down.
 */
package com.tencent.rtmp;

final class CpuFpsStopTask implements Runnable {
    final LivePublisherCore publisher;
    
    CpuFpsStopTask(LivePublisherCore publisher) {
        this.publisher = publisher;
    }
    
    @Override
    public final void run() {
        LivePublisherCore.clearCpuCheckState(publisher);
        LivePublisherCore.clearFpsCheckState(publisher);
        LivePublisherCore.clearEncodeCheckState(publisher);
        if (publisher.cpuFpsHandler != null) {
            publisher.cpuFpsHandler.removeCallbacksAndMessages(null);
            publisher.cpuFpsHandler = null;
        }
        if (publisher.cpuFpsThread != null) {
            publisher.cpuFpsThread.quit();
            publisher.cpuFpsThread = null;
        }
    }
}
