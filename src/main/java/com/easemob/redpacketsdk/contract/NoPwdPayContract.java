/*
 * Declares fetching payment parameters for a packet from Alipay or WeChat Pay without a password.
 * On success the View gets an order string or a key-value request map, each with an order serial
 * number.
 */
package com.easemob.redpacketsdk.contract;

import com.easemob.redpacketsdk.presenter.IBasePresenter;

import java.util.Map;

/**
 * Describe: 免密支付接口
 */
public interface NoPwdPayContract {

    interface View {

        //获取支付宝支付参数失败
        void onAliPayOrderError(String code, String errorMsg);

        //获取支付宝支付参数成功
        void onAliPayOrderSuccess(String orderInfo, String orderSn);

        //获取微信支付参数失败
        void onWxPayOrderError(String code, String errorMsg);

        //获取微信支付参数成功
        void onWxPayOrderSuccess(Map<String, String> reqmap, String orderSn);
    }

    /**
     * Both requests take only a packet id; results and failures come back through the View.
     */
    interface Presenter<V> extends IBasePresenter<V> {

        //获取支付宝支付参数
        void getAliPayOrderInfo(String packetId);

        //获取微信支付参数
        void getWxPayOrderInfo(String packetId);
    }
}
