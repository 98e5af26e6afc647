/*
 * Observes the coin-balance request for the video add-friend flow. A code-0 reply stores the new
 * balance on the user and in the local database, and switches the dialog to the add-friend view.
 * Errors and both reply outcomes dismiss the progress dialog; completion does nothing.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$7 implements Observer<CountResult> {
    final VideoCallActivity activity;

    VideoCallActivity$7(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        UiUtils.showLog("Throwable:" + e.toString());
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onNext(CountResult s) {
        if (s.getCode() == 0) {
            // The dialog view changes only if shopCartDialog exists, but the balance is saved
            // either way.
            if (this.activity.shopCartDialog != null) {
                this.activity.shopCartdialogWindow.setContentView(this.activity.inflateVideoAddFriend);
            }
            this.activity.user.setUserCurrency(s.getCount());
            this.activity.userSqliteDao.updateAppUser(this.activity.user);
            this.activity.progressDialog.dismiss();
            return;
        }
        this.activity.progressDialog.dismiss();
        UiUtils.showToast(s.getMessage());
    }
}
