/*
 * Carries the card-info reply of BalancePresenter.requestCardInfo to onCardInfoSuccess as
 * WithdrawInfo, kept apart from the balance reply that uses the same type. Errors go to
 * onCardInfoError, and nothing is delivered after the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.WithdrawInfo;

public class CardInfoCallback implements RPValueCallback<WithdrawInfo> {

    final BalancePresenter presenter;

    public CardInfoCallback(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleCardInfo(WithdrawInfo data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCardInfoSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCardInfoError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(WithdrawInfo data) {
        handleCardInfo(data);
    }

}
