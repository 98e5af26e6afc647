/*
 * Declares the steps for filling in bank card details before binding. The Presenter loads
 * provinces, then cities for a province code, then branch lists page by page, and finally submits
 * a WithdrawInfo. The View receives each list, plus a tip with the branch list, and has separate
 * error callbacks for lookups and for the final submit.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.bean.WithdrawInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

import java.util.ArrayList;

/**
 * Describe: 绑卡前完善银行卡信息
 */
public interface BankInfoContract {

    interface View {

        //银行信息加载失败
        void onBankInfoError(String code, String errorMsg);

        //完善银行卡信息失败
        void onCompleteError(String code, String errorMsg);

        //银行卡信息完善完毕
        void completeAndRefresh();

        //获取省列表成功
        void showProvinceList(ArrayList<BankInfo> provinceList);

        //获取城市列表成功
        void showCityList(ArrayList<BankInfo> cityList);

        //获取支行信息列表成功
        void showBankBranchList(ArrayList<BankInfo> branchBankList, String tip);

    }

    /**
     * loadBankCity needs a province code, and loadBankBranch needs both a city and a province
     * code, so each call depends on a choice from the list before it.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //获取省列表
        void loadBankProvince(int bankType);

        //获取市列表
        void loadBankCity(String pCode, int bankType);

        //获取支行列表
        void loadBankBranch(String orderId, String cCode, String pCode, int page);

        //完善银行卡信息
        void completeBankInfo(WithdrawInfo info);

    }
}
