/*
 * Receives BankCardPresenter results: apply (recharge) and bind replies as raw strings,
 * card-number lookups and real-name details as BankInfo, each with a matching error method.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.bean.BankInfo;

public interface BankCardView {

    void onApplyError(String errorCode, String message);

    void onApplySuccess(String data);

    void onBindCardError(String errorCode, String message);

    void onBindCardSuccess(String data);

    void onCardBinSuccess(BankInfo data);

    void onCardBinError(String errorCode, String message);

    void onRealNameInfoSuccess(BankInfo data);

    void onRealNameInfoError(String errorCode, String message);

}
