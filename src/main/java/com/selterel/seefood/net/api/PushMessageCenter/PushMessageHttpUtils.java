/*
 * Builds an OkHttp client and a Retrofit instance for the push-message endpoints, and exposes
 * static wrappers that start each call and deliver its result to a caller's Observer. The private
 * constructor, reached through getInstance, assigns the static httpService that every wrapper
 * dereferences, so getInstance must run before any wrapper or httpService is still null. Requests
 * pass through logging, error, cache and header interceptors and share a 10 MiB disk cache.
 * Responses are parsed by lenient Gson; the work runs on an IO thread and results arrive on the
 * Android main thread.
 */
package com.selterel.seefood.net.api.PushMessageCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.present.output.ActivityMessageResult;
import com.selterel.seefood.modle.present.output.ActivityMessagesResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.SystemMessagesResult;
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

public class PushMessageHttpUtils {
    private static PushMessageHttpUtils instance = null;
    private final Retrofit retrofit;

    private final OkHttpClient.Builder okhttpclient;
    /**
     * Static, yet assigned by the instance constructor; it stays null until getInstance first
     * creates the instance.
     */
    private static PushMessageHttpService httpService;
    /**
     * Sent as the version header on every request by the header interceptor.
     */
    public static final String version = "v1-5-0";

    /**
     * The response cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes under the app cache
     * directory. It uses its own directory name, separate from SocialCenterHttpUtils.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "push_message_cache");
    /**
     * Field initializers run before the constructor body, so cache already exists when the builder
     * chain attaches it.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

    //添加拦截器
    private PushMessageHttpUtils() {

        // BODY level writes request and response lines, headers and bodies to UiUtils.showHttpLog.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        logging.setLevel(level);

        // Application interceptors run in the order added. Logging therefore sees each request
        // before the header interceptor adds version, evn, Content-Type and X-Authorization, so
        // those headers never appear in the log.
        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier()
                {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform default verifier, so host names are checked
                        // the same way HttpsURLConnection checks them.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addInterceptor(logging)
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // Read on every request rather than once, so a token stored after the
                        // client is built is still sent.
                        String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());

                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("version", version)
                                .addHeader("evn", "test20180627")//判断环境，
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .cache(cache);
        //设置超时时间
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // A 3xx response is handed back as is instead of being followed to its Location.
        okhttpclient.followRedirects(false);


        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Endpoint paths in PushMessageHttpService are relative, so they resolve against the URL
        // that ServerSetting.url returns.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://www.shop-api.example/"))
                .build();

        httpService = retrofit.create(PushMessageHttpService.class);
    }

    //获取单例
    public static PushMessageHttpUtils getInstance() {
        if (instance == null) {
            synchronized (PushMessageHttpUtils.class) {
                instance = new PushMessageHttpUtils();
            }
        }
        return instance;
    }

    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * In RxJava only the subscribeOn nearest the source takes effect, so the request runs on
     * Schedulers.io. observeOn moves delivery to the main thread, so the observer can touch views.
     */
    public static <T> void setSubscribe(Observable<T> o, Observer<T> observer) {
        o.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    // ****************************************************************************************
    // ********************************************Implement***********************************
    // ****************************************************************************************


    public static void toGetSystemMessage(String userId,String pageNum,Observer<SystemMessagesResult> observer){
        // Each wrapper returns at once; the result or error reaches the observer later on the main
        // thread.
        setSubscribe(httpService.toGetSystemMessage(userId,pageNum),observer);
    }


    /**
     * The argument, though named pageNum, is sent as the param query of the hide request.
     */
    public static void toDeleteSystemMessage(String pageNum,Observer<CountResult> observer){
        setSubscribe(httpService.toDeleteSystemMessage(pageNum),observer);
    }



    public static void toGetActivityMessagesResult(String pageNum,Observer<ActivityMessagesResult> observer){
        setSubscribe(httpService.toGetActivityMessagesResult(pageNum),observer);

    }

    /**
     * The pageNum argument is used as the message id in the path, not as a page number.
     */
    public static void toGetActivityMessagesDetailResult(String pageNum,Observer<ActivityMessageResult> observer){
        setSubscribe(httpService.toGetActivityMessagesDetailResult(pageNum),observer);
    }
}
