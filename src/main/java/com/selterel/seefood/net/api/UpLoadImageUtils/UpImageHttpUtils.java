/*
 * Builds one OkHttp client and Retrofit instance for image uploads, and exposes static helpers
 * that run UpImageHttpService calls on a background scheduler and deliver the results on the
 * Android main thread. The private constructor sets up the interceptors, one-minute timeouts and
 * disabled redirects, then creates the service proxy and stores it in the static httpService
 * field. getInstance triggers that construction. toUpLoadImage and toUpLoadImages read httpService
 * directly, so getInstance must have run before either is called. Every request carries the
 * X-Authorization value read from preferences at the moment it is sent.
 */
package com.selterel.seefood.net.api.UpLoadImageUtils;

import com.selterel.seefood.net.ServerSetting;

import com.selterel.seefood.modle.present.output.UpImage;
import com.selterel.seefood.net.CaheInterceptor;
import com.selterel.seefood.net.Interceptor.ErrorInterceptor;
import com.selterel.seefood.net.SSLSocketFactory.MySSLSocketFactory;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpImageHttpUtils {
    private static UpImageHttpUtils instance = null;
    private final Retrofit retrofit;
    private final OkHttpClient.Builder okhttpclient;

    private static UpImageHttpService httpService;

    public static final String testbaseTest = "http://staging.demo-shop.example/v1/";
    public static final String resourceTest = "http://files.demo-shop.example/v1/";

    private UpImageHttpUtils() {
        //添加一个log拦截器,打印所有的log
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        //可以设置请求过滤的水平,body,basic,headers
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order they are added: ErrorInterceptor, then
        // logging, then CaheInterceptor, then the header interceptor. As a result, the logged
        // request does not yet show the headers that the last interceptor attaches.
        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new CaheInterceptor())
                //添加额外的拦截器操作 ,可以在该拦截进行增加请求头或者增加一些参数等操作
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Read on every request rather than once, so a value stored after login is
                        // picked up without rebuilding the client. When nothing is stored, the
                        // default given here is sent.
                        String user = PrefUtils.getString("X-Authorization","",UiUtils.getAppContext());

                        // addHeader appends rather than replaces, so a header of the same name
                        // already on the request is sent twice.
                        Request request = chain.request()      //获取当前的请求
                                .newBuilder()    //添加请求头
                                .addHeader("evn","test20180627")
                                .addHeader("X-Authorization",user)
                                .addHeader("Content-Type","application/x-www-form-urlencoded; charset=UTF-8")
                                .build();
                        return chain.proceed(request);
                    }
                });
        //设置请求的超时时间
        okhttpclient.connectTimeout(1 * 60, TimeUnit.SECONDS);
        // Connect, read and write each get 60 seconds. The write limit applies to each individual
        // write, not to the whole upload, and exceeding any of them fails the call with a timeout
        // IOException.
        okhttpclient.readTimeout(1*60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(1*60,TimeUnit.SECONDS);

        //设置请求是否需要重定向
        okhttpclient.followRedirects(false);
        // Redirects are disabled, so a 3xx reply is returned as the final response instead of
        // being followed. Gson maps the JSON reply to UpImage, and the RxJava adapter lets the
        // service methods return rx Observables.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url(resourceTest))
                .build();
        httpService = retrofit.create(UpImageHttpService.class);
    }

    public static UpImageHttpUtils getInstance(){
        if (instance==null){
            synchronized (UpImageHttpUtils.class){
                instance = new UpImageHttpUtils();
            }
        }
        return instance;
    }

    /**
     * Starts the request on the io scheduler and delivers onNext, onError and onCompleted on the
     * Android main thread, so the observer can update views directly.
     */
    public static <T>  void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Sends one file part to upload/{goupType}; the outcome reaches param on the main thread.
     */
    public static void toUpLoadImage(String goupType, MultipartBody.Part file, Observer<UpImage> param) {
        setSubscribe(httpService.toUpLoadImage(goupType,file),param);
    }

    /**
     * 上传多张图片
     * @param goupType
     * @param params
     * @param param
     */
    public static void toUpLoadImages(String goupType, Map<String, RequestBody> params, Observer<UpImage> param) {
        // All entries of params go out in one multipart request to upload/{goupType}, and the
        // server's single UpImage reply reaches param.
        setSubscribe(httpService.toUpLoadImages(goupType,params),param);
    }





}
