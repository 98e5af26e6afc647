/*
 * Adds a JSON content type, a version tag and the stored X-Authorization token to every outgoing
 * request, then passes it down the chain.
 */
package com.selterel.seefood.net;

import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is reread from preferences on each request; when none is stored, the header is
        // sent with an empty value.
        String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());
        Request request = chain.request().newBuilder()
                .addHeader("Content-Type","application/json; charset=UTF-8")
                .addHeader("version","v1-1-1")
                .addHeader("X-Authorization", token)
                .build();
        Response proceed = chain.proceed(request);//在这个过程中返回数据完成.

        return proceed;
    }
}
