/*
 * Declares withdrawing change to a card, given the amount as a String, a card id and a pay token.
 * The View closes and refreshes on success or shows an error.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 提现接口定义
 */
public interface WithdrawContract {

    interface View {

        //零钱提现失败
        void onWithdrawError(String code, String errorMsg);

        //零钱提现成功
        void dismissAndRefresh();

    }

    interface Presenter<V> extends IBasePresenter<V> {
        //零钱提现
        void withdrawToAccount(String amount, String cardId, String payToken);

    }
}
