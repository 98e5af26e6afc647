/*
 * Declares a Presenter that uploads a log string; no View is declared.
 */
package com.easemob.redpacketsdk.contract;

/**
 * Describe: 日志上传接口定义
 */
public interface LogContract {

    /**
     * Unlike the other contracts, it is not generic and does not extend IBasePresenter.
     */
    interface Presenter {

        //上传日志
        void uploadLog(String log);

    }
}
