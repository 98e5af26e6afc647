/*
 * Declares the bank card binding flow. The Presenter looks up card-bin data for a card number,
 * loads real-name data, applies for payment and binds a card. The View gets the bank name with its
 * type, a name with a card number, the applied BankInfo, or a bin id for the SMS step, and each
 * step has its own error callback.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 绑定银行卡接口定义
 */
public interface BindCardContract {

    interface View {

        //获取卡bin信息失败
        void onCardBinError(String code, String errorMsg);

        //获取银行名称
        void showBankName(String bankName, int bankType);

        //获取实名信息失败
        void onRealNameInfoError(String code, String errorMsg);

        //显示实名信息
        void showRealName(String bankName, String cardNo);

        //申请支付失败
        void onApplyPayError(String code, String errorMsg);

        //申请支付成功
        void onApplyPaySuccess(BankInfo bankInfo);

        //绑卡失败
        void onBindCardError(String code, String errorMsg);

        //获取短信成功，跳转到短信验证页
        void toPhoneCaptcha(String binId);

    }

    /**
     * bindBankCard has no success callback named after it; toPhoneCaptcha, which carries a bin id,
     * takes that place, and updateSetting has no View callback at all.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //获取卡bin信息
        void getCardBin(String cardNo);

        //获取实名信息
        void getRealNameInfo();

        //申请支付
        void applyPay(BankInfo info, String type);

        //绑卡
        void bindBankCard(BankInfo bankInfo);

        //更新设置信息
        void updateSetting();

    }
}
