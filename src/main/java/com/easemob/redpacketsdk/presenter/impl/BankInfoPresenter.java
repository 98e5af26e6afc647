/*
 * Drives the bank-card completion form. Province, city and branch lists are all fetched through
 * one WithdrawPresenter2 helper, and every list reply comes back to the single onBankInfoSuccess
 * callback. Since that callback cannot tell which request it answers, each load method records a
 * tag in mEventTag, and the callback routes the list to the view by that tag. Submitting the
 * completed card info is a separate request with its own success and error callbacks.
 */
package com.easemob.redpacketsdk.presenter.impl;

import com.easemob.redpacketsdk.presenter.WithdrawPresenter2;
import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.contract.BankInfoContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 补全银行卡信息presenter
 */
public class BankInfoPresenter extends BasePresenter<BankInfoContract.View> implements com.easemob.redpacketsdk.presenter.WithdrawView, BankInfoContract.Presenter<BankInfoContract.View> {
    private WithdrawPresenter2 mBankInfoModel = new WithdrawPresenter2();
    /**
     * Tag of the most recent load call. A later load overwrites it, so a reply to an earlier
     * request is routed as if it answered the latest one.
     */
    private int mEventTag;

    public BankInfoPresenter() {
        mBankInfoModel.setView(this);
    }

    @Override
    public void loadBankProvince(int tag) {
        mBankInfoModel.requestBankCodes();
        mEventTag = tag;
    }

    @Override
    public void loadBankCity(String district, int tag) {
        mBankInfoModel.requestBankList(district);
        mEventTag = tag;
    }

    @Override
    public void loadBankBranch(String district, String city, String bankCode, int tag) {
        mBankInfoModel.requestBankBranches(district, city, bankCode);
        mEventTag = tag;
    }

    @Override
    public void completeBankInfo(WithdrawInfo info) {
        mBankInfoModel.updateCardInfo(info);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mBankInfoModel.release();
    }

    @Override
    public void onBankInfoSuccess(ArrayList<BankInfo> beens) {
        // An empty list shows nothing. Tag 266, or any tag other than 276, 286 and 296, also shows
        // nothing.
        if (beens.size() > 0) {
            if (mEventTag != 266) {
                if (mEventTag == 276) {
                    mView.showProvinceList(beens);
                } else if (mEventTag == 286) {
                    mView.showCityList(beens);
                } else if (mEventTag == 296) {
                    String headers = beens.get(0).branchName;
                    String header = "";
                    // The header is the first branch name up to and including the two-character
                    // marker, and it is kept only when more text follows. For example, with a
                    // 10-character first name whose marker starts at index 4, headerSize is 6, the
                    // header is characters 0 to 5, and that header is removed from every entry. If
                    // the name ends right at the marker, the header stays "" and no names change.
                    if (headers.contains("公司")) {
                        int headerSize = headers.indexOf("公司") + 2;
                        if (headers.length() > headerSize) {
                            header = headers.substring(0, headerSize);
                        } else {
                            header = "";
                        }
                        for (int i = 0; i < beens.size(); i++) {
                            beens.get(i).branchName = beens.get(i).branchName.replace(header, "");
                        }
                    }
                    mView.showBankBranchList(beens, header);
                }
            }
        }
    }

    @Override
    public void onBankInfoError(String code, String msg) {
        mView.onBankInfoError(code, msg);
    }

    @Override
    public void onCompleteSuccess() {
        mView.completeAndRefresh();
    }

    @Override
    public void onCompleteError(String code, String msg) {
        mView.onCompleteError(code, msg);
    }
}
