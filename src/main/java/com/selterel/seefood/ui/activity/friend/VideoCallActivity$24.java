/*
 * Keeps tem_pay in step with the radio group: rb_xianguobi maps to 0, rb_zhifubao to 1 and
 * rb_weixin to 2. These match the click handlers VideoCallActivity$21 to $23.
 */
package com.selterel.seefood.ui.activity.friend;

import android.widget.RadioGroup;

import com.selterel.seefood.R;

class VideoCallActivity$24 implements RadioGroup.OnCheckedChangeListener {
    final VideoCallActivity activity;

    VideoCallActivity$24(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is read from the group rather than from i. Any other id, including -1
        // when the selection is cleared, leaves tem_pay unchanged.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_xianguobi:
                activity.tem_pay = 0;
                return;
            case R.id.rb_weixin:
                activity.tem_pay = 2;
                return;
            case R.id.rb_zhifubao:
                activity.tem_pay = 1;
                return;
            default:
                return;
        }
    }
}
