// Stand-in for the Hyphenate call SDK (com.hyphenate.chat.EMCallManager): the call device. There is
// no call server or remote party in this process, so it is a plain state holder: makeVoiceCall /
// makeVideoCall start a ringing call (CONNECTING), and so does ring, a call from another user, which
// also sends the incoming-call broadcast; answerCall connects it (CONNECTED, then ACCEPTED),
// rejectCall and endCall end it (DISCONNECTED); each change is told to the state listeners on the
// caller's thread. Voice/video pause switches keep their state for the call.
// No camera runs here: camera frames reach EMVideoCallHelper only through processPreviewData.
package com.hyphenate.chat;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {

    /** Sees each camera frame before it is sent. */
    public interface EMCameraDataProcessor {
        void onProcessData(byte[] data, Camera camera, int width, int height, int rotateAngle);
    }

    /**
     * The call's video helper: takes the preview frames handed to processPreviewData, gives the
     * video size, frame rate and local bitrate measured over the last second of them, and saves
     * the last one as a picture. With no network leg in this process, latency, loss and the remote
     * bitrate are 0.
     */
    public static class EMVideoCallHelper {
        private static final long WINDOW_MS = 1000;

        private byte[] lastFrame;
        private int width;
        private int height;
        // {time, frame size in bytes} of the frames of the last second
        private final Deque<long[]> recentFrames = new ArrayDeque<long[]>();

        EMVideoCallHelper() {
        }

        /** Takes one NV21 preview frame. */
        public synchronized void processPreviewData(byte[] data, int width, int height, Camera camera,
                                                    int rotateAngle) {
            if (data == null) {
                return;
            }
            lastFrame = data.clone();
            this.width = width;
            this.height = height;
            long now = System.currentTimeMillis();
            recentFrames.addLast(new long[]{now, data.length});
            dropOldFrames(now);
        }

        /** Saves the last frame as a JPEG at path. False when there is no frame or it can't be written. */
        public synchronized boolean takePicture(String path) {
            if (lastFrame == null || width <= 0 || height <= 0) {
                return false;
            }
            FileOutputStream out = null;
            try {
                YuvImage image = new YuvImage(lastFrame, ImageFormat.NV21, width, height, null);
                out = new FileOutputStream(path);
                return image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
            } catch (IOException | IllegalArgumentException e) {
                return false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /** Stops recording: the frames taken so far are dropped. */
        public synchronized void stopVideoRecord() {
            lastFrame = null;
            width = 0;
            height = 0;
            recentFrames.clear();
        }

        public synchronized int getVideoWidth() {
            return width;
        }

        public synchronized int getVideoHeight() {
            return height;
        }

        /** Frames per second over the last second. */
        public synchronized int getVideoFrameRate() {
            dropOldFrames(System.currentTimeMillis());
            return recentFrames.size();
        }

        public int getVideoLatency() {
            return 0;
        }

        public int getVideoLostRate() {
            return 0;
        }

        /** Kbit/s of the frames of the last second. */
        public synchronized int getLocalBitrate() {
            dropOldFrames(System.currentTimeMillis());
            long bytes = 0;
            for (long[] frame : recentFrames) {
                bytes += frame[1];
            }
            // Counts raw preview bytes, while the SDK reports the bitrate of the encoded stream.
            return (int) (bytes * 8 / 1000);
        }

        public int getRemoteBitrate() {
            return 0;
        }

        private void dropOldFrames(long now) {
            while (!recentFrames.isEmpty() && now - recentFrames.peekFirst()[0] > WINDOW_MS) {
                recentFrames.removeFirst();
            }
        }
    }

    private final EMClient client;
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<EMCallStateChangeListener>();
    private final EMVideoCallHelper videoCallHelper = new EMVideoCallHelper();
    private EMCallStateChangeListener.CallState state = EMCallStateChangeListener.CallState.IDLE;
    private String remoteUser;
    private boolean videoCall;
    private boolean voicePaused;
    private boolean videoPaused;
    private EMLocalSurfaceView localView;
    private EMOppositeSurfaceView oppositeView;
    private EMCameraDataProcessor cameraDataProcessor;
    private boolean frontCamera = true;

    EMCallManager(EMClient client) {
        this.client = client;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** The action of the broadcast that announces an incoming call (see ring). */
    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.action.incoming.call";
    }

    /**
     * The in-process call server's side of a call that another user makes to the logged-in user (the
     * tests and the runner play that user): the call rings (CONNECTING) and the app hears of it through
     * the incoming-call broadcast, with extras "from", "type" ("video" or "voice") and "to".
     */
    public void ring(String from, boolean video) throws HyphenateException {
        String user = client.getCurrentUser();
        startCall(from, video);
        client.getContext().sendBroadcast(new Intent(getIncomingCallBroadcastAction())
                .putExtra("from", from).putExtra("type", video ? "video" : "voice").putExtra("to", user));
    }

    /** Swaps the front and back camera (a device setting kept here). */
    public synchronized void switchCamera() {
        // Only flips a flag here; the SDK's switchCamera switches the running camera.
        frontCamera = !frontCamera;
    }

    public synchronized EMCallStateChangeListener.CallState getCallState() {
        return state;
    }

    /** Whether the call's media goes straight between the parties: so here once it is connected. */
    public synchronized boolean isDirectCall() {
        return state == EMCallStateChangeListener.CallState.CONNECTED
                || state == EMCallStateChangeListener.CallState.ACCEPTED;
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        startCall(username, false);
    }

    public void makeVideoCall(String username) throws HyphenateException {
        startCall(username, true);
    }

    /** Answers the ringing call. */
    public void answerCall() throws HyphenateException {
        synchronized (this) {
            if (!isRinging()) {
                throw new HyphenateException("no ringing call to answer");
            }
            state = EMCallStateChangeListener.CallState.CONNECTED;
        }
        notifyState(EMCallStateChangeListener.CallState.CONNECTED);
        synchronized (this) {
            if (state != EMCallStateChangeListener.CallState.CONNECTED) {
                return;
            }
            state = EMCallStateChangeListener.CallState.ACCEPTED;
            // the remote party's video belongs in the opposite view
            if (oppositeView != null) {
                oppositeView.setSource(remoteUser);
            }
        }
        notifyState(EMCallStateChangeListener.CallState.ACCEPTED);
    }

    /** Refuses the ringing call. */
    public void rejectCall() throws HyphenateException {
        synchronized (this) {
            if (!isRinging()) {
                throw new HyphenateException("no ringing call to reject");
            }
            disconnect();
        }
        notifyState(EMCallStateChangeListener.CallState.DISCONNECTED);
    }

    /** Hangs up the current call. */
    public void endCall() throws HyphenateException {
        if (!endCurrentCall()) {
            throw new HyphenateException("no active call");
        }
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        synchronized (this) {
            requireActiveCall();
            // Only recorded here; the SDK stops sending the local audio.
            voicePaused = true;
        }
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        synchronized (this) {
            requireActiveCall();
            voicePaused = false;
        }
    }

    public void pauseVideoTransfer() throws HyphenateException {
        synchronized (this) {
            requireActiveCall();
            // Only recorded here; the SDK stops sending the local video.
            videoPaused = true;
        }
    }

    public void resumeVideoTransfer() throws HyphenateException {
        synchronized (this) {
            requireActiveCall();
            videoPaused = false;
        }
    }

    /** The views the call's local and remote video belong to. */
    public synchronized void setSurfaceView(EMLocalSurfaceView localView, EMOppositeSurfaceView oppositeView) {
        // The views are only kept here, and the opposite one is given the remote user on accept;
        // the SDK draws the camera preview and the remote video into them.
        this.localView = localView;
        this.oppositeView = oppositeView;
    }

    public synchronized void setCameraDataProcessor(EMCameraDataProcessor processor) {
        // Kept only; no frame ever reaches the processor here, while the SDK calls it for each
        // camera frame before sending.
        this.cameraDataProcessor = processor;
    }

    public EMVideoCallHelper getVideoCallHelper() {
        return videoCallHelper;
    }

    /** Ends the call if there is one (also used at logout); false when there was none. */
    boolean endCurrentCall() {
        synchronized (this) {
            if (!isActive()) {
                return false;
            }
            disconnect();
        }
        notifyState(EMCallStateChangeListener.CallState.DISCONNECTED);
        return true;
    }

    private void startCall(String username, boolean video) throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        if (TextUtils.isEmpty(username) || username.equals(user)) {
            throw new HyphenateException("invalid callee: " + username);
        }
        synchronized (this) {
            if (isActive()) {
                throw new HyphenateException("already in a call");
            }
            remoteUser = username;
            videoCall = video;
            voicePaused = false;
            videoPaused = false;
            state = EMCallStateChangeListener.CallState.CONNECTING;
        }
        notifyState(EMCallStateChangeListener.CallState.CONNECTING);
    }

    private boolean isActive() {
        return state != EMCallStateChangeListener.CallState.IDLE
                && state != EMCallStateChangeListener.CallState.DISCONNECTED;
    }

    private boolean isRinging() {
        return state == EMCallStateChangeListener.CallState.CONNECTING
                || state == EMCallStateChangeListener.CallState.CONNECTED;
    }

    private void requireActiveCall() throws HyphenateException {
        if (!isActive()) {
            throw new HyphenateException("no active call");
        }
    }

    private void disconnect() {
        state = EMCallStateChangeListener.CallState.DISCONNECTED;
        remoteUser = null;
        voicePaused = false;
        videoPaused = false;
        videoCallHelper.stopVideoRecord();
    }

    private void notifyState(EMCallStateChangeListener.CallState callState) {
        for (EMCallStateChangeListener listener : listeners) {
            // Always ERROR_NONE here; the SDK reports with the DISCONNECTED state why a call
            // ended, such as busy or no response.
            listener.onCallStateChanged(callState, EMCallStateChangeListener.CallError.ERROR_NONE);
        }
    }
}
