/*
 * Bridges a server-signed WeChat Pay order to the WeChat SDK. getInstance wraps the calling
 * activity in a new object on every call. pay creates an API handle for the order's app id, checks
 * that WeChat is installed, registers the app and sends a PayReq built from the order's fields.
 */
package com.selterel.seefood.utils;

import android.app.Activity;

import com.selterel.seefood.modle.present.output.WxpaySignResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat Pay payment from an order signed by the server. WeChat reports the result to
 * WXPayEntryActivity.
 */
public class APPayUtils {

    private final Activity activity;

    private APPayUtils(Activity activity) {
        this.activity = activity;
    }

    public static APPayUtils getInstance(Activity activity) {
        return new APPayUtils(activity);
    }

    /**
     * Sends the signed order to WeChat; without WeChat installed it only says so.
     */
    public void pay(WxpaySignResult payData) {
        // The app id comes from the order, so the handle matches the app the server signed for.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payData.getAppId());
        if (!api.isWXAppInstalled()) {
            UiUtils.showToast("请安装微信", activity);
            return;
        }
        // Registration comes before sendReq. The request fields are copied unchanged from the
        // order because the server's sign is computed over exactly these values.
        api.registerApp(payData.getAppId());
        PayReq req = new PayReq();
        req.appId = payData.getAppId();
        req.partnerId = payData.getPartnerId();
        req.prepayId = payData.getPrepayId();
        req.packageValue = payData.getPackageType();
        req.nonceStr = payData.getNonceStr();
        req.timeStamp = payData.getTimestamp();
        req.sign = payData.getSign();
        api.sendReq(req);
    }
}
