/*
 * Turns selected HTTP error status codes (400, 403, 404, 500, 503, 504) on a finished response
 * into BadRequestError exceptions, so the caller gets an error instead of a body; any other code
 * is logged and passed through unchanged.
 */
package com.selterel.seefood.net;

import com.selterel.seefood.net.rxuitls.BadRequestError;
import com.selterel.seefood.utils.UiUtils;

import lombok.SneakyThrows;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description: 将服务器错误状态码转换为 BadRequestError
 */
class ErrorInterceptor implements Interceptor {
    @Override
    @SneakyThrows
    public Response intercept(Chain chain) {
        // Lombok's SneakyThrows lets the IOException from proceed escape even though intercept
        // declares no checked exception.
        Response originalResponse = chain.proceed(chain.request());
        UiUtils.showHttpLog("ErrorInterceptor:[" + originalResponse.code() + "]" + originalResponse.request().url() + " - " + originalResponse.message());
        if(originalResponse.code()== 400){
                // For a 400 the raw body, read as UTF-8, becomes the error message; that response
                // is never returned to the caller.
                String content = originalResponse.body().source().readUtf8();
                throw new BadRequestError(content);
        }
        if(originalResponse.code()== 503){
            throw new BadRequestError("服务器不可用503");
        }
        if(originalResponse.code()== 500){
            throw new BadRequestError("服务器异常500");
        }
        if(originalResponse.code()== 504){
            throw new BadRequestError("服务器链接异常504");
        }
        if(originalResponse.code()== 404){
            throw new BadRequestError("服务器连接失败404");
        }
        if(originalResponse.code()== 403){
            throw new BadRequestError("服务器认证不通过403");
        }
        return originalResponse;
    }
}
