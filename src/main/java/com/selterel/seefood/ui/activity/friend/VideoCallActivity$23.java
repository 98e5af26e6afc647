/*
 * Click handler for a row that checks rb_weixin and records payment choice 2 in tem_pay.
 * VideoCallActivity$24 writes the same value for that button.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;
import android.widget.RadioButton;

class VideoCallActivity$23 implements View.OnClickListener {
    final VideoCallActivity activity;
    final RadioButton rb_weixin;

    VideoCallActivity$23(VideoCallActivity videoCallActivity, RadioButton radioButton) {
        activity = videoCallActivity;
        rb_weixin = radioButton;
    }

    public void onClick(View view) {
        rb_weixin.setChecked(true);
        activity.tem_pay = 2;
    }
}
