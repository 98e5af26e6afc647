/*
 * Shared call machinery for call screens. Call actions are queued as messages to handler, whose
 * looper runs on callHandlerThread, so calls into EMClient's callManager happen one at a time off
 * the UI thread; a failure there records the call and finishes the screen. username,
 * isInComingCall, callingState and the sound fields are shared state read by these worker steps
 * and by saveCallRecord. onDestroy restores audio, removes the state listener and posts the
 * release message last, which ends the call and stops the worker thread.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.widget.Toast;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;
import com.selterel.seefood.ui.BaseActivity;
import com.selterel.seefood.utils.UiUtils;

/**
 * Base of the call screens (VideoCallActivity). It places, answers, rejects and ends the call on
 * a worker thread through handler (message 0 video call, 1 voice call, 2 answer, 3 reject, 4 end,
 * 5 release, 6 switch camera), rings, switches the speaker, hangs up when nobody answers and puts
 * a record of the call into the conversation.
 */
public class CallActivity extends BaseActivity {
    protected final int MSG_CALL_MAKE_VIDEO = 0;
    protected final int MSG_CALL_MAKE_VOICE = 1;
    protected final int MSG_CALL_ANSWER = 2;
    protected final int MSG_CALL_REJECT = 3;
    protected final int MSG_CALL_END = 4;
    protected final int MSG_CALL_RELEASE_HANDLER = 5;
    protected final int MSG_CALL_SWITCH_CAMERA = 6;

    protected boolean isInComingCall;
    protected boolean isRefused = false;
    /**
     * IM id of the other side.
     */
    protected String username;
    /**
     * Starts as CANCELLED, so a call that never reaches another state is recorded with the default
     * cancelled text.
     */
    protected CallingState callingState = CallingState.CANCELLED;
    /**
     * Length text used only for a NORMAL record.
     */
    protected String callDruationText;
    protected String msgid;
    protected AudioManager audioManager;
    protected SoundPool soundPool;
    protected Ringtone ringtone;
    /**
     * Sound id passed to soundPool.play for the outgoing ring.
     */
    protected int outgoing;
    protected EMCallStateChangeListener callStateListener;
    protected EMLocalSurfaceView localSurface;
    protected EMOppositeSurfaceView oppositeSurface;
    /**
     * Id of the playing outgoing ring, which is stopped when the call ends; -1 until set.
     */
    protected int streamID = -1;
    /**
     * 0 voice call, 1 video call.
     */
    protected int callType = 0;

    /**
     * Field initializers run in textual order: the thread is started in the instance block before
     * handler is built, because a HandlerThread has no looper until it runs.
     */
    HandlerThread callHandlerThread = new HandlerThread("callHandlerThread");

    {
        callHandlerThread.start();
    }

    /**
     * Every case runs on callHandlerThread, so messages are handled one after another in send
     * order.
     */
    protected Handler handler = new Handler(callHandlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CALL_MAKE_VIDEO:
                case MSG_CALL_MAKE_VOICE:
                    try {
                        if (msg.what == MSG_CALL_MAKE_VIDEO) {
                            EMClient.getInstance().callManager().makeVideoCall(username);
                        } else {
                            EMClient.getInstance().callManager().makeVoiceCall(username);
                        }
                    } catch (final HyphenateException e) {
                        e.printStackTrace();
                        // The toast and finish are posted to the UI thread because this code runs
                        // on the worker thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(CallActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                    break;
                case MSG_CALL_ANSWER:
                    if (ringtone != null) {
                        ringtone.stop();
                    }
                    // Answering is attempted only for an incoming call; for an outgoing one this
                    // message only stops the ringtone.
                    if (isInComingCall) {
                        try {
                            EMClient.getInstance().callManager().answerCall();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            saveCallRecord();
                            finish();
                        }
                    }
                    break;
                case MSG_CALL_REJECT:
                    if (ringtone != null) {
                        ringtone.stop();
                    }
                    try {
                        EMClient.getInstance().callManager().rejectCall();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        saveCallRecord();
                        finish();
                    }
                    // The state becomes REFUSED after the reject attempt, whether or not
                    // rejectCall threw.
                    callingState = CallingState.REFUSED;
                    break;
                case MSG_CALL_END:
                    // The outgoing ring is stopped before hanging up.
                    if (soundPool != null) {
                        soundPool.stop(streamID);
                    }
                    try {
                        EMClient.getInstance().callManager().endCall();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        saveCallRecord();
                        finish();
                    }
                    break;
                // Release ends the call once more and then drops the timeout and any queued call
                // messages, so nothing runs after the screen is gone. It finally quits the worker
                // looper; messages sent after that are not handled.
                case MSG_CALL_RELEASE_HANDLER:
                    try {
                        EMClient.getInstance().callManager().endCall();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    handler.removeCallbacks(timeoutHangup);
                    handler.removeMessages(MSG_CALL_MAKE_VIDEO);
                    handler.removeMessages(MSG_CALL_MAKE_VOICE);
                    handler.removeMessages(MSG_CALL_ANSWER);
                    handler.removeMessages(MSG_CALL_REJECT);
                    handler.removeMessages(MSG_CALL_END);
                    callHandlerThread.quit();
                    break;
                case MSG_CALL_SWITCH_CAMERA:
                    EMClient.getInstance().callManager().switchCamera();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ends the call when it is still not answered 50 s after it started (VideoCallActivity posts
     * it).
     */
    Runnable timeoutHangup = new Runnable() {
        @Override
        public void run() {
            // It only queues MSG_CALL_END, so the hang-up itself runs on the worker thread like
            // every other call action.
            handler.sendEmptyMessage(MSG_CALL_END);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onDestroy() {
        // Sounds are released and the audio mode and microphone restored before the release
        // message is posted.
        if (soundPool != null) {
            soundPool.release();
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setMicrophoneMute(false);
        if (callStateListener != null) {
            EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        }
        // Sent before super.onDestroy so the worker ends the call and quits as the screen goes
        // away.
        handler.sendEmptyMessage(MSG_CALL_RELEASE_HANDLER);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back ends the call through the worker, records the call with the state at that moment
        // and closes the screen.
        handler.sendEmptyMessage(MSG_CALL_END);
        saveCallRecord();
        finish();
        super.onBackPressed();
    }

    /**
     * Plays the outgoing ring in a loop and returns its stream id (0 when it could not play).
     */
    protected int playMakeCallSounds() {
        try {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(false);
            // Volume 0.3 on both sides, priority 1, loop -1 repeats until stopped, normal rate; an
            // exception, such as soundPool still being null, returns -1.
            return soundPool.play(outgoing, 0.3f, 0.3f, 1, -1, 1);
        } catch (Exception e) {
            return -1;
        }
    }

    protected void openSpeakerOn() {
        try {
            // The speaker is switched only when its state differs, and the mode is set to
            // in-communication either way.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void closeSpeakerOn() {
        try {
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a text message into the conversation with the other side that tells how the call
     * ended (its length for a normal end).
     */
    protected void saveCallRecord() {
        // Nothing is recorded without the other side's id or a logged-in user, since the message
        // needs both.
        if (username == null || EMClient.getInstance().getCurrentUser() == null) {
            return;
        }
        String content;
        // Each end state maps to its own fixed text; CANCELLED and any unlisted state fall to the
        // default.
        switch (callingState) {
            case NORMAL:
                content = "通话时长 " + callDruationText;
                break;
            case REFUSED:
                content = "已拒绝";
                break;
            case BEREFUSED:
                content = "对方已拒绝";
                break;
            case OFFLINE:
                content = "对方不在线";
                break;
            case BUSY:
                content = "对方正在通话中";
                break;
            case NORESPONSE:
                content = "对方未接听";
                break;
            case UNANSWERED:
                content = "未接听";
                break;
            case VERSION_NOT_SAME:
                content = "通话协议版本不一致";
                break;
            default:
                content = "已取消";
                break;
        }
        EMMessage message = EMMessage.createTxtSendMessage("[视频通话] " + content, username);
        // For an incoming call the record is turned around to read as received from username by
        // the current user.
        if (isInComingCall) {
            message.setDirection(EMMessage.Direct.RECEIVE);
            message.setFrom(username);
            message.setTo(EMClient.getInstance().getCurrentUser());
        }
        // Marked read so the record does not count as an unread message; it takes msgid as its id.
        message.setUnread(false);
        message.setMsgId(msgid);
        EMClient.getInstance().chatManager().saveMessage(message);
        UiUtils.showLog("saveCallRecord:" + content);
    }

    /**
     * Ways a call can end; saveCallRecord picks the record text from the current one.
     */
    enum CallingState {
        CANCELLED, NORMAL, REFUSED, BEREFUSED, UNANSWERED, OFFLINE, NORESPONSE, BUSY, VERSION_NOT_SAME
    }
}
