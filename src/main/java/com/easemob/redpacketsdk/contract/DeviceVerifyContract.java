/*
 * Declares SMS verification of a device in two steps: applySmsCode yields a token through
 * onApplySmsSuccess, and verifySmsCode then takes that token together with the code the user
 * received.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 设备短信校验接口定义
 */
public interface DeviceVerifyContract {

    interface View {

        //申请短信验证码失败
        void onApplySmsError(String code, String errorMsg);

        //申请短信验证码成功
        void onApplySmsSuccess(String token);

        //验证短信验证码失败
        void onVerifySmsError(String code, String errorMsg);

        //验证短信验证码成功
        void onVerifySmsSuccess();
    }

    /**
     * verifySmsCode depends on a prior successful applySmsCode, because its token parameter is the
     * value that callback delivers.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //申请短信验证码
        void applySmsCode();

        //验证短信验证码
        void verifySmsCode(String token, String code);
    }
}
