/*
 * Delivers the balance reply from BalancePresenter.requestBalance to the view as a WithdrawInfo,
 * or the error code and message on failure; nothing is delivered after the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.WithdrawInfo;

public class BalanceCallback implements RPValueCallback<WithdrawInfo> {

    final BalancePresenter presenter;

    public BalanceCallback(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleBalance(WithdrawInfo data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onBalanceSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onBalanceError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(WithdrawInfo data) {
        handleBalance(data);
    }
}
