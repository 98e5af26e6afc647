/*
 * Builds a WeChat pay request from a map of fields supplied by the server and sends it through the
 * WeChat open SDK. It reports only failures that happen before WeChat takes over.
 */
package com.easemob.redpacketui.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.easemob.redpacketsdk.RPWxPayCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketui.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * Hands a WeChat order to WeChat. WeChat's answer reaches the app's WeChat pay result screen,
 * which reports it to RedPacket's WeChat pay callback.
 */
public class WxPayHelper {

    private final Context context;

    public WxPayHelper(Context context) {
        this.context = context;
    }

    /**
     * payMap holds the WeChat pay request fields the red-packet server returned: appid,
     * partnerid, prepayid, package, noncestr, timestamp and sign. Without WeChat installed a
     * toast says so; a request WeChat does not take is reported to the WeChat pay callback as
     * error -1.
     */
    public void pay(Map<String, String> payMap) {
        String appId = payMap.get("appid");
        // The SDK instance is created and registered with the order's own app id on every call,
        // and registration comes before both the install check and the send.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.rp_wechat_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq request = new PayReq();
        request.appId = appId;
        // A key missing from payMap leaves its field null, and the request is still passed to
        // sendReq.
        request.partnerId = payMap.get("partnerid");
        request.prepayId = payMap.get("prepayid");
        request.packageValue = payMap.get("package");
        request.nonceStr = payMap.get("noncestr");
        request.timeStamp = payMap.get("timestamp");
        request.sign = payMap.get("sign");
        // A true result only means the request was handed over; this method never learns the
        // payment outcome.
        if (!api.sendReq(request)) {
            RPWxPayCallback callback = RedPacket.getInstance().getWxPayCallback();
            if (callback != null) {
                callback.WxPayError(-1);
            }
        }
    }
}
