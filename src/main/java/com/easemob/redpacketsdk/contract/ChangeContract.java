/*
 * Declares loading the change balance and withdrawal card data. The View shows the balance text,
 * receives a WithdrawInfo, is sent on to binding a card with an int result, or is sent to
 * withdrawal with a WithdrawInfo.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 银行卡信息
 */
public interface ChangeContract {

    interface View {

        //获取余额信息失败
        void onBalanceError(String code, String errorMsg);

        //显示余额
        void showBalance(String content);

        //获取银行卡信息成功
        void WithdrawInfoSuccess(WithdrawInfo info);

        //获取银行卡信息失败
        void onCardInfoError(String code, String errorMsg);

        //跳转到添加银行卡页面
        void toBindCard(int result);

        //跳转到提现页面
        void toWithdraw(WithdrawInfo info);

    }

    /**
     * Both requests take no arguments; every result comes back through View.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //获取零钱信息
        void getBalance();

        //获取提现信息
        void getCardInfo();
    }
}
