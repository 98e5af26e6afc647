/*
 * Checks a recharge amount against the wallet data from a RechargePresenter2 model and chooses
 * which dialog the view shows. getRechargeInfo stores the amount and loads the wallet.
 * onRechargeSuccess then compares the amount with the single-transaction remainder, with whether a
 * card is bound and with each card's daily limit. From that it shows a tip dialog, an add-card
 * dialog, or the recharge dialog preset to the first card that can cover the amount.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.RechargePresenter2;
import com.easemob.redpacketsdk.bean.PayInfo;
import com.easemob.redpacketsdk.bean.PayTypeInfo;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RechargeContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.ArrayList;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargePresenter2.RechargeView, RechargeContract.Presenter<RechargeContract.View> {

    private RechargePresenter2 mRechargeModel;
    private String mRechargeAmount;

    public RechargePresenter() {
        mRechargeModel = new RechargePresenter2();
        mRechargeModel.setCallback(this);
    }

    @Override
    public void detach(boolean isClearData) {
        super.detach(isClearData);
        mRechargeModel.release();
    }

    @Override
    public void getRechargeInfo(String api) {
        // The argument is the amount string. It must parse as a double, because onRechargeSuccess
        // calls Double.valueOf on it and throws NumberFormatException otherwise.
        mRechargeAmount = api;
        mRechargeModel.loadWallet();
    }

    @Override
    public void onRechargeError(String error_code, String error) {
        mView.onRechargeCardError(error_code, error);
    }

    @Override
    public void onRechargeSuccess(PayInfo payInfo) {
        double pay = Double.valueOf(mRechargeAmount);
        ArrayList<PayTypeInfo> bankList = payInfo.bankInfoList;
        payInfo.isRecharge = true;
        PayTypeInfo bankItem;
        if (payInfo.singleRemain < pay) {
            mView.showPayTipDialog(2, payInfo);
        } else {
            RedPacketInfo redPacketInfo = new RedPacketInfo();
            redPacketInfo.redPacketAmount = mRechargeAmount;
            if (!payInfo.isBindCard) {
                mView.showAddCardDialog(redPacketInfo, payInfo);
            } else {
                ArrayList<PayTypeInfo> list = new ArrayList<>();
                payInfo.payType = 1;
                int selectIndex = -1;
                // Every card is copied in order. A card whose daily limit is below the amount is
                // marked unavailable and raises maxJdAvailable to the highest such limit, and the
                // first card that covers the amount is selected. For example, amount 500 with
                // limits 200, 1000 and 3000 marks the first card unavailable, raises
                // maxJdAvailable to 200 if it was lower, and selects index 1.
                for (int index = 0; index < bankList.size(); index += 1) {
                    bankItem = bankList.get(index);
                    double singleDayLimit = Double.valueOf(bankItem.singleDayLimit);
                    if (singleDayLimit < pay) {
                        if (singleDayLimit > payInfo.maxJdAvailable) {
                            payInfo.maxJdAvailable = singleDayLimit;
                        }
                        bankItem.jdAvailable = false;
                    } else {
                        bankItem.jdAvailable = true;
                        if (selectIndex == -1) {
                            selectIndex = index;
                        }
                    }
                    list.add(bankItem);
                }
                payInfo.bankInfoList = list;
                payInfo.isAliPaySupported = false;
                payInfo.isChangeSupported = false;
                // No card covers the amount, so tip dialog 0 is shown instead of the recharge
                // dialog.
                if (selectIndex == -1) {
                    mView.showPayTipDialog(0, payInfo);
                } else {
                    if (selectIndex >= 0 && selectIndex < bankList.size()) {
                        // The selected card's phone number, bank name, suffix and id are copied
                        // onto payInfo for the recharge dialog.
                        payInfo.phoneNo = list.get(selectIndex).phoneNo;
                        payInfo.bankName = list.get(selectIndex).bankName;
                        payInfo.cardSuffix = list.get(selectIndex).cardSuffix;
                        payInfo.bankCardId = list.get(selectIndex).bankCardId;
                        mView.showRechargeDialog(redPacketInfo, payInfo);
                    }
                }
            }
        }
    }
}
