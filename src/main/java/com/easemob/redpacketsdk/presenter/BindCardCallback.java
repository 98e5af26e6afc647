/*
 * Both constructors leave one presenter field null, and every handler tests presenter first,
 * falling back to presenter2.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

/**
 * Delivers card binding results to the view of the presenter that asked (BankCardPresenter or
 * BindCardPresenter2), passing the raw reply string; nothing arrives once that view is detached.
 */
class BindCardCallback implements RPValueCallback<String> {

    final BankCardPresenter presenter;
    final BindCardPresenter2 presenter2;

    BindCardCallback(BankCardPresenter presenter) {
        this.presenter = presenter;
        this.presenter2 = null;
    }

    BindCardCallback(BindCardPresenter2 presenter) {
        this.presenter = null;
        this.presenter2 = presenter;
    }

    /**
     * Success path shared by onSuccess and notifySuccess; the fallback branch relies on presenter2
     * being non-null, which holds because each constructor sets exactly one field.
     */
    public void handleBindCard(String data) {
        if (presenter != null) {
            if (!presenter.isViewDetached()) {
                presenter.view.onBindCardSuccess(data);
            }
        } else if (!presenter2.isViewDetached()) {
            presenter2.view.onBindCardSuccess(data);
        }
    }

    /**
     * Public entry with the same effect as onSuccess.
     */
    public void notifySuccess(String result) {
        handleBindCard(result);
    }

    @Override
    public void onError(String errorCode, String message) {
        // Errors follow the same presenter-then-presenter2 choice as successes, reaching
        // onBindCardError.
        if (presenter != null) {
            if (!presenter.isViewDetached()) {
                presenter.view.onBindCardError(errorCode, message);
            }
        } else if (!presenter2.isViewDetached()) {
            presenter2.view.onBindCardError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(String data) {
        handleBindCard(data);
    }
}
