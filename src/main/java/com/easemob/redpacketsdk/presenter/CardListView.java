/*
 * Receives BankCardListPresenter results: the card list as BankInfo items and the raw removal
 * reply, each with an error method.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.bean.BankInfo;

import java.util.ArrayList;

public interface CardListView {

    void onCardListSuccess(ArrayList<BankInfo> data);

    void onCardListError(String errorCode, String message);

    void onRemoveCardSuccess(String data);

    void onRemoveCardError(String errorCode, String message);

}
