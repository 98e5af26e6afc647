/*
 * Runs the bind-card screen through one BankCardPresenter helper. The view can start card binding,
 * a card-BIN lookup, a real-name lookup, a settings update, or a payment with password, and each
 * helper callback here forwards its result to the matching view method. A successful bind sends
 * the view on to phone captcha entry.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.BankCardPresenter;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.contract.BindCardContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;

public class BindCardPresenter extends BasePresenter<BindCardContract.View> implements com.easemob.redpacketsdk.presenter.BankCardView, BindCardContract.Presenter<BindCardContract.View> {
    private BankCardPresenter mBindCardModel = new BankCardPresenter();
    /**
     * Holds the card from the most recent applyPay. onApplySuccess reads this field, so that
     * callback expects applyPay to have run first on this instance.
     */
    private BankInfo mBankInfo;

    public BindCardPresenter() {
        mBindCardModel.setView(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mBindCardModel.release();
    }

    @Override
    public void bindBankCard(BankInfo bankInfo) {
        mBindCardModel.bindCard(bankInfo);
    }

    @Override
    public void updateSetting() {
        // The preference singleton's SHA256 flag is set to true before the helper's settings
        // update is requested.
        RPPreferenceManager.getInstance().setSHA256(true);
        mBindCardModel.updateSettings();
    }

    @Override
    public void getCardBin(String card) {
        mBindCardModel.requestCardBin(card);
    }

    @Override
    public void getRealNameInfo() {
        mBindCardModel.requestRealNameInfo();
    }

    @Override
    public void applyPay(BankInfo bankInfo, String payPwd) {
        mBankInfo = bankInfo;
        mBindCardModel.rechargeCard(bankInfo, payPwd);
    }

    @Override
    public void onBindCardError(String code, String msg) {
        mView.onBindCardError(code, msg);
    }

    @Override
    public void onBindCardSuccess(String msg) {
        mView.toPhoneCaptcha(msg);
    }

    @Override
    public void onCardBinError(String code, String msg) {
        mView.onCardBinError(code, msg);
    }

    @Override
    public void onCardBinSuccess(BankInfo bankInfo) {
        // Only the bank name and the card number length are passed on; the rest of the looked-up
        // info is not used.
        mView.showBankName(bankInfo.bankName, bankInfo.cardNoLength);
    }

    @Override
    public void onRealNameInfoError(String code, String msg) {
        mView.onRealNameInfoError(code, msg);
    }

    @Override
    public void onRealNameInfoSuccess(BankInfo bankInfo) {
        mView.showRealName(bankInfo.realName, bankInfo.IDNo);
    }

    @Override
    public void onApplySuccess(String billRef) {
        // This changes the stored card object itself, so the view gets the same instance that was
        // passed to applyPay, now carrying the bill reference.
        mBankInfo.billRef = billRef;
        mView.onApplyPaySuccess(mBankInfo);
    }

    @Override
    public void onApplyError(String code, String msg) {
        mView.onApplyPayError(code, msg);
    }
}
