/*
 * Passes raw video frames to per-tag listeners on the main thread. Frames and listeners live in
 * two static maps keyed by tag. addVideoRawData stores the latest frame and also hands it to
 * TXRtmpApi, while dispatchVideoRawData posts a VideoRawDataTask that later takes the frame out
 * and delivers it. Listeners are held through weak references, so registering one does not keep it
 * alive.
 */
package com.tencent.rtmp;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoRawDataDispatcher {
    /**
     * Both maps are created lazily and stay null until first used, so every reader checks for
     * null.
     */
    static ConcurrentHashMap<String, WeakReference<TXLivePlayer.ITXVideoRawDataListener>> listeners;
    static ConcurrentHashMap<String, byte[]> frames;
    private static Handler handler;
    
    public static void removeVideoRawData(String tag) {
        if (tag == null || tag.isEmpty() || listeners == null || !listeners.containsKey(tag)) {
            return;
        }
        listeners.remove(tag);
    }
    
    public static void dispatchVideoRawData(String tag, int width, int height, int format) {
        if (tag == null || tag.isEmpty()) {
            return;
        }
        if (handler == null) {
            // The handler is built on the first dispatch and bound to the main looper, so
            // deliveries run on the main thread.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new VideoRawDataTask(tag, width, height, format));
    }
    
    public static void setVideoRawDataListener(String tag, TXLivePlayer.ITXVideoRawDataListener listener) {
        if (tag == null || tag.isEmpty() || listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ConcurrentHashMap<String, WeakReference<TXLivePlayer.ITXVideoRawDataListener>>();
        }
        listeners.put(tag, new WeakReference<TXLivePlayer.ITXVideoRawDataListener>(listener));
    }
    
    public static void addVideoRawData(String tag, byte[] data) {
        if (tag == null || tag.isEmpty() || data == null || data.length == 0) {
            return;
        }
        if (frames == null) {
            frames = new ConcurrentHashMap<String, byte[]>();
        }
        // A new frame for a tag replaces any frame not yet delivered, so only the newest frame is
        // kept.
        frames.put(tag, data);
        TXRtmpApi.addVideoRawData(tag, data);
    }
}
