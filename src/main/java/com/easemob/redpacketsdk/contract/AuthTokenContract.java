/*
 * Declares a View with one success and one error callback for obtaining an auth token, and a
 * Presenter whose single request starts from a TokenData.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 红包AuthToken接口定义
 */
public interface AuthTokenContract {

    interface View {
        //获取AuthToken失败
        void onAuthTokenError(String errorCode, String errorMsg);

        //获取AuthToken成功
        void onAuthTokenSuccess(String authToken);

    }

    interface Presenter<V> extends IBasePresenter<V> {

        /**
         * Returns nothing; the outcome reaches the View only through onAuthTokenSuccess or
         * onAuthTokenError.
         */
        void initAuthToken(TokenData tokenData);
    }
}
