/*
 * Creates payment orders for a given amount through Alipay or WeChat Pay. Each method posts only
 * the amount to its provider's order endpoint and routes the reply through its own callback to the
 * PaymentOrderView.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.mvp.BasePresenter2;
import com.easemob.redpacketsdk.request.AliPayOrderRequest;
import com.easemob.redpacketsdk.request.WxPayOrderRequest;

import java.util.HashMap;

public class PaymentOrderPresenter extends BasePresenter2<PaymentOrderView> {

    public void requestAliPayOrder(String amount){
        AliPayOrderRequest aliPayOrderRequest = new AliPayOrderRequest();
        aliPayOrderRequest.setCallback(new AliPayOrderCallback(this));

        // The amount string goes out as given, with no parsing or range check here.
        HashMap<String,String>params = new HashMap<>();
        params.put("Amount",amount);

        aliPayOrderRequest.sendRequest("https://redpacket.example/api/hongbao/payment/alipay/order",params);
    }

    public void requestWxPayOrder(String amount) {
        WxPayOrderRequest wxPayOrderRequest = new WxPayOrderRequest();
        wxPayOrderRequest.setCallback(new WxPayOrderCallback(this));

        HashMap<String,String>params = new HashMap<>();
        params.put("Amount",amount);

        wxPayOrderRequest.sendRequest("https://redpacket.example/api/hongbao/payment/wechat/order",params);
    }
}
