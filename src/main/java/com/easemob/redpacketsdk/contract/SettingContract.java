/*
 * Declares loading configuration, with the View told only whether it succeeded or why it failed.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 配置信息接口定义
 */
public interface SettingContract {

    interface View {

        //获取配置信息成功
        void onSettingSuccess();

        //获取配置信息失败
        void onSettingError(String errorCode, String errorMsg);

    }

    /**
     * V is forwarded to IBasePresenter, and initSetting takes no input.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        void initSetting();

    }
}
