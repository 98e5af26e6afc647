/*
 * Keeps both video players quiet during phone calls. Both are muted while a call rings or is
 * active, and unmuted when the line goes idle.
 */
package com.selterel.seefood.ui.activity.map;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallMuteListener extends PhoneStateListener {
    final VideoShopListDetailActiviy activity;

    PhoneCallMuteListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Each branch checks both players for null because either may not have been created yet.
        // States other than these three are ignored and leave the mute setting as it is.
        switch (state) {
//            电话待机
            case TelephonyManager.CALL_STATE_IDLE:
                if (activity.mYdlPlayer != null) {
                    activity.mYdlPlayer.setMute(false);
                }
                if (activity.mYdlPlayerBottom != null) {
                    activity.mYdlPlayerBottom.setMute(false);
                }
                break;
//            电话响铃
            case TelephonyManager.CALL_STATE_RINGING:
                if (activity.mYdlPlayer != null) {
                    activity.mYdlPlayer.setMute(true);
                }
                if (activity.mYdlPlayerBottom != null) {
                    activity.mYdlPlayerBottom.setMute(true);
                }
                break;
//            电话接通
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Offhook also mutes, which covers calls that reach this state without a ringing
                // phase, such as outgoing calls.
                if (activity.mYdlPlayer != null) {
                    activity.mYdlPlayer.setMute(true);
                }
                if (activity.mYdlPlayerBottom != null) {
                    activity.mYdlPlayerBottom.setMute(true);
                }
                break;
        }
    }
}
