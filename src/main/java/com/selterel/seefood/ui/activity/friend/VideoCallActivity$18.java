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
     * pd closes only when the code is 0. Other codes leave it showing, while onError always closes
     * it.
     */
    public void onNext(CountResult countResult) {
        if (countResult.getCode() == 0) {
            activity.pd.dismiss();
        }
    }
}
