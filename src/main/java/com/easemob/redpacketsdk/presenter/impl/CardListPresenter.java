/*
 * Lists and removes the user's bank cards. The two view requests go to a BankCardListPresenter
 * helper, which the constructor registers this object with as its view. The helper's four
 * callbacks forward results, or code-and-message errors, to the view.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.BankCardListPresenter;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.CardListContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.ArrayList;

public class CardListPresenter extends BasePresenter<CardListContract.View> implements com.easemob.redpacketsdk.presenter.CardListView, CardListContract.Presenter<CardListContract.View> {
    private BankCardListPresenter mCardListModel = new BankCardListPresenter();

    public CardListPresenter() {
        mCardListModel.setView(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mCardListModel.release();
    }

    @Override
    public void getCardList() {
        mCardListModel.requestCardList();
    }

    @Override
    public void removeCard(String id) {
        mCardListModel.removeCard(id);
    }

    @Override
    public void onCardListSuccess(ArrayList<BankInfo> result) {
        // The list goes to the view unchanged, including when it is empty.
        mView.showCardList(result);
    }

    @Override
    public void onCardListError(String code, String msg) {
        mView.showCardListError(code, msg);
    }

    @Override
    public void onRemoveCardSuccess(String result) {
        // The helper's result string is not passed on; the view is only told that the removal
        // succeeded.
        mView.removeCardSuccess();
    }

    @Override
    public void onRemoveCardError(String code, String msg) {
        mView.removeCardError(code, msg);
    }
}
