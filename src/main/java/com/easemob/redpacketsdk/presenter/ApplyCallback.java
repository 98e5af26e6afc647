/*
 * Routes the reply of BankCardPresenter.rechargeCard to the view's apply handlers, passing the raw
 * string on success; results are dropped once the presenter reports its view detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class ApplyCallback implements RPValueCallback<String> {

    final BankCardPresenter presenter;

    public ApplyCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleApply(String data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onApplySuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onApplyError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(String data) {
        handleApply(data);
    }

}
