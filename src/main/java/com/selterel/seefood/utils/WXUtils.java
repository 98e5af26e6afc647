/*
 * Wraps the WeChat Open SDK with a shared IWXAPI registered under the app id, plus a login helper
 * that sends an OAuth request. WXApi creates and registers the instance only on first use.
 * WXregister always replaces the instance and reports whether WeChat is installed.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.text.TextUtils;

import com.selterel.seefood.config.CacheWxLoginConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtils {
    private static IWXAPI api;

    public static IWXAPI WXApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            return api;
        }
        return api;
    }

    public static boolean WXregister(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled();
    }

    /**
     * If WeChat is not installed, only a toast is shown. Otherwise an auth request with the
     * user-info scope is sent, and the stored openid is attached when one is saved.
     */
    public static void weixinLogin(Context context) {
        IWXAPI api = WXUtils.WXApi(context);
        if (!api.isWXAppInstalled()) {
            UiUtils.showToast("请安装微信", context);
        } else {

            CacheWxLoginConfig.getInstance().setWxMefragment(false);
            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "weixin_login";
            String  memberId= PrefUtils.getString("openid","",context);
            if(!TextUtils.isEmpty(memberId)){
                req.openId=memberId;
            }
            api.sendReq(req);
        }
    }
}
