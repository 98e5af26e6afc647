/*
 * Receives the result of a friend-add request and closes both the activity's shopping dialog and
 * the progress dialog passed in at construction, whatever the outcome. A zero code shows a
 * confirmation toast, and a nonzero code shows the server's message. An error is only logged
 * before the same dismissals.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

class VideoCallActivity$9 implements Observer<CountResult> {
    final VideoCallActivity activity;
    /**
     * Dialog shown by the caller while the request runs; onNext and onError both dismiss it, on
     * every branch.
     */
    final ProgressAlertDialog progressAlertDialog;

    VideoCallActivity$9(VideoCallActivity activity, ProgressAlertDialog progressAlertDialog) {
        this.activity = activity;
        this.progressAlertDialog = progressAlertDialog;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        UiUtils.showLog("Throwable:" + e.toString());
        this.activity.shopCartDialog.dismiss();
        this.progressAlertDialog.dismiss();
    }

    public void onNext(CountResult countResult) {
        if (countResult.getCode() == 0) {
            UiUtils.showToast("添加请求已发送");
            this.activity.getResources().getString(2131296302);
            this.activity.shopCartDialog.dismiss();
            this.progressAlertDialog.dismiss();
            this.activity.shopCartDialog.dismiss();
            return;
        }
        UiUtils.showToast(countResult.getMessage());
        this.activity.shopCartDialog.dismiss();
        this.progressAlertDialog.dismiss();
        this.activity.shopCartDialog.dismiss();
    }
}
