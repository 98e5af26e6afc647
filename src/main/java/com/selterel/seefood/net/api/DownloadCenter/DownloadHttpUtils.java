/*
 * Builds one shared Retrofit client for downloads and exposes RxJava threading helpers. The
 * private constructor configures an OkHttp client with a custom SSL socket factory, logging,
 * error, cache and header interceptors, 60-second timeouts and redirects turned off. It then
 * creates the DownloadHttpService from that client and stores it in a static field. getInstance
 * builds the instance lazily on its first call, so the service field stays null until then. The
 * two static helpers subscribe work on the IO scheduler and deliver results on the Android main
 * thread.
 */
package com.selterel.seefood.net.api.DownloadCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.net.CaheInterceptor;
import com.selterel.seefood.net.Interceptor.ErrorInterceptor;
import com.selterel.seefood.net.SSLSocketFactory.MySSLSocketFactory;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadHttpUtils {
    /**
     * Sent as the "version" header on every request made through this client.
     */
    public static final String version = "v1-5-0";
    private static DownloadHttpUtils instance = null;
    private static  DownloadHttpService httpService;
    private final OkHttpClient.Builder okhttpclient;
    private final Retrofit retrofit;

    //构造方法
    private DownloadHttpUtils() {

        //定义头部信息拦截器
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The token is read on each request rather than once, so a token saved after the
                // client was built is still sent.
                String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());
                // OkHttp's addHeader appends rather than replaces, so a request that already
                // carries one of these headers ends up with two values for it.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("version", version)
                        .addHeader("evn", "test20180627")
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("X-Authorization", token)
                        .build();
                return chain.proceed(request);
            }
        };

        //创建日志拦截器
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every log line from the logging interceptor is forwarded to the app's own HTTP
                // log display.
                UiUtils.showHttpLog(message);
            }
        });


        // BODY level logs request and response headers and bodies. The logger is added before the
        // header interceptor, and application interceptors run in the order added, so logged
        // requests do not show the version, evn, Content-Type or token headers.
        loggingInterceptor.setLevel(level);

        //创建okhttpclient客户端

        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform default verifier, so hostname checks behave as
                        // they do for HttpsURLConnection.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new ErrorInterceptor())//异常拦截器
                .addInterceptor(new CaheInterceptor())     //带有缓存规则的拦截器
                .addInterceptor(headerInterceptor);
        // The three 60-second limits apply separately: one to opening the connection, one to each
        // socket read and one to each write.
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // With redirects off, a 3xx response reaches the caller as is instead of being followed.
        okhttpclient.followRedirects(false);

        // Lenient parsing lets Gson accept slightly malformed JSON. The ResponseBody return type
        // of downloadFile is handled by Retrofit's built-in converter, not by Gson.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        //创建Retrofit
      retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://www.shop-service.example/")).build();
      // Created once per instance construction and kept in a static field.
      httpService=retrofit.create(DownloadHttpService.class);
    }

    /**
     * The first call pays the cost of building the OkHttp client and Retrofit. Later calls return
     * the stored instance.
     */
    public static DownloadHttpUtils getInstance() {
        if (instance == null) {
            synchronized (DownloadHttpUtils.class) {
                instance = new DownloadHttpUtils();
            }
        }
        return instance;
    }

    /**
     * 在IO线程订阅被观察者,在主线程回调观察者
     * @param observable  RxJava 被观察者Observable
     * @param observer RxJava  观察者Observer
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer){
        // In RxJava 1 only the subscribeOn nearest the source takes effect, so subscription runs
        // on the IO scheduler. Unsubscription also happens there, while onNext, onError and
        // onCompleted reach the observer on the main thread.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * Same scheduling pattern as setSubscribe, but it takes a Subscriber and is visible only
     * inside this class.
     */
    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {    //处理线程
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
