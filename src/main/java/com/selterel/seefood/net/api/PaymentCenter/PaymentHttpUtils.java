/*
 * Builds one Retrofit client for the payment endpoints and offers static calls that each create a
 * PaymentHttpService request Observable and hand it, with its observer, to setSubscribe. The
 * private constructor configures OkHttp with logging, error, cache and header interceptors, a disk
 * cache, 60-second timeouts and no redirects, then stores the generated service in the static
 * httpService. The static calls read httpService directly, so getInstance() must have run once
 * before any of them, or they fail with a NullPointerException. Requests run on the io scheduler
 * and results reach the observer on the Android main thread.
 */
package com.selterel.seefood.net.api.PaymentCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.present.input.SignParam;
import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.modle.present.output.RechargeListResult;
import com.selterel.seefood.modle.present.output.WxSignResult;
import com.selterel.seefood.net.CaheInterceptor;
import com.selterel.seefood.net.Interceptor.ErrorInterceptor;
import com.selterel.seefood.net.SSLSocketFactory.MySSLSocketFactory;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentHttpUtils {
    public static final String version="v1-5-0";
    /**
     * Instance field initialisers run before the constructor body, so this directory and the cache
     * below exist by the time the builder attaches the cache.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "payment_cache");
    /**
     * Maximum cache size in bytes: 10 * 1024 * 1024 = 10,485,760, that is 10 MiB; OkHttp evicts
     * older entries once stored responses exceed it.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    /**
     * Static so the static request methods can reach it; it is set only at the end of the
     * constructor.
     */
    private static PaymentHttpService httpService;
    //retrofit单例
    private static PaymentHttpUtils instance = null;

    private final Retrofit retrofit;
    private final OkHttpClient.Builder okhttpclient;

    //获取单例
    public static PaymentHttpUtils getInstance() {
        // The first call constructs the instance under the class lock; later calls see it set and
        // return it without locking.
        if (instance == null) {
            synchronized (PaymentHttpUtils.class) {
                instance = new PaymentHttpUtils();
            }
        }
        return instance;
    }

    private PaymentHttpUtils() {
        // BODY logs request and response lines, headers and full bodies.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        // 日志显示级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        loggingInterceptor.setLevel(logLevel);
        // Application interceptors run in the order added, so the logger, error and cache
        // interceptors see each request before the last one adds its headers, and logged requests
        // do not show those headers.
        okhttpclient = new OkHttpClient.Builder().sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory()).hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform's default hostname check, so the server certificate
                // must still match the requested host while the custom socket factory is in use.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }).addInterceptor(loggingInterceptor)
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read from preferences on every request, so a token saved
                        // later applies to the next call without rebuilding the client.
                        String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());
                        // Builds a copy of the outgoing request with the four headers added and
                        // passes it on down the chain.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("version", "v1-5-0")
                                .addHeader("evn", "test20180627")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", token)
                                .build());
                    }
                }).cache(cache);
        // Connect, read and write may each wait up to 60 seconds; a timeout reaches the observer
        // through onError.
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // 禁用重定向
        okhttpclient.followRedirects(false);
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // With redirects off, a 3xx reply is not followed; since the services return Observable of
        // a body type, it and other non-2xx codes reach onError as an HttpException.
        retrofit = new Retrofit.Builder().client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://api.shop.example/"))
                .build();
        // Generates the interface implementation that every static request method below goes
        // through.
        httpService = retrofit.create(PaymentHttpService.class);
    }

    /**
     * The subscribeOn nearest the source decides where the request runs, so it runs on the io
     * scheduler; observeOn then moves onNext, onError and onCompleted to the Android main thread
     * so the observer can update views.
     */
    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    /**
     * 服务器根据支付宝client_secret 加密差生签名，并返回
     * @param param
     * @param subscriber
     */
    public static void toAlipaySign(SignParam param, Observer<AlipayResult> subscriber) {
        // Creating the Observable sends nothing; the request starts when setSubscribe subscribes
        // the observer, and this method returns before any result arrives.
        Observable<AlipayResult> observable = httpService.toAlipaySign(param);
        setSubscribe(observable, subscriber);
    }

    /**
     * 取消订单支付信息
     * @param userId
     * @param orderCode
     * @param subscriber
     */
    public static void toCancelOrderReturn(String userId, String orderCode, Observer<Void> subscriber) {
        // The PUT has no typed body, so the observer only learns whether the call finished or
        // failed; Retrofit URL-encodes both path values, and a null one fails the call.
        Observable<Void> observable = httpService.toCancelOrderReturn(userId, orderCode);
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取充值金额的记录
     * @param userId
     * @param subscriber
     */
    public static void toGetRechargeListResult(String userId, Observer<RechargeListResult> subscriber) {
        // userId fills the {userId} segment of the recharge-log path.
        Observable<RechargeListResult> observable = httpService.toGetRechargeListResult(userId);
        setSubscribe(observable, subscriber);
    }

    /**
     * 服务器根据微信client_secret 加密差生签名，并返回
     * @param param
     * @param subscriber
     */
    public static void toWeiXinPay(SignParam param, Observer<WxSignResult> subscriber) {
        // Same flow as toAlipaySign, but it posts to the WeChat signing endpoint and parses a
        // WxSignResult.
        Observable<WxSignResult> observable = httpService.toWeiXinPay(param);
        setSubscribe(observable, subscriber);
    }
}
