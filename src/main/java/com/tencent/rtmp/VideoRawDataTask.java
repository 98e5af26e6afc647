/*
 * Delivers the frame stored for one tag to that tag's listener, together with the width, height
 * and fourth value captured when the dispatch was posted. The frame is removed from the shared map
 * before the listener is looked up, so it is used up even when no listener is registered.
 */
package com.tencent.rtmp;

import java.lang.ref.WeakReference;

final class VideoRawDataTask implements Runnable {
    final String key;
    final int width;
    final int height;
    final int rotation;
    
    VideoRawDataTask(String key, int width, int height, int rotation) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
    
    @Override
    public final void run() {
        if (VideoRawDataDispatcher.frames != null && VideoRawDataDispatcher.frames.containsKey(key)) {
            byte[] bs = VideoRawDataDispatcher.frames.remove(key);
            if (VideoRawDataDispatcher.listeners != null && VideoRawDataDispatcher.listeners.containsKey(key)) {
                WeakReference<TXLivePlayer.ITXVideoRawDataListener> reference = VideoRawDataDispatcher.listeners.get(key);
                TXLivePlayer.ITXVideoRawDataListener listener = reference.get();
                // The two-argument remove drops the entry only if it still holds this same
                // reference, so a listener registered for the tag in the meantime is kept.
                if (listener != null) {
                    listener.onVideoRawDataAvailable(bs, width, height, rotation);
                } else {
                    // The listener has been garbage collected
                    VideoRawDataDispatcher.listeners.remove(key, reference);
                }
            }
        }
    }
}
