/*
 * Remembers the last video size seen for each tag and raises event 2009 when it changes.
 * updateSize compares the new size with the stored one, treating an unknown tag as 0*0. On any
 * difference it stores a new VideoSize, logs the change, and sends the width and height through
 * TXRtmpApi.onPushEvent. clearSize forgets a tag, so its next reported size counts as a change.
 */
package com.tencent.rtmp;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public final class VideoSizeTracker {
    private static ConcurrentHashMap<String, VideoSize> sizes = new ConcurrentHashMap<String, VideoSize>();
    
    public static VideoSize getSize(String tag) {
        return tag == null || tag.isEmpty() ? null : sizes.get(tag);
    }
    
    public static void updateSize(String tag, int width, int height) {
        if (tag == null || tag.isEmpty()) {
            return;
        }
        int oldWidth;
        int oldHeight;
        if (sizes.containsKey(tag)) {
            VideoSize oldSize = sizes.get(tag);
            oldWidth = oldSize.width;
            oldHeight = oldSize.height;
        } else {
            // For example, a new tag first reported at 0*0 matches these defaults and sends no
            // event, while a first report of 1280*720 sends one.
            oldHeight = 0;
            oldWidth = 0;
        }
        if (oldWidth != width || oldHeight != height) {
            TXLog.i("com.tencent.rtmp.TXVideoSizeChangeObserver", "video size change. old:[" + oldWidth + "*" + oldHeight + "], new:[" + width + "*" + height + "]");
            sizes.put(tag, new VideoSize(width, height));
            Bundle bundle = new Bundle();
            bundle.putString("EVT_DESCRIPTION", "分辨率改变");
            bundle.putInt("EVT_PARAM1", width);
            bundle.putInt("EVT_PARAM2", height);
            TXRtmpApi.onPushEvent(tag, false, 2009, bundle);
        }
    }
    
    public static void clearSize(String tag) {
        if (tag == null || tag.isEmpty()) {
            return;
        }
        sizes.remove(tag);
    }
}
