/*
 * Receives the count result and, on a zero code, chains a bonus request for the current user and
 * order. It hands the count to the bonus observer, which finishes the flow. A nonzero code or an
 * error shows a message or log and dismisses the progress dialog here instead.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.HttpUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$8 implements Observer<CountResult> {
    final VideoCallActivity activity;

    VideoCallActivity$8(VideoCallActivity activity) {
        this.activity = activity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        UiUtils.showLog("Throwable:" + e.toString());
        this.activity.progressDialog.dismiss();
    }

    public void onNext(CountResult countResult) {
        if (countResult.getCode() == 0) {
            // If the user or the order is missing, no request is made and the progress dialog
            // stays open, since on this path only the bonus observer dismisses it.
            if (this.activity.user != null && this.activity.myNormalOrderResult != null) {
                HttpUtils.getInstance().toBonusResult(this.activity.user.getUserId(), this.activity.myNormalOrderResult.getOrdNormalId(), new VideoCallActivity$8$1(this, countResult));
            }
            return;
        }
        UiUtils.showToast(countResult.getMessage());
        this.activity.progressDialog.dismiss();
    }
}
