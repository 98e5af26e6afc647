/*
 * Reports the verify step of SmsCodePresenter.verifyChangeDevice. On success the reply string is
 * discarded, so the view only learns that the code was accepted. Errors go to
 * onVerifySmsCodeError.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class VerifySmsCodeCallback implements RPValueCallback<String> {

    final SmsCodePresenter presenter;

    public VerifySmsCodeCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleVerifySmsCode(String data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onVerifySmsCodeSuccess();
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onVerifySmsCodeError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(String data) {
        handleVerifySmsCode(data);
    }

}
