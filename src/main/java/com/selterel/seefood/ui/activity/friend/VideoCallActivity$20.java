/*
 * Handles the signing reply for a toPayWeiXin payment. pd is passed in by the caller and closes on
 * every outcome. Code 0 forwards the signed fields with the activity's ordId and the amount given
 * at construction.
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.ProgressDialog;

import com.selterel.seefood.modle.present.output.WxSignResult;
import com.selterel.seefood.utils.PayUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$20 implements Observer<WxSignResult> {
    final VideoCallActivity activity;
    final String amount;
    final ProgressDialog pd;

    VideoCallActivity$20(VideoCallActivity videoCallActivity, ProgressDialog progressDialog, String str) {
        activity = videoCallActivity;
        pd = progressDialog;
        amount = str;
    }

    public void onCompleted() {
        UiUtils.showLog("onCompleted");
    }

    public void onError(Throwable throwable) {
        UiUtils.showLog("Throwable:" + throwable.toString());
        pd.dismiss();
    }

    public void onNext(WxSignResult wxSignResult) {
        pd.dismiss();
        int code = wxSignResult.getCode();
        if (code == 0) {
            // The constructor's amount reaches PayUtils unchanged, next to an empty string and two
            // true flags.
            PayUtils.toPayWeiXin(wxSignResult.getAppId(), wxSignResult.getPartnerId(), wxSignResult.getPrepayId(), wxSignResult.getPackageType(), wxSignResult.getNonceStr(), wxSignResult.getTimestamp(), wxSignResult.getSign(), activity, activity.ordId, amount, "", true, true);
        } else if (code == -1) {
            UiUtils.showToast(wxSignResult.getMessage());
        }
    }
}
