/*
 * Builds one Retrofit client on first use of a lazily created singleton and offers static helpers
 * that post an image part to a group and hand the parsed UpImage to an observer. The constructor
 * is what assigns the static httpService, so getInstance must run before toUpLoadImage, or that
 * call throws a NullPointerException. setSubscribe runs the network work off the caller's thread
 * and delivers callbacks on the Android main thread.
 */
package com.selterel.seefood.net;

import com.selterel.seefood.modle.present.output.UpImage;
import com.selterel.seefood.net.UpLoadImageUtils.UpImageHttpService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpImageHttpUtils {

    public static final String testUrl = " http://gc.ditu.aliyun.com/";
    public static final String testbaseUrl = "http://192.168.1.25:3001/v1/";
    public static final String testbaseTest = "http://apptest.imagehost.example/v1/";
    public static final String resourceTest = "http://resource.imagehost.example/v1/";
    private final Retrofit retrofit;
    /**
     * Static, but filled in by the instance constructor and then shared by every static helper.
     */
    private static UpImageHttpService httpService;
    private static UpImageHttpUtils instance = null;
    private static final int DEFAULT_TIMEOUT = 3;
    private final OkHttpClient.Builder okhttpclient;

    private UpImageHttpUtils() {
        // Every request passes through this interceptor, which rebuilds it with an extra
        // Content-Type header before forwarding it down the chain.
        okhttpclient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request;
                        long timestamp = System.currentTimeMillis();
                        request = chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                                .build();
                        return chain.proceed(request);
                    }
                });
        // Only connecting is capped at three seconds; reads and writes keep OkHttp's default
        // timeouts.
        okhttpclient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Gson turns response bodies into objects such as UpImage, and the RxJava adapter lets
        // service methods return Observable; relative paths resolve against resourceTest.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(resourceTest)
                .build();
        httpService = retrofit.create(UpImageHttpService.class);
    }

    /**
     * 获取单例
     *
     * @return UpImageHttpUtils
     */
    public static UpImageHttpUtils getInstance() {
        if (instance == null) {
            synchronized (UpImageHttpUtils.class) {
                instance = new UpImageHttpUtils();
            }
        }
        return instance;
    }

    /**
     * Uploads an image part to the given group; the result is delivered on the main thread.
     */
    public static void toUpLoadImage(String groupType, MultipartBody.Part part, Observer<UpImage> subscriber) {
        Observable observable = httpService.toUpLoadImage(groupType, part);
        setSubscribe(observable, subscriber);
    }

    public static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        // The subscribeOn nearest the source picks the thread the request starts on; observeOn
        // then moves every callback onto the main thread.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
