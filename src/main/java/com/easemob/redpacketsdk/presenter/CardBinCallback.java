/*
 * Passes the bank details looked up by BankCardPresenter.requestCardBin to onCardBinSuccess, or
 * the failure to onCardBinError, skipping both once the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;

class CardBinCallback implements RPValueCallback<BankInfo> {

    final BankCardPresenter presenter;

    CardBinCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleCardBin(BankInfo data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCardBinSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCardBinError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(BankInfo data) {
        handleCardBin(data);
    }

}
