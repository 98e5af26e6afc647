package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

/**
 * Delivers card binding results to the view, passing the raw reply string; nothing arrives once
 * detached.
 */
class BindCardCallback implements RPValueCallback<String> {

    final BankCardPresenter presenter;

    BindCardCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleBindCard(String data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onBindCardSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onBindCardError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(String data) {
        handleBindCard(data);
    }
}
