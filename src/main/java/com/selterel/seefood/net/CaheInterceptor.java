package com.selterel.seefood.net;

import com.selterel.seefood.utils.UiUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CaheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //无网络时候使用缓存
        Request request = chain.request();
        if (!UiUtils.isNetworkConnected(UiUtils.getAppContext())) {
            UiUtils.showLog("Tamic", " no network load cahe");
            //设置只在本地
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            // With FORCE_CACHE, OkHttp answers only from the cache; when nothing usable is cached
            // it returns a 504 response instead of going to the network.
            Response originalResponse = chain.proceed(request);
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 1 * 60 * 60)
                    .build();

        } else {
            //表示有网
            Response originalResponse = chain.proceed(request);
            request.cacheControl().toString();
            int maxAge = 1 * 60;
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        }
    }

}
