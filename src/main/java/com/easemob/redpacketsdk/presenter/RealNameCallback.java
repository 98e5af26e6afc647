/*
 * Passes the real-name details fetched by BankCardPresenter.requestRealNameInfo to
 * onRealNameInfoSuccess as BankInfo, or the failure to onRealNameInfoError, and delivers nothing
 * once the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;

class RealNameCallback implements RPValueCallback<BankInfo> {

    final BankCardPresenter presenter;

    RealNameCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleRealNameInfo(BankInfo data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onRealNameInfoSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onRealNameInfoError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(BankInfo data) {
        handleRealNameInfo(data);
    }
}
