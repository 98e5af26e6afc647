/*
 * Declares the SMS code step of card binding. The Presenter binds and verifies a card from
 * BankInfo and refreshes settings. The View starts a countdown for a mobile number, moves on to
 * setting a pay password with an ID card number, or reports an error.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 短信验证码接口定义
 */
public interface PhoneCaptchaContract {

    interface View {

        //绑卡失败
        void onBindCardError(String code, String errorMsg);

        //验证卡失败
        void onCardVerifyError(String code, String errorMsg);

        //跳转到设置支付密码页面
        void toSetPayPwd(String idCardNo);

        //开始倒计时
        void startCountdown(String mobile);
    }

    interface Presenter<V> extends IBasePresenter<V> {

        //绑卡
        void bindBankCard(BankInfo info);

        //验卡
        void bindCardVerify(BankInfo info);

        /**
         * No View callback reports the result of this call.
         */
        void updateSetting();
    }
}
