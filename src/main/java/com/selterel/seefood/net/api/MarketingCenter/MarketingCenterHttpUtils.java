/*
 * Builds one Retrofit client for the marketing-center endpoints and offers static wrappers that
 * run each request in the background and deliver the result on the Android main thread. The
 * private constructor assembles an OkHttp stack: a body logger, error and cache interceptors, and
 * a header interceptor that adds the version, environment, JSON content type and stored token. It
 * also sets a 10 MiB disk cache and 60-second timeouts, then stores the generated service in the
 * static httpService. getInstance() must run once before any static wrapper, since httpService
 * stays null until the constructor has run. Each wrapper passes the service's Observable to
 * setSubscribe or toSubscribe.
 */
package com.selterel.seefood.net.api.MarketingCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.enumeration.type.AdvitiseLoactionType;
import com.selterel.seefood.modle.present.input.ActivityRewardInfo;
import com.selterel.seefood.modle.present.input.PickMapGoodsInfoParam;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.InviteActivityRecordResult;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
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
import okhttp3.Request;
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

/**
 * 营销中心
 */

public class MarketingCenterHttpUtils {

    private final Retrofit retrofit;
    /**
     * This field is static so the static wrappers can reach it. It is assigned only in the
     * constructor, so a wrapper called before getInstance() throws a NullPointerException.
     */
    private static MarketingCenterHttpService httpService;
    private final OkHttpClient.Builder okhttpclient;
    /**
     * Field initializers run before the constructor body, so the app context must already exist
     * when getInstance() is first called. The directory is kept apart from the order center's
     * cache directory, so the two caches never share files.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "marketing_center_cache");
    /**
     * The disk cache limit is 10 * 1024 * 1024 = 10,485,760 bytes. Past that size, OkHttp evicts
     * the least recently used entries.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    /**
     * This text is sent as the version header on every request this client makes.
     */
    public static final String version = "v1-5-0";


    private MarketingCenterHttpUtils() {

        // BODY level logs request and response lines, headers and full bodies.
        HttpLoggingInterceptor.Level type = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Each log line goes to UiUtils.showHttpLog instead of OkHttp's default platform
                // logger.
                UiUtils.showHttpLog(message);
            }
        });
        interceptor.setLevel(type);
        // Application interceptors run in the order they are added. The logger therefore sees the
        // request before the header interceptor below adds version and token, so those headers do
        // not appear in the log.
        okhttpclient = new OkHttpClient.Builder().sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // Delegates to the platform's default verifier, so the certificate must
                        // match the requested host name.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .addInterceptor(interceptor)
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read for every request, so a newly saved token applies
                        // without rebuilding the client. When no token is saved, the header is
                        // sent with an empty value.
                        String token = PrefUtils.getString("X-Authorization","", UiUtils.getAppContext());
                        // addHeader appends rather than replaces. A request that already carries
                        // one of these headers therefore goes out with two values for it.
                        Request mRequest = chain.request().newBuilder().addHeader("version", version)
                                .addHeader("evn", "test20180627")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", token)
                                .build();
                        return chain.proceed(mRequest);
                    }
                })
                .cache(cache);


        // Connecting, reading and writing each time out after 60 seconds. The resulting
        // IOException reaches the observer's onError.
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // A 3xx reply is handed back as the response instead of being followed to its Location.
        okhttpclient.followRedirects(false);

        // Leniency lets Gson accept replies the strict reader rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()// json宽松
                .create();
        // Retrofit requires the base URL to end with '/', so whatever ServerSetting.url returns
        // for this default must keep it. Otherwise building throws IllegalArgumentException.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build()).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://www.shop-api.example/")).build();
        // This is the only place httpService is set, and every constructed instance overwrites it.
        httpService = retrofit.create(MarketingCenterHttpService.class);
    }

    private static MarketingCenterHttpUtils instance = null;

    /**
     * Returns the shared instance, and the constructor runs only while instance is still null.
     * Call this method before using any static wrapper.
     */
    public static MarketingCenterHttpUtils getInstance() {
        // 先判断对象是否已经实例过，没有实例化过才进入加锁代码
        if (instance == null) {
            // 类对象加锁
            synchronized (MarketingCenterHttpUtils.class) {
                instance = new MarketingCenterHttpUtils();
            }
        }
        return instance;
    }

    /**
     * The enum value fills the {location} segment through its toString().
     */
    public static void getAdvertiseInfosResult(AdvitiseLoactionType location, Observer<AdvertiseInfosResult> observer) {
        setSubscribe(httpService.getAdvertiseInfosResult(location),observer);
    }

    /**
     * The reply body is declared as Void, so the observer gets completion or an error rather than
     * parsed data.
     */
    public static void getPickupFruitRewardResult(ActivityRewardInfo activityRewardInfo, Observer<Void> observer){
        setSubscribe(httpService.getPickupFruitRewardResult(activityRewardInfo),observer);
    }

    /**
     * standardIds is sent unchanged as a single query value, so the caller joins several ids into
     * the string itself.
     */
    public static void getCartGoodsStatusByBarCode(String standardIds, Observer<GoodsResultList> observer){
        setSubscribe(httpService.getCartGoodsStatusByBarCode(standardIds),observer);
    }

    public static void getCurrentInviteRecordResult(String inviteActivityId,String userId,String pageNum,Observer<InviteActivityRecordResult> observer){
        setSubscribe(httpService.getCurrentInviteRecordResult(inviteActivityId,userId,pageNum),observer);
    }

    public static void getHistoryInviteRecordResult(String userId, String pageNum,Observer<InviteActivityRecordResult> observer){
        setSubscribe(httpService.getHistoryInviteRecordResult(userId,pageNum),observer);
    }

    /**
     * Routes through toSubscribe because it takes a Subscriber, which the caller can unsubscribe
     * to stop the callbacks.
     */
    public static void noticelist(Subscriber<AdvertiseInfosResult> observer) {
        toSubscribe(httpService.noticelist(),observer);
    }

    public static void toPickMapGoodsInfoResult(PickMapGoodsInfoParam pickMapGoodsInfoParam, Observer<PickMapGoodsInfoResult> goodsInfoResultObserver){
        setSubscribe(httpService.toPickMapGoodsInfoResult(pickMapGoodsInfoParam),goodsInfoResultObserver);
    }

    /**
     * When the caller passes a Subscriber, Java picks this overload over the Observer one because
     * Subscriber is the more specific type.
     */
    public static void toGetAdvertiseInfosResult(String location,Subscriber<AdvertiseInfosResult> infosResultSubscriber) {
        toSubscribe(httpService.toGetAdvertiseInfosResult(location),infosResultSubscriber);
    }

    public static void toGetAdvertiseInfosResult(String location,Observer<AdvertiseInfosResult> infosResultObserver) {
        setSubscribe(httpService.toGetAdvertiseInfosResult(location),infosResultObserver);
    }
    public static void toGetAdvertiseResult(String location,Observer<AdvertiseInfosResult> infosResultObserver) {
        setSubscribe(httpService.toGetAdvertiseResult(location),infosResultObserver);
    }

    /**
     * The subscribeOn(io) nearest the source decides where the request runs. observeOn(mainThread)
     * moves onNext, onError and onCompleted to the UI thread, so the observer may touch views.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread. Because a
     * Subscriber is taken, the caller keeps a handle to unsubscribe.
     */
    private static <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber){
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
