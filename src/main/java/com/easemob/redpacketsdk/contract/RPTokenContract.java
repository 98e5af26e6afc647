/*
 * Declares obtaining an RP token from a TokenData. The View is told of success with the token
 * string, or of failure with a code and message.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.presenter.IBasePresenter;

/**
 * Describe: 无密注册接口定义
 */
public interface RPTokenContract {

    interface View {

        //获取RPToken成功
        void onTokenSuccess(String rpToken);

        //获取RPToken失败
        void onTokenError(String errorCode, String errorMsg);

    }

    interface Presenter<V> extends IBasePresenter<V> {

        /**
         * Returns nothing; the outcome reaches the View only through its two callbacks.
         */
        void initRPToken(TokenData tokenData);

    }
}
