/*
 * Declares setting a pay password from BankInfo data and refreshing settings; the View either
 * moves on after success or shows an error.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 设置支付密码接口定义
 */
public interface SetPayPwdContract {

    interface View {

        //设置支付密码失败
        void onPayPwdError(String code, String errorMsg);

        //设置支付密码成功
        void toChangActivity();

    }

    /**
     * updateSetting has no matching View callback.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //设置支付密码
        void setPayPwd(BankInfo info);

        //更新设置信息
        void updateSetting();

    }
}
