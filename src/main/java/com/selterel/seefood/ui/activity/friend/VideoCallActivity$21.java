/*
 * Click handler for a row that checks rb_xianguobi and records payment choice 0 in tem_pay.
 * VideoCallActivity$24 writes the same value for that button.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;
import android.widget.RadioButton;

class VideoCallActivity$21 implements View.OnClickListener {
    final VideoCallActivity activity;
    final RadioButton rb_xianguobi;

    VideoCallActivity$21(VideoCallActivity videoCallActivity, RadioButton radioButton) {
        activity = videoCallActivity;
        rb_xianguobi = radioButton;
    }

    public void onClick(View view) {
        rb_xianguobi.setChecked(true);
        activity.tem_pay = 0;
    }
}
