/*
 * Receives order parameters from Alipay or WeChat Pay order requests as a string map, or each
 * provider's error code and message.
 */
package com.easemob.redpacketsdk.presenter;

import java.util.Map;

public interface PaymentOrderView {
    void onAliPayOrderSuccess(Map<String,String> orderParams);
    void onAliPayOrderError(String code,String msg);
    void onWxPayOrderSuccess(Map<String,String> orderParams);
    void onWxPayOrderError(String code,String msg);
}
