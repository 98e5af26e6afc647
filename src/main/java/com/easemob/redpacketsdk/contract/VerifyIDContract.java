/*
 * Declares real-name verification. The Presenter loads the ID data on file and submits a name and
 * ID number. The View shows a bank name and card number, or gets a token id on success.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 实名验证接口定义
 */
public interface VerifyIDContract {

    interface View {

        void onIDCardInfoError(String code, String errorMsg);

        void showIDCardInfo(String bankName, String cardNo);

        void onVerifyIDError(String code, String errorMsg);

        /**
         * tokenId is the only value a successful check delivers.
         */
        void onVerifyIDSuccess(String tokenId);
    }

    interface Presenter<V> extends IBasePresenter<V> {

        //获取实名信息
        void getIDCardInfo();

        //实名验证
        void VerifyID(String userName, String idNo);
    }
}
