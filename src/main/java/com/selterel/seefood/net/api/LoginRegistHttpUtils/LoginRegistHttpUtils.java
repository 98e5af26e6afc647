/*
 * Builds the Retrofit client for login and registration and exposes static helpers that run each
 * call on a background thread and deliver the UserInfoBean on the main thread. Unlike the goods
 * client, it sends no token and keeps no cache. Its ResponseInterceptor copies the X-Authorization
 * header of every response into preferences, and GoodsCenterHttpUtils reads it from there for
 * later requests. getInstance must run before any static helper is called, because the constructor
 * fills the static httpService field.
 */
package com.selterel.seefood.net.api.LoginRegistHttpUtils;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.modlerequest.LoginBean;
import com.selterel.seefood.modle.modlerequest.RegistBean;
import com.selterel.seefood.net.Interceptor.ErrorInterceptor;
import com.selterel.seefood.net.Interceptor.NullOnEmptyConverterFactory;
import com.selterel.seefood.net.SSLSocketFactory.MySSLSocketFactory;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Headers;
import okhttp3.Interceptor;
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

public class LoginRegistHttpUtils {

    private static LoginRegistService httpService;
    private static LoginRegistHttpUtils instance = null;
    private final OkHttpClient.Builder okhttpclient;
    private final Retrofit retrofit;


    public static LoginRegistHttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                instance = new LoginRegistHttpUtils();
            }
        }
        return instance;
    }

    private LoginRegistHttpUtils() {
        // 登录请求体含密码，不记录请求体
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        httpLoggingInterceptor.setLevel(level);
        // Interceptor order matters here: ResponseInterceptor runs before the header interceptor,
        // so its header log lists only the headers set by the Retrofit call, and it sees each
        // response on the way back.
        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {

                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new ResponseInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {//添加公共参数
                        Request request = chain.request().newBuilder()
                                .addHeader("version", "v1-5-0")
                                .addHeader("evn", "test20180627")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .build();
                        return chain.proceed(request);
                    }
                });

        okhttpclient.connectTimeout(60, TimeUnit.SECONDS); // 设置连接超时时间
        okhttpclient.readTimeout(60, TimeUnit.SECONDS); //设置读取超时时间
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS); // 设置写入超时时间
        okhttpclient.followRedirects(false);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Retrofit asks converter factories in the order they are added, so
        // NullOnEmptyConverterFactory gets the first chance at each response body and Gson handles
        // the rest.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://shop-api.example/"))
                .build();

        httpService = retrofit.create(LoginRegistService.class);
    }

    /**
     * 线程调度
     */
    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {
        // The request runs on the io scheduler, because that is the subscribeOn nearest the
        // source, and results arrive on the Android main thread.
        o.subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(s);
    }

    /**
     * 快捷登陆
     *
     * @param login 登录信息
     */
    public static void toShortcutLogin(LoginBean login, Observer<UserInfoBean> s) {
        // Sends the LoginBean as a JSON body with POST; the stored token is then replaced by
        // whatever the response header holds.
        setSubscribe(httpService.toShortcutLogin(login), s);
    }

    /**
     * 验证登陆
     *
     * @param login 登录信息
     */
    public static void toLogin(LoginBean login, Observer<UserInfoBean> s) {
        // Sends the same body as the shortcut login, but with PUT to the session path.
        setSubscribe(httpService.toLogin(login), s);
    }

    /**
     * 注册
     *
     * @param regist 注册信息
     */
    public static void toRegister(RegistBean regist, Observer<UserInfoBean> s) {
        // Registration responses also pass through ResponseInterceptor, so they overwrite the
        // stored token too.
        setSubscribe(httpService.toRegister(regist), s);
    }


    /**
     * 记录请求信息，并保存响应中的 X-Authorization
     */
    static class ResponseInterceptor implements Interceptor {


        /**
         * Logs the outgoing request's body type, body length and other headers, forwards the
         * request, stores the response token, and logs the status, URL, message and elapsed time.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                if (requestBody.contentType() != null) {
                    UiUtils.showLog("Content-Type: " + requestBody.contentType());
                }
                // A length of -1 means unknown, as with a streamed body, so that log line is
                // skipped.
                if (requestBody.contentLength() != -1) {
                    UiUtils.showLog("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // The two headers already logged from the body are skipped, ignoring case, so they
                // are not printed twice.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    UiUtils.showLog(name + ": " + headers.value(i));
                }
            }

            long t1 = System.nanoTime();
            Response response;
            try {
                response = chain.proceed(request);
                // A missing header yields the empty default, which still overwrites any token
                // saved earlier, so a response without the header clears the stored token.
                String token = response.header("X-Authorization","");
                PrefUtils.putString("X-Authorization",token,UiUtils.getAppContext());
            } catch (Exception e) {

                throw e;
            }

            long t2 = System.nanoTime();
            // Elapsed time covers the network call and the token write; for example, t2 - t1 =
            // 1,500,000,000 ns gives 1500, which is logged as [200] followed by the URL, " - OK"
            // and "(1500ms)".
            long took = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
            UiUtils.showLog(String.format("[%s]%s - %s (%sms)", response.code(), response.request().url(), response.message(), took));

                return response;





        }


    }

}
