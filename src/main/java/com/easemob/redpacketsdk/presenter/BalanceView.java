/*
 * Receives the results of balance and card-info requests from BalancePresenter's callbacks, one
 * success and one error method each.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.bean.WithdrawInfo;

public interface BalanceView {

    void onBalanceError(String errorCode, String message);

    void onBalanceSuccess(WithdrawInfo data);


    void onCardInfoError(String errorCode, String message);

    void onCardInfoSuccess(WithdrawInfo data);


}
