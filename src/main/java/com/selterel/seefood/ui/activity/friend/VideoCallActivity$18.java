/*
 * Observer for a CountResult request tied to the activity's pd dialog. The reply is only a signal
 * to close pd, while an error is logged before pd closes.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$18 implements Observer<CountResult> {
    final VideoCallActivity activity;

    VideoCallActivity$18(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        UiUtils.showLog(throwable.toString());
        activity.pd.dismiss();
    }

    /**
     * pd closes whatever the code, as onError closes it.
     */
    public void onNext(CountResult countResult) {
        activity.pd.dismiss();
    }
}
