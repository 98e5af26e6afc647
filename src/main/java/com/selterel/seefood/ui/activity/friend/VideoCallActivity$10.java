/*
 * Handles the server reply to a request whose ProgressAlertDialog is passed in by the caller. On
 * success, failure or error it closes that dialog together with the activity's shopCartDialog, so
 * the cart dialog does not stay open after a reply.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Observer;

class VideoCallActivity$10 implements Observer<CountResult> {
    final VideoCallActivity activity;
    final ProgressAlertDialog progressAlertDialog;

    VideoCallActivity$10(VideoCallActivity videoCallActivity, ProgressAlertDialog progressAlertDialog) {
        activity = videoCallActivity;
        this.progressAlertDialog = progressAlertDialog;
    }

    public void onCompleted() {
    }

    /**
     * On error the throwable is logged and both dialogs are dismissed.
     */
    public void onError(Throwable throwable) {
        UiUtils.showLog("Throwable:" + throwable.toString());
        progressAlertDialog.dismiss();
        activity.shopCartDialog.dismiss();
    }

    public void onNext(CountResult countResult) {
        // Code 0 shows a fixed toast text. Any other code shows the server's message instead, with
        // the same dialogs closed.
        if (countResult.getCode() == 0) {
            UiUtils.showToast("添加请求已发送");
            activity.getResources().getString(2131296302);
            activity.shopCartDialog.dismiss();
            progressAlertDialog.dismiss();
            activity.shopCartDialog.dismiss();
            return;
        }
        UiUtils.showToast(countResult.getMessage());
        activity.shopCartDialog.dismiss();
        progressAlertDialog.dismiss();
        activity.shopCartDialog.dismiss();
    }
}
