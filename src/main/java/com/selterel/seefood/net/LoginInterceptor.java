/*
 * Logs each request's body type, body length and remaining headers, then times the call down the
 * chain and logs the status, URL, message and elapsed milliseconds.
 */
package com.selterel.seefood.net;

import com.selterel.seefood.utils.UiUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Description: 这里是对网络请求有关的信息进行log 打印
 */
class LoginInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                UiUtils.showLog("Content-Type: " + requestBody.contentType());
            }
            // contentLength reports -1 when the length is unknown, so in that case no length line
            // is logged.
            if (requestBody.contentLength() != -1) {
                UiUtils.showLog("Content-Length: " + requestBody.contentLength());
            }
        }

        // HttpUtils adds this interceptor first, so it runs outermost, and headers that
        // HeaderInterceptor adds later are not among those listed here.
        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Skip headers from the request body as they are explicitly logged above.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                UiUtils.showLog(name + ": " + headers.value(i));
            }
        }
        long startNs = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(request);
            response.body();
        } catch (Exception e) {
            throw e;
        }
        // The time covers every inner interceptor plus the network; if an inner one such as
        // ErrorInterceptor throws, this line is never reached and no result is logged.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        UiUtils.showHttpLog("LoginInterceptor:[" + response.code() + "]" + response.request().url() + " - " + response.message() + " (" + tookMs + "ms)");
        return response;
    }
}
