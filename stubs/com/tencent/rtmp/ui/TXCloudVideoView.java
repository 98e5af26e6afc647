// Stand-in for the Tencent live player SDK (com.tencent.rtmp.ui): the view a player shows its video in. No
// video is decoded: it keeps the stream url, the log lines, the mirror and pause state, and holds the picture
// view (ui.e) that a frame would be drawn in.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXLiveConstants;

public class TXCloudVideoView extends FrameLayout {
    private e swView;
    private boolean logDisabled;
    private String streamUrl;
    private final StringBuilder logText = new StringBuilder();
    private boolean mirror;
    private boolean paused;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableLog(boolean disable) {
        logDisabled = disable;
        if (disable) {
            clearLog();
        }
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    /**
     * Adds a line for the event (its code and description) unless the log is disabled.
     */
    public void setLogText(Bundle status, Bundle event, int eventType) {
        // Lines only collect in memory and are never drawn, whereas the SDK's view can show them
        // as an on-screen overlay.
        if (logDisabled || event == null) {
            return;
        }
        logText.append(eventType).append(": ").append(event.getString(TXLiveConstants.EVT_DESCRIPTION)).append('\n');
    }

    public void clearLog() {
        logText.setLength(0);
    }

    /**
     * The picture view, made (filling this view) the first time it is asked for.
     */
    public e getSWViewView() {
        if (swView == null) {
            swView = new e(getContext());
            swView.setScaleX(mirror ? -1f : 1f);
            addView(swView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return swView;
    }

    public void refreshLastFrame() {
        if (swView != null) {
            swView.invalidate();
        }
    }

    /**
     * With true, the last picture goes: the picture view is removed.
     */
    public void clearLastFrame(boolean clearLastFrame) {
        if (clearLastFrame && swView != null) {
            removeView(swView);
            swView = null;
        }
    }

    public void setMirror(boolean enable) {
        mirror = enable;
        if (swView != null) {
            swView.setScaleX(enable ? -1f : 1f);
        }
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        clearLastFrame(true);
        clearLog();
    }

    public void adjustVideoSize() {
        requestLayout();
    }
}
