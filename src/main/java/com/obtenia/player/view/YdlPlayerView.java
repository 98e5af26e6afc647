/*
 * Playback area that overrides the SDK view's hooks, mostly with empty bodies. Log text, stream
 * URL, mirroring, lifecycle and resizing calls therefore do nothing here. The one override with an
 * effect is clearLastFrame(true), which hides the view.
 */
package com.obtenia.player.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.rtmp.ui.e;

/**
 * 实现播放视频区域
 */
public class YdlPlayerView extends   YdlPlayerBaseView  {
    public YdlPlayerView(Context context) {
        super(context);
    }
    public YdlPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void disableLog(boolean disableSDKLog_) {
    }
    @Override
    public void setStreamUrl(String mStreamUrl) {
    }
    @Override
    public void setLogText(Bundle statusBundle, Bundle eventBundle, int eventType) {

    }
    @Override
    public void clearLog() {
    }
    /**
     * Returns null instead of the SDK's software view, so callers must handle a null result.
     */
    @Override
    public e getSWViewView() {
        return null;
    }
    @Override
    public void refreshLastFrame() {
    }
    /**
     * true sets visibility to GONE; false leaves visibility unchanged, and nothing here makes the
     * view visible again.
     */
    @Override
    public void clearLastFrame(boolean clearLastFrame_) {
        if(clearLastFrame_) this.setVisibility(View.GONE);
    }
    @Override
    public void setMirror(boolean enable) {
    }
    /**
     * Lifecycle hooks are empty, so pausing, resuming or destroying the host does not reach the
     * SDK view through this class.
     */
    @Override
    public void onResume() {
    }
    @Override
    public void onPause() {
    }
    @Override
    public void onDestroy() {
    }
    @Override
    public void adjustVideoSize() {
    }
}
