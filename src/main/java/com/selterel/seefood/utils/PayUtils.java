/*
 * Starts a WeChat Pay request. It records this order's id, code, cash, recharge value and the
 * calling and video flags in the CacheConfig singleton. Then it fills a PayReq with the signed
 * fields passed in and sends it through an IWXAPI created for appid. Unless isVideo is set, the
 * given activity is finished right after sending.
 */
package com.selterel.seefood.utils;

import android.app.Activity;
import android.content.Context;

import com.selterel.seefood.config.CacheConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtils {

    //微信支付
    public static void toPayWeiXin(Context context, String appid, String partnerid,
                                   String prepayid, String packages, String noncestr,
                                   String timestamp, String sign,
                                   Activity activity, String ordNormalId,
                                   String orderCode, String orderCash, String recharge, boolean isCalling, boolean isVideo) {
        // These are written before sendReq, so CacheConfig already holds this order's values when
        // WeChat returns control. Each call overwrites the previous order's values.
        CacheConfig.getInstance().setOrdNormalId(ordNormalId);
        CacheConfig.getInstance().setOrderCode(orderCode);
        CacheConfig.getInstance().setOrderCash(orderCash);
        CacheConfig.getInstance().setRecharge(recharge);
        CacheConfig.getInstance().setCalling(isCalling);
        CacheConfig.getInstance().setVideo(isVideo);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appid);
        PayReq req = new PayReq();
        // The fields are copied unchanged, because sign is passed through as received and covers
        // these values.
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packages;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        msgApi.sendReq(req);
        // The activity finishes as soon as sendReq returns, without waiting for the payment
        // outcome. With isVideo set it stays open.
        if (!isVideo) {
            activity.finish();

        }

    }


}
