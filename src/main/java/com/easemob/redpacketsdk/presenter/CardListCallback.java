/*
 * Hands the card list fetched by BankCardListPresenter.requestCardList to onCardListSuccess, or
 * the error code and message to onCardListError. Whether the list is empty or null is left to the
 * view, and results are dropped after the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;

import java.util.ArrayList;

class CardListCallback implements RPValueCallback<ArrayList<BankInfo>> {

    final BankCardListPresenter presenter;

    CardListCallback(BankCardListPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleCardList(ArrayList<BankInfo> data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCardListSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onCardListError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(ArrayList<BankInfo> data) {
        handleCardList(data);
    }
}
