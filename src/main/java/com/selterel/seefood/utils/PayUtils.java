package com.selterel.seefood.utils;

import android.app.Activity;
import android.content.Context;

import com.selterel.seefood.config.CacheWxPayConfig;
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
        CacheWxPayConfig.getInstance().setOrdNormalId(ordNormalId);
        CacheWxPayConfig.getInstance().setOrderCode(orderCode);
        CacheWxPayConfig.getInstance().setOrderCash(orderCash);
        CacheWxPayConfig.getInstance().setRecharge(recharge);
        CacheWxPayConfig.getInstance().setCalling(isCalling);
        CacheWxPayConfig.getInstance().setVideo(isVideo);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packages;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        msgApi.sendReq(req);
        if (!isVideo) {
            activity.finish();

        }

    }


}
