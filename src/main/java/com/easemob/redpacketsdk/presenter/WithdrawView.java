/*
 * Receives WithdrawPresenter2 results: completion of the card update without data, and BankInfo
 * lists from any of the three lookups.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.bean.BankInfo;

import java.util.ArrayList;

public interface WithdrawView {

    void onCompleteError(String errorCode, String message);

    void onCompleteSuccess();



    void onBankInfoError(String errorCode, String message);

    void onBankInfoSuccess(ArrayList<BankInfo> data);

}
