/*
 * Handles the phone captcha step of card binding through a BindCardPresenter2 helper. bindBankCard
 * starts the bind, and its success message starts the view's countdown. bindCardVerify then
 * submits the card for verification, and on success the returned bill reference is passed to the
 * view's toSetPayPwd. Each step's errors go to their own view methods.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.BindCardPresenter2;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.PhoneCaptchaContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

public class PhoneCaptchaPresenter extends BasePresenter<PhoneCaptchaContract.View> implements com.easemob.redpacketsdk.presenter.BindCardView, PhoneCaptchaContract.Presenter<PhoneCaptchaContract.View> {
    private BindCardPresenter2 mPhoneCaptchaModel = new BindCardPresenter2();

    public PhoneCaptchaPresenter() {
        mPhoneCaptchaModel.setView(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mPhoneCaptchaModel.release();
    }

    @Override
    public void bindBankCard(BankInfo bankCard) {
        mPhoneCaptchaModel.bindCard(bankCard);
    }

    @Override
    public void updateSetting() {
        // As in BindCardPresenter, the preference SHA256 flag is set to true before the helper is
        // asked to update settings.
        RPPreferenceManager.getInstance().setSHA256(true);
        mPhoneCaptchaModel.updateSettings();
    }

    @Override
    public void bindCardVerify(BankInfo bankCard) {
        mPhoneCaptchaModel.verifyCard(bankCard);
    }

    @Override
    public void onBindCardSuccess(String msg) {
        mView.startCountdown(msg);
    }

    @Override
    public void onBindCardError(String code, String msg) {
        mView.onBindCardError(code, msg);
    }

    @Override
    public void onCardVerifySuccess(String billRef) {
        mView.toSetPayPwd(billRef);
    }

    @Override
    public void onCardVerifyError(String code, String msg) {
        mView.onCardVerifyError(code, msg);
    }
}
