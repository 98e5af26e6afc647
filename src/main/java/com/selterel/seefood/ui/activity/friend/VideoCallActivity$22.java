/*
 * Click handler for a row that checks rb_zhifubao and records payment choice 1 in tem_pay.
 * VideoCallActivity$24 writes the same value for that button.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;
import android.widget.RadioButton;

class VideoCallActivity$22 implements View.OnClickListener {
    final VideoCallActivity activity;
    final RadioButton rb_zhifubao;

    VideoCallActivity$22(VideoCallActivity videoCallActivity, RadioButton radioButton) {
        activity = videoCallActivity;
        rb_zhifubao = radioButton;
    }

    public void onClick(View view) {
        rb_zhifubao.setChecked(true);
        activity.tem_pay = 1;
    }
}
