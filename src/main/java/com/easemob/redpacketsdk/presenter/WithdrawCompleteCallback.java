/*
 * Reports the result of WithdrawPresenter2.updateCardInfo, discarding the reply string so
 * onCompleteSuccess gets no data. Failures go to onCompleteError, and nothing is delivered after
 * the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class WithdrawCompleteCallback implements RPValueCallback<String> {

    final WithdrawPresenter2 presenter;

    public WithdrawCompleteCallback(WithdrawPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleComplete(String data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCompleteSuccess();
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCompleteError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(String data) {
        handleComplete(data);
    }
}
