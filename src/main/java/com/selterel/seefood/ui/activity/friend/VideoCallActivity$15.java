/*
 * Keeps comfirmPassword in step with every change in a GridPasswordView, so the activity reads the
 * current text. The finished-input callback does nothing.
 */
package com.selterel.seefood.ui.activity.friend;

import com.jungly.gridpasswordview.GridPasswordView;

class VideoCallActivity$15 implements GridPasswordView.OnPasswordChangedListener {
    final VideoCallActivity activity;

    VideoCallActivity$15(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onInputFinish(String str) {
    }

    public void onTextChanged(String str) {
        activity.comfirmPassword = str;
    }
}
