/*
 * Shows why a call ended once the call SDK reports DISCONNECTED. It stops the call timer and keeps
 * its final text. It then maps the call error to a CallingState and a status message, falling back
 * to the activity's own refused, answered and incoming flags when no listed error applies. Finally
 * it posts the teardown runnable. Because the error checks come first, an SDK error takes
 * precedence over any local flag.
 */
package com.selterel.seefood.ui.activity.friend;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.selterel.seefood.R;

class VideoCallActivity$5$11 implements Runnable {
    final EMCallStateChangeListener.CallError fError;
    final EMCallStateChangeListener.CallError error;
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$11(VideoCallActivity$5 stateListener, EMCallStateChangeListener.CallError callError, EMCallStateChangeListener.CallError callError2) {
        this.stateListener = stateListener;
        this.error = callError;
        this.fError = callError2;
    }

    @Override
    public void run() {
        this.stateListener.activity.chronometer.stop();
        // The timer text is read after stopping, so callDruationText holds the final elapsed
        // duration as displayed.
        this.stateListener.activity.callDruationText = this.stateListener.activity.chronometer.getText().toString();
        String st1 = this.stateListener.activity.getResources().getString(R.string.Refused);
        String st2 = this.stateListener.activity.getResources().getString(R.string.The_other_party_failed_to_answer);
        String st3 = this.stateListener.activity.getResources().getString(R.string.The_other_is_not_online);
        String st4 = this.stateListener.activity.getResources().getString(R.string.The_other_is_on_the_phone);
        String st5 = this.stateListener.activity.getResources().getString(R.string.No_response);
        String st6 = this.stateListener.activity.getResources().getString(R.string.hang_up);
        // These three strings are looked up by numeric resource ID and are used only by the
        // normal, unanswered and cancelled branches below.
        String st7 = this.stateListener.activity.getResources().getString(2131296388);
        String st8 = this.stateListener.activity.getResources().getString(2131296470);
        String st9 = this.stateListener.activity.getResources().getString(2131296340);
        String st10 = this.stateListener.activity.getResources().getString(R.string.Has_been_refused);
        if (this.fError == EMCallStateChangeListener.CallError.REJECTED) {
            this.stateListener.activity.callingState = CallActivity.CallingState.BEREFUSED;
            this.stateListener.activity.callStateTextView.setText(st1);
        } else if (this.fError == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            // A transport error changes only the text and leaves callingState as it was.
            this.stateListener.activity.callStateTextView.setText(st2);
        } else if (this.fError == EMCallStateChangeListener.CallError.ERROR_UNAVAILABLE) {
            this.stateListener.activity.callingState = CallActivity.CallingState.OFFLINE;
            this.stateListener.activity.callStateTextView.setText(st3);
        } else if (this.fError == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            this.stateListener.activity.callingState = CallActivity.CallingState.BUSY;
            this.stateListener.activity.callStateTextView.setText(st4);
        } else if (this.fError == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            this.stateListener.activity.callingState = CallActivity.CallingState.NO_RESPONSE;
            this.stateListener.activity.callStateTextView.setText(st5);
        } else if (this.fError == EMCallStateChangeListener.CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED || this.fError == EMCallStateChangeListener.CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
            this.stateListener.activity.callingState = CallActivity.CallingState.VERSION_NOT_SAME;
            this.stateListener.activity.callStateTextView.setText(R.string.call_version_inconsistent);
        } else if (this.stateListener.activity.isRefused) {
            this.stateListener.activity.callingState = CallActivity.CallingState.REFUSED;
            this.stateListener.activity.callStateTextView.setText(st10);
        } else if (this.stateListener.activity.isAnswered) {
            this.stateListener.activity.callingState = CallActivity.CallingState.NORMAL;
            // When this side ended the call, the status text is left unchanged.
            if (!this.stateListener.activity.endCallTriggerByMe) {
                this.stateListener.activity.callStateTextView.setText(st7);
            }
        } else if (this.stateListener.activity.isInComingCall) {
            this.stateListener.activity.callingState = CallActivity.CallingState.UNANSWERED;
            this.stateListener.activity.callStateTextView.setText(st8);
        } else if (this.stateListener.activity.callingState != CallActivity.CallingState.NORMAL) {
            this.stateListener.activity.callingState = CallActivity.CallingState.CANCELLED;
            this.stateListener.activity.callStateTextView.setText(st9);
        } else {
            // A NORMAL state that reaches this point keeps its value and only shows the hang-up
            // text.
            this.stateListener.activity.callStateTextView.setText(st6);
        }
        // Teardown runs 200 ms later on uiHandler, after the status text above has been set.
        postDelayedCloseMsg();
    }

    /**
     * Each call posts a fresh teardown runnable, which keeps a reference to this task so it can
     * read the error.
     */
    private void postDelayedCloseMsg() {
        this.stateListener.activity.uiHandler.postDelayed(new VideoCallActivity$5$11$1(this), 200L);
    }
}
