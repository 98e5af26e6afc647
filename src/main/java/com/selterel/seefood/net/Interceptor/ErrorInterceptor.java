/*
 * Checks connectivity, sends the request down the OkHttp chain and logs the status line. Known
 * error status codes then become a BadRequestError carrying a user-facing message, so the caller
 * gets an error instead of the response. A 302 also opens SysTemErroryActivity, and a 401 also
 * sends a local broadcast first. Any other code, and a 400 with an empty body, returns the
 * response unchanged.
 */
package com.selterel.seefood.net.Interceptor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.selterel.seefood.net.rxuitls.BadRequestError;
import com.selterel.seefood.ui.SysTemErroryActivity;
import com.selterel.seefood.utils.UiUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Response;

public class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Checked before proceeding, so no request is sent while offline.
        if (!UiUtils.isNetworkConnected(UiUtils.getAppContext())) {//无网络访问
            throw new BadRequestError("请连接网络!");
        }

        Response response = chain.proceed(chain.request());
        //请求日志

        UiUtils.showHttpLog("[" + response.code() + "]" + response.request().url() + " - " + response.message());

        if (response.code() == 400) {//自定义服务器返回错误
            // The server's own error text is the whole body, read as UTF-8; an empty body skips
            // the throw, matches no later check and is returned.
            String message = response.body().source().readUtf8();
            if (message != null && message.length() != 0) {
                throw new BadRequestError(message);
            }
        }
        //302临时重定向
        if (response.code() == 302) {
            // A missing header gives an empty string, so the activity still opens, with empty
            // content.
            String location = response.header("location", "");
            Bundle b = new Bundle();
            b.putString("content", location);//内容
            UiUtils.openActivityFLAG(UiUtils.getAppContext(), SysTemErroryActivity.class, b);
            // Thrown with an empty message so the caller gets an error rather than the 302
            // response.
            throw new BadRequestError("");
        }
        //401未登录或身份验证失败
        if (response.code() == 401) {
            // Sent before the throw so receivers of this action learn of the failed
            // authentication, while the caller only sees the error.
            LocalBroadcastManager.getInstance(UiUtils.getAppContext()).sendBroadcast(new Intent("verification_failure"));
            throw new BadRequestError("没有权限,请重新登录!");
        }
        //429操作过快频繁请求限制
        if (response.code() == 429) {
            throw new BadRequestError("操作过快!让它飞一会!");
        }
        //503服务器过载或当前不可用
        if (response.code() == 503) {
            throw new BadRequestError("服务器正忙!请稍后重试");
        }
        //500服务器异常
        if (response.code() == 500) {
            throw new BadRequestError("服务器异常500");
        }
        //504网关链接异常
        if (response.code() == 504) {
            throw new BadRequestError("服务器链接异常504");
        }
        //404请求失败
        if (response.code() == 404) {
            throw new BadRequestError("服务器连接失败404");
        }
        //403服务器禁止访问
        if (response.code() == 403) {
            throw new BadRequestError("服务器认证不通过403");
        }
        //502网关异常
        if (response.code() == 502) {
            throw new BadRequestError("服务器不可用");
        }
        // Reached for success codes and any status not listed above.
        return response;
    }
}
