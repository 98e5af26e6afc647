/*
 * Delivers every bank-list style reply of WithdrawPresenter2 to onBankInfoSuccess or
 * onBankInfoError. The bank list, branch and code requests all share it, so the view gets all
 * three on the same methods. Results are dropped after the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.BankInfo;

import java.util.ArrayList;

public class BankListCallback implements RPValueCallback<ArrayList<BankInfo>> {

    final WithdrawPresenter2 presenter;

    public BankListCallback(WithdrawPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleBankList(ArrayList<BankInfo> data) {
        if (!presenter.isViewDetached()) {
            presenter.view.onBankInfoSuccess(data);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) {
            presenter.view.onBankInfoError(errorCode, message);
        }
    }

    @Override
    public void onSuccess(ArrayList<BankInfo> data) {
        handleBankList(data);
    }

}
