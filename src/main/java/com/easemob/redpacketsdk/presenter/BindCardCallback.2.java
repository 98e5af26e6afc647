package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

/**
 * Package-private. Forwards the bind reply String to the view unless the view has detached; a
 * non-String reply throws ClassCastException.
 */
class BindCardCallback implements RPValueCallback {

    final BindCardPresenter2 presenter;

    BindCardCallback(BindCardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        notifySuccess((String)object);
    }


    public void notifySuccess(String result) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onBindCardSuccess(result);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }
        presenter.view.onBindCardError(code, msg);
    }
}
