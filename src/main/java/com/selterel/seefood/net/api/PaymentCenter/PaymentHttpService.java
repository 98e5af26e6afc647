/*
 * Declares the Retrofit endpoints of the payment service: asking the server to produce Alipay or
 * WeChat payment signatures from a SignParam, cancelling an order's payment and reading a user's
 * recharge records. Each method returns an RxJava Observable, so no request is sent until
 * something subscribes; PaymentHttpUtils builds the implementation and does the subscribing.
 */
package com.selterel.seefood.net.api.PaymentCenter;

import com.selterel.seefood.modle.present.input.SignParam;
import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.modle.present.output.RechargeListResult;
import com.selterel.seefood.modle.present.output.WxSignResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 支付信息模块
 */  


public interface PaymentHttpService {
    /**
     * Path prefix shared by every endpoint below; it has no leading slash, so each path resolves
     * relative to the Retrofit base URL and is appended to that URL's path.
     */
    public static final String PaymentCenter="payment-service";

    /**
     * 服务器根据支付宝client_secret 加密差生签名，并返回
     * @param body
     * @return
     */
    @POST(PaymentCenter + "/alipay/sign")
    Observable<AlipayResult> toAlipaySign(@Body SignParam body);

    /**
     * 取消订单支付信息
     * @param userId
     * @param orderCode
     * @return
     */
    @PUT(PaymentCenter + "/payment/{userId}/{orderCode}/cancel")
    Observable<Void> toCancelOrderReturn(@Path("userId") String userId, @Path("orderCode") String orderCode);

    /**
     * 加载充值记录
     * @param userid
     * @return
     */
    @GET(PaymentCenter + "/payment/user/{userId}/recharge/logs")
    Observable<RechargeListResult> toGetRechargeListResult(@Path("userId") String userid);

    /**
     * 服务器根据微信client_secret 加密差生签名，并返回
     * @param body
     * @return
     */
    @POST(PaymentCenter + "/wechat/sign")
    Observable<WxSignResult> toWeiXinPay(@Body SignParam body);
}
