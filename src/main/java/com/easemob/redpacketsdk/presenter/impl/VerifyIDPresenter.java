/*
 * Relays identity checks between the view and an IdVerifyPresenter model owned by this class.
 * There are two independent flows: VerifyID calls verifyId and is answered through
 * onVerifyIDSuccess or onVerifyIDError, and getIDCardInfo calls fetchRealNameInfo and is answered
 * through onIDCardInfoSuccess or onIDCardInfoError. Each callback forwards to the view without
 * changing anything.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.IdVerifyPresenter;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.VerifyIDContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

public class VerifyIDPresenter extends BasePresenter<VerifyIDContract.View> implements IdVerifyPresenter.IdVerifyView, VerifyIDContract.Presenter<VerifyIDContract.View>{

    private IdVerifyPresenter mVerifyIDModel;

    public VerifyIDPresenter() {
        mVerifyIDModel = new IdVerifyPresenter();
        mVerifyIDModel.setView(this);
    }

    @Override
    public void detach(boolean retainInstance) {
        super.detach(retainInstance);
        // Releases the model after the base detach.
        mVerifyIDModel.release();
    }

    @Override
    public void VerifyID(String userName, String IDNo) {
        mVerifyIDModel.verifyId(userName, IDNo);
    }

    @Override
    public void getIDCardInfo() {
        mVerifyIDModel.fetchRealNameInfo();
    }

    @Override
    public void onVerifyIDSuccess(String response) {
        mView.onVerifyIDSuccess(response);
    }

    @Override
    public void onVerifyIDError(String err, String message) {
        mView.onVerifyIDError(err, message);
    }

    @Override
    public void onIDCardInfoSuccess(BankInfo bankInfo) {
        // Of the returned BankInfo, only realName and IDNo reach the view.
        mView.showIDCardInfo(bankInfo.realName, bankInfo.IDNo);
    }

    @Override
    public void onIDCardInfoError(String s, String message) {
        mView.onIDCardInfoError(s, message);
    }

}
