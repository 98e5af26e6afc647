/*
 * Builds one Retrofit client for the goods service and exposes static helpers that start each
 * request and deliver its result on the Android main thread. The private constructor configures
 * OkHttp (TLS, interceptors, a disk cache, timeouts), creates Retrofit with a lenient Gson
 * converter and the RxJava adapter, and stores the generated GoodsCenterHttpService in a static
 * field. Every static helper reads that field, so getInstance must run once before any helper is
 * called, or the helper fails with a NullPointerException. The token sent with each request is the
 * one LoginRegistHttpUtils saves in preferences.
 */
package com.selterel.seefood.net.api.GoodsCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.present.output.GoodsByKeyword;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.GoodsShareClassificationList;
import com.selterel.seefood.modle.present.output.HotKeyWordsList;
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

public class  GoodsCenterHttpUtils {

    private final String version = "v1-5-0";    //版本号
    private static GoodsCenterHttpService httpService;
    private static GoodsCenterHttpUtils instance = null;
    private final OkHttpClient.Builder okhttpclient;
    private final Retrofit retrofit;

    public static GoodsCenterHttpUtils getInstance() {
        if (instance == null) {
            synchronized (GoodsCenterHttpUtils.class) {
                instance = new GoodsCenterHttpUtils();
            }
        }
        return instance;
    }


    /**
     * Field initializers run before the constructor body, so this directory and the cache below
     * already exist when the builder reads them; the app context from UiUtils must be set before
     * the first instance is made.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "goods_center_cache");
    /**
     * Cache size in bytes: 10 * 1024 * 1024 = 10,485,760, about 10 MiB.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

    private GoodsCenterHttpUtils() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        httpLoggingInterceptor.setLevel(level);
        // Application interceptors run in the order they are added, so the error, logging and
        // cache interceptors see the request before the last one adds the common headers; the
        // BODY-level log therefore does not show those headers.
        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {

                        // Delegates to the platform's default verifier, so the host name must
                        // still match the server certificate.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {//添加公共参数
                        // The token is read again on every request, so a token saved by a later
                        // login takes effect at once; with none saved, the header is sent with an
                        // empty value.
                        String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());
                        Request request = chain.request().newBuilder()
                                .addHeader("version", version)
                                .addHeader("evn", "test20180627")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", token)
                                .build();
                        return chain.proceed(request);
                    }
                }).cache(cache);

        okhttpclient.connectTimeout(60, TimeUnit.SECONDS); // 设置连接超时时间
        okhttpclient.readTimeout(60, TimeUnit.SECONDS); //设置读取超时时间
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS); // 设置写入超时时间
        // With redirects turned off, a 3xx reply reaches the interceptors and the converter
        // unchanged instead of being followed.
        okhttpclient.followRedirects(false);
        // Lenient parsing lets Gson accept slightly malformed JSON instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://shop-api.example/"))
                .build();

        httpService = retrofit.create(GoodsCenterHttpService.class);

    }



    /**
     * 线程调度
     */
    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {
        // The subscribeOn nearest the source decides where the request runs, so the call executes
        // on the io scheduler; observeOn then delivers onNext, onError and onCompleted on the main
        // thread, where views may be touched.
        o.subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(s);
    }

    /**
     * Applies the same scheduling as setSubscribe but takes a Subscriber, which lets the caller
     * unsubscribe to drop the result; only the helpers in this class use it.
     */
    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    public static void getGoodsResult(String barcodeId,Observer<GoodsResult> s) {
        setSubscribe(httpService.getGoodsResult(barcodeId), s);
    }


    public static void toGetShopList(Observer<GoodsResultList> s) {
        setSubscribe(httpService.toGetShopList(), s);
    }

    /**
     * A Subscriber is also an Observer, so Java picks this more specific overload whenever the
     * argument's static type is Subscriber; passing the same object typed as an Observer selects
     * the overload above.
     */
    public static void toGetShopList(Subscriber<GoodsResultList> s) {
        toSubscribe(httpService.toGetShopList(), s);
    }

    public static void toGetShopLists(ProgressSubscriber<GoodsResultList> s) {
        setSubscribe(httpService.toGetShopLists(), s);
    }

    public static void toGetMapGoodsResultList(String locationX,String locationY, Observer<GoodsResultList> s) {
        setSubscribe(httpService.toGetMapGoodsResultList(locationX,locationY), s);
    }

    public static void toGetRecommendation( Observer<GoodsResultList> s) {
        setSubscribe(httpService.toGetRecommendation(), s);
    }

    public static void toGetHotKeyWords(Observer<HotKeyWordsList> s) {
        setSubscribe(httpService.toGetHotKeyWords(), s);
    }

    /**
     * Location values are sent as query strings exactly as given; a null argument leaves that
     * parameter out of the URL, following Retrofit's rule for null Query values.
     */
    public static void toGetSearchGoods(String keyword,String locationX,String locationY, Observer<GoodsByKeyword> s) {
        setSubscribe(httpService.toGetSearchGoods(keyword,locationX,locationY), s);
    }


    public static void toGetSearchGoodsList(String keyword, Observer<HotKeyWordsList> s) {
        setSubscribe(httpService.toGetSearchGoodsList(keyword), s);
    }


    public static void toGetGoodsShareClassificationList( Subscriber<GoodsShareClassificationList> s) {
        toSubscribe(httpService.toGetGoodsShareClassificationList(), s);
    }


    public static void toGetGoodsClassList(String classificationId,String storeCode, Subscriber<GoodsResultList> s) {
        toSubscribe(httpService.toGetGoodsClassList(classificationId,storeCode), s);
    }


}
