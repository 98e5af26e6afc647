/*
 * Click handler that records payment choice 2 in tem_pay. It swaps the two image ids, so
 * iv_dota_weixin gets the id that VideoCallActivity$14 gives iv_dota_zhifubao.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;

class VideoCallActivity$13 implements View.OnClickListener {
    final VideoCallActivity activity;

    VideoCallActivity$13(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onClick(View view) {
        activity.iv_dota_weixin.setImageResource(2130838150);
        activity.iv_dota_zhifubao.setImageResource(2130838153);
        activity.tem_pay = 2;
    }
}
