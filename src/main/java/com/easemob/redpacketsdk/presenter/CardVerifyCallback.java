/*
 * Delivers the card verification reply from BindCardPresenter2's requests to its view, passing the
 * success string or the error code and message, and skips both when the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

/**
 * Package-private, so only code in this package can create it.
 */
class CardVerifyCallback implements RPValueCallback {

    final BindCardPresenter2 presenter;

    CardVerifyCallback(BindCardPresenter2 bindCardPresenter2) {
        this.presenter = bindCardPresenter2;
    }

    @Override
    public void onSuccess(Object object) {
        notifySuccess((String)object);
    }


    public void notifySuccess(final String result) {
        if (presenter.isViewDetached()) {
            return;
        }
        presenter.view.onCardVerifySuccess(result);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }
        presenter.view.onCardVerifyError(code, msg);
    }


}
