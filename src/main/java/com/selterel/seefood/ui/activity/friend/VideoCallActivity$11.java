/*
 * Observer for a CountResult request that shares the activity's progressDialog. The dialog closes
 * on every outcome, while shopCartDialog closes only when the code is 0.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$11 implements Observer<CountResult> {
    final VideoCallActivity activity;

    VideoCallActivity$11(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        UiUtils.showLog(throwable.toString());
        activity.progressDialog.dismiss();
    }

    public void onNext(CountResult countResult) {
        int code = countResult.getCode();
        UiUtils.showLog(countResult.toString());
        if (code == 0) {
            activity.progressDialog.dismiss();
            activity.shopCartDialog.dismiss();
        } else {
            // A non-zero code leaves shopCartDialog open and shows the server message as a toast.
            UiUtils.showToast(countResult.getMessage());
            activity.progressDialog.dismiss();
        }
    }
}
