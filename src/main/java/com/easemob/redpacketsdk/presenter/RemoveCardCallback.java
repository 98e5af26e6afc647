/*
 * Reports the removal reply of BankCardListPresenter.removeCard to onRemoveCardSuccess as its raw
 * string, or to onRemoveCardError, skipping delivery once the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

class RemoveCardCallback implements RPValueCallback<String> {

    final BankCardListPresenter presenter;

    RemoveCardCallback(BankCardListPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleRemoveCard(String data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onRemoveCardSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onRemoveCardError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(String data) {
        handleRemoveCard(data);
    }
}
