/*
 * Receives the RxJava answer to the SMS-code request and drives LoginActivity's shared
 * myReCountDownTimer. Only a success code starts the count-down. An error answer or a network
 * failure calls onFinish directly, so the button goes to its finished state at once.
 */
package com.selterel.seefood.ui.beforelogin;

import com.selterel.seefood.modle.VerifycodeBean;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

/**
 * Answer to the SMS-code request of the login form: code 0 starts the button's count-down, any
 * other answer or a failure shows the message and frees the button again.
 */
class VerifyCodeCallback implements Observer<VerifycodeBean> {
    final LoginActivity activity;

    VerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is done here, because onNext has already set the timer by the time the stream
     * completes.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        UiUtils.showErrorNetMessageToast(e, activity);
        activity.myReCountDownTimer.onFinish();
    }

    @Override
    public void onNext(VerifycodeBean verifycodeBean) {
        if (verifycodeBean.getCode() == 0) {
            activity.myReCountDownTimer.start();
        } else {
            UiUtils.showToast(verifycodeBean.getMessage(), activity);
            activity.myReCountDownTimer.onFinish();
        }
    }
}
