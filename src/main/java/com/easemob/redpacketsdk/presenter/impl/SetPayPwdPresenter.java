/*
 * Handles setting a pay password. Requests from the view go to a PayPwdPresenter model owned by
 * this class, and the model's results come back through the PayPwdView callbacks. A success moves
 * the view on through toChangActivity, and an error is passed through unchanged.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.PayPwdPresenter;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.SetPayPwdContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

public class SetPayPwdPresenter extends BasePresenter<SetPayPwdContract.View> implements PayPwdPresenter.PayPwdView, SetPayPwdContract.Presenter<SetPayPwdContract.View> {

    private PayPwdPresenter mSetPayPwdModel;

    public SetPayPwdPresenter() {
        mSetPayPwdModel = new PayPwdPresenter();
        // Registers this instance as the model's view, so the model's results reach
        // onPayPwdSuccess and onPayPwdError.
        mSetPayPwdModel.setView(this);
    }

    @Override
    public void detach(boolean retainInstance) {
        super.detach(retainInstance);
        // Releases the model after the base detach.
        mSetPayPwdModel.release();
    }

    @Override
    public void setPayPwd(BankInfo bankInfo) {
        mSetPayPwdModel.resetPayPwd(bankInfo);
    }

    @Override
    public void updateSetting() {
        // The preference flag is written before the request is made, so it stays set whatever the
        // model later reports.
        RPPreferenceManager.getInstance().setSHA256(true);
        mSetPayPwdModel.updateSettings();
    }

    @Override
    public void onPayPwdSuccess(String response) {
        // The response text is not read; any success leads to the same view call.
        mView.toChangActivity();
    }

    @Override
    public void onPayPwdError(String err, String message) {
        mView.onPayPwdError(err, message);
    }
}
