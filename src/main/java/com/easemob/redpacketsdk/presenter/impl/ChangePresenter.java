/*
 * Backs a balance screen. Balance and card-status requests go to a BalancePresenter helper, and
 * its callbacks push the results to the view. The card-status reply picks the next screen from the
 * payment-password flag and the bind flag: either withdrawal or one of three bind-card modes.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.BalancePresenter;
import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.contract.ChangeContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class ChangePresenter extends BasePresenter<ChangeContract.View> implements com.easemob.redpacketsdk.presenter.BalanceView, ChangeContract.Presenter<ChangeContract.View>{
    private BalancePresenter mChangeModel = new BalancePresenter();

    public ChangePresenter() {
        mChangeModel.setView(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mChangeModel.release();
    }

    @Override
    public void getBalance() {
        mChangeModel.requestBalance();
    }

    @Override
    public void getCardInfo() {
        mChangeModel.requestCardInfo();
    }

    @Override
    public void onBalanceSuccess(WithdrawInfo result) {
        // A balance reply drives two view updates: the plain balance value first, then the full
        // info object.
        mView.showBalance(result.balance);
        mView.WithdrawInfoSuccess(result);
    }

    @Override
    public void onBalanceError(String code, String msg) {
        mView.onBalanceError(code, msg);
    }

    /**
     * Each of the four flag combinations maps to exactly one call. A bind flag other than 0 or 1
     * matches no branch, and the view gets no call at all.
     */
    @Override
    public void onCardInfoSuccess(WithdrawInfo result) {
        // 1. 已绑卡并设置支付密码已完成。2.未绑卡未设置密码，开始设置支付密码并绑卡。3.已绑卡未设支付密码，开始设置支付密码。4.未绑卡已有支付密码，开始绑卡。
        if (result.isPayPwd && result.isBindCard == 1) {
            mView.toWithdraw(result);
        } else if (!result.isPayPwd && result.isBindCard == 0) {
            mView.toBindCard(9);
        } else if (result.isBindCard == 0 && result.isPayPwd) {
            mView.toBindCard(2);
        } else if (result.isBindCard == 1 && !result.isPayPwd) {
            mView.toBindCard(8);
        }
    }

    @Override
    public void onCardInfoError(String code, String msg) {
        mView.onCardInfoError(code, msg);
    }
}
