/*
 * Handles the server's reply to an order-info request. pd closes first on every outcome; then code
 * 0 passes the returned body to payZhiFuBao, while -1 shows the server message.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$16 implements Observer<AlipayResult> {
    final VideoCallActivity activity;

    VideoCallActivity$16(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        UiUtils.showLog("Throwable:" + throwable.toString());
        activity.pd.dismiss();
    }

    public void onNext(AlipayResult alipayResult) {
        activity.pd.dismiss();
        // Codes other than 0 and -1 just close pd, with no message shown.
        int code = alipayResult.getCode();
        if (code == 0) {
            String body = alipayResult.getBody();
            activity.payZhiFuBao(body);
        } else if (code == -1) {
            UiUtils.showToast(alipayResult.getMessage());
        }
    }
}
