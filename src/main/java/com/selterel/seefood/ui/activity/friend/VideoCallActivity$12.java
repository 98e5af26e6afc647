/*
 * Receives a normal order from the server. On code 0 it stores the result and its goods on the
 * activity, passes them to showShopCart, then closes progressDialog.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class VideoCallActivity$12 implements Observer<NormalOrderResult> {
    final VideoCallActivity activity;

    VideoCallActivity$12(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onCompleted() {
        UiUtils.showLog("onCompleted");
    }

    public void onError(Throwable throwable) {
        UiUtils.showLog("Throwable:" + throwable.toString());
        activity.progressDialog.dismiss();
    }

    public void onNext(NormalOrderResult normalOrderResult) {
        UiUtils.showLog(normalOrderResult.toString());
        if (normalOrderResult.getCode() == 0) {
            // myNormalOrderResult and orderGoods are set before showShopCart runs, and
            // showShopCart receives that same goods list as its argument.
            activity.myNormalOrderResult = normalOrderResult;
            activity.orderGoods = normalOrderResult.getOrderGoods();
            activity.showShopCart(activity.orderGoods, normalOrderResult);
            activity.progressDialog.dismiss();
        } else if (normalOrderResult.getCode() == -1) {
            activity.progressDialog.dismiss();
            UiUtils.showToast(normalOrderResult.getMessage());
        }
    }
}
