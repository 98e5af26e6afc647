// Stand-in for the Tencent live player SDK (com.tencent.rtmp): the live/VOD player. No stream is opened or
// decoded: it keeps its state (url, type, playing/paused/stopped, mute, render mode and rotation, config,
// view, recording) and reports PLAY_EVT_PLAY_BEGIN to its listener, on the main thread, after a start.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ugc.TXRecordCommon;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    private static final String MODULE = "TXLivePlayer";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private TXCloudVideoView playerView;
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private String playUrl;
    private int playType;
    private boolean playing;
    private boolean paused;
    private boolean recording;
    private boolean mute;
    private boolean hardwareDecode;
    private int renderMode;
    private int renderRotation;
    private int position;
    /** Bumped on every start and stop, so an event of an earlier start is not delivered. */
    private int session;

    public TXLivePlayer(Context context) {
    }

    public static int[] getSDKVersion() {
        return TXLiveBase.SDK_VERSION.clone();
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    /**
     * Returns 0 once started, -1 for an empty url. A running play is stopped first.
     */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            TXLiveBase.log(1, MODULE, "start play failed: empty url");
            return -1;
        }
        if (playing) {
            stopPlay(false);
        }
        this.playUrl = url;
        this.playType = playType;
        playing = true;
        paused = false;
        position = 0;
        final int started = ++session;
        if (playerView != null) {
            playerView.setStreamUrl(url);
        }
        TXLiveBase.log(3, MODULE, "start play " + url + ", type " + playType);
        // Posted at once, whereas the SDK reports play begin only once stream data arrives; the
        // session check drops it if a stop or another start came first.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started == session) {
                    notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
                }
            }
        });
        return 0;
    }

    private void notifyEvent(int event, String description) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        if (playerView != null) {
            playerView.setLogText(null, param, event);
        }
        if (playListener != null) {
            playListener.onPlayEvent(event, param);
        }
    }

    /**
     * Stops playing (and recording); with clearLastFrame the view drops its last picture.
     */
    public int stopPlay(boolean clearLastFrame) {
        session++;
        if (playing) {
            TXLiveBase.log(3, MODULE, "stop play " + playUrl);
        }
        playing = false;
        paused = false;
        recording = false;
        if (playerView != null) {
            playerView.clearLastFrame(clearLastFrame);
        }
        return 0;
    }

    /**
     * True while started and not paused.
     */
    public boolean isPlaying() {
        return playing && !paused;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    public void resume() {
        if (playing) {
            paused = false;
        }
    }

    /**
     * Moves the play position (seconds) of a started play.
     */
    public void seek(int time) {
        // Only the number is kept, since nothing is decoded; the SDK's player jumps the stream to
        // that time.
        if (playing) {
            position = Math.max(0, time);
        }
    }

    /**
     * Mute, hardware decode, rotation and render mode are only stored here and change nothing,
     * unlike the SDK, which applies them to the sound and picture.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /**
     * Returns 0 when recording starts, -1 when nothing plays or a recording already runs.
     */
    public int startRecord(int recordType) {
        // Only a flag is set: no file is written and the record listener is never called, unlike
        // the SDK, which records the stream and reports to it.
        if (!playing || recording) {
            return -1;
        }
        recording = true;
        return 0;
    }

    /**
     * Returns 0 when a recording is stopped, -1 when none runs.
     */
    public int stopRecord() {
        if (!recording) {
            return -1;
        }
        recording = false;
        return 0;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.recordListener = listener;
    }

    public interface ITXVideoRawDataListener {
        void onVideoRawDataAvailable(byte[] buf, int width, int height, int timestamp);
    }
}
