/*
 * Sends a withdrawal request through a WithdrawPresenter3 model owned by this class and reports
 * the result. On success the view is closed and refreshed; on error the code and message are
 * passed through.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.WithdrawPresenter3;
import com.easemob.redpacketsdk.contract.WithdrawContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawPresenter3.WithdrawView, WithdrawContract.Presenter<WithdrawContract.View> {

    private WithdrawPresenter3 mWithdrawModel;

    public WithdrawPresenter() {
        mWithdrawModel = new WithdrawPresenter3();
        mWithdrawModel.setView(this);
    }

    @Override
    public void detach(boolean retainInstance) {
        super.detach(retainInstance);
        // Releases the model after the base detach.
        mWithdrawModel.release();
    }

    @Override
    public void withdrawToAccount(String amount, String withdraw_method, String payPwd) {
        mWithdrawModel.withdraw(amount, withdraw_method, payPwd);
    }

    @Override
    public void onWithdrawSuccess(String response) {
        // The response body is not read; any success leads to dismissAndRefresh.
        mView.dismissAndRefresh();
    }

    @Override
    public void onWithdrawError(String err, String message) {
        mView.onWithdrawError(err, message);
    }
}
