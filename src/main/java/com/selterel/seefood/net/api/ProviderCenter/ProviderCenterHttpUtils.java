/*
 * Builds the single Retrofit client for the provider-center endpoints and offers static calls that
 * create each request Observable and pass it, with its observer, to setSubscribe. The client setup
 * matches the payment client: the same interceptors and headers, a 10 MiB cache in its own
 * directory, 60-second timeouts, no redirects and lenient Gson. The static calls read httpService,
 * which only the private constructor sets, so getInstance() must have been called before any of
 * them. Requests run on the io scheduler and results arrive on the Android main thread.
 */
package com.selterel.seefood.net.api.ProviderCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.ReminderInfo;
import com.selterel.seefood.modle.present.output.BusResult;
import com.selterel.seefood.modle.present.output.CustomerServiceResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.CaheInterceptor;
import com.selterel.seefood.net.Interceptor.ErrorInterceptor;
import com.selterel.seefood.net.SSLSocketFactory.MySSLSocketFactory;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProviderCenterHttpUtils {
    public static final String version="v1-5-0";
    /**
     * The directory name differs from the payment client's cache directory, so the two OkHttp
     * caches do not share a directory.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "provider_center_cache");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts older entries once stored responses
     * exceed this size.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    /**
     * Static and shared by the static request methods; it stays null until the constructor runs.
     */
    private static ProviderCenterHttpService httpService;
    //retrofit单例
    private static ProviderCenterHttpUtils instance = null;

    private final Retrofit retrofit;
    private final OkHttpClient.Builder okhttpclient;

    //获取单例
    public static ProviderCenterHttpUtils getInstance() {
        // The first call constructs the instance under the class lock; later calls return it
        // without locking.
        if (instance == null) {
            synchronized (ProviderCenterHttpUtils.class) {
                instance = new ProviderCenterHttpUtils();
            }
        }
        return instance;
    }

    private ProviderCenterHttpUtils() {
        // BODY level logs the headers and full bodies of requests and responses.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        // 日志显示级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        loggingInterceptor.setLevel(logLevel);
        // Interceptors run in the order added, so the logger, error and cache interceptors see
        // each request before the last one adds the version, environment, content-type and token
        // headers.
        okhttpclient = new OkHttpClient.Builder().sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory()).hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Checks the host against the server certificate with the platform's default
                // verifier.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }).addInterceptor(loggingInterceptor)
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Read on every request, so a token saved later is picked up without
                        // rebuilding the client.
                        String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("version", "v1-5-0")
                                .addHeader("evn", "test20180627")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", token)
                                .build());
                    }
                }).cache(cache);
        // Connect, read and write each allow up to 60 seconds; a timeout reaches the observer
        // through onError.
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // 禁用重定向
        okhttpclient.followRedirects(false);
        // Lenient mode accepts JSON that strict parsing rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Because redirects are off, a 3xx reply is not followed; with these Observable body
        // types, it and any other non-2xx code reach onError as an HttpException.
        retrofit = new Retrofit.Builder().client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://api.shop.example/"))
                .build();
        // Generates the implementation used by every static request method below.
        httpService = retrofit.create(ProviderCenterHttpService.class);
    }

    /**
     * 获取所有停靠点
     *
     * @param subscriber
     */
    public static void getAllBusListResult(ProgressSubscriber<BusResult> subscriber) {
        // The ProgressSubscriber is accepted by setSubscribe as an Observer; the GET starts only
        // when it is subscribed there.
        Observable<BusResult> observable = httpService.getAllBusListResult();
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取车辆位置信息
     *
     * @param deviceCode
     * @param subscriber
     */
    public static void getBusDetailResult(String deviceCode, ProgressSubscriber<ReminderInfo> subscriber) {
        // deviceCode is URL-encoded into the {deviceCode} path segment; a null code fails the
        // call.
        Observable<ReminderInfo> observable = httpService.getBusDetailResult(deviceCode);
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取客服信息
     *
     * @param userId
     * @param subscriber
     */
    public static void getCustomerServcie(String userId, ProgressSubscriber<CustomerServiceResult> subscriber) {
        // Fetches the customer-service info for userId through the {userId} path segment of the
        // service's getCustomerService.
        Observable<CustomerServiceResult> observable = httpService.getCustomerService(userId);
        setSubscribe(observable, subscriber);
    }

    /**
     * 获取下一个停靠点
     *
     * @param locationX
     * @param locationY
     * @param subscriber
     */
    public static void toGetNextStoreInfo(String locationX, String locationY, Observer<StoreInfoResult> subscriber) {
        // The coordinates go into the query as strings; a null one is left out of the URL rather
        // than sent empty.
        Observable<StoreInfoResult> observable = httpService.toGetNextStoreInfo(locationX, locationY);
        setSubscribe(observable, subscriber);
    }

    /**
     * 更新客服最后一次沟通时间
     *
     * @param imId
     * @param userImId
     * @param subscriber
     */
    public static void updateCustomerService(String imId, String userImId, Observer<Void> subscriber) {
        // Sent as a GET with both ids as path segments; no body is parsed, so the observer only
        // learns success or failure.
        Observable<Void> observable = httpService.updateCustomerService(imId, userImId);
        setSubscribe(observable, subscriber);
    }

    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {
        // The io scheduler, nearest the source, is where the request runs; observeOn puts every
        // callback on the Android main thread.
        o.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }
}
