/*
 * Builds one Retrofit client for the user-center endpoints and exposes each endpoint as a static
 * method taking an rx Observer. The private constructor configures OkHttp with MySSLSocketFactory,
 * a chain of interceptors, a disk cache and 60-second timeouts, then creates Retrofit with lenient
 * Gson and RxJava adapters and stores the generated UserCenterHttpService in a static field. Each
 * wrapper fetches its endpoint's Observable from that field and hands it to setSubscribe, which
 * runs the request off the main thread and delivers the result on it. The static field is only
 * assigned by the constructor, so getInstance() must run before any wrapper is called.
 */
package com.selterel.seefood.net.api.UserCenter;

import com.selterel.seefood.net.ServerSetting;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.FixPasswordBean;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.VerifycodeBean;
import com.selterel.seefood.modle.WxUserInfoBean;
import com.selterel.seefood.modle.modlerequest.EditUeserBean;
import com.selterel.seefood.modle.modlerequest.RegistBean;
import com.selterel.seefood.modle.present.input.FixPermissionParam;
import com.selterel.seefood.modle.present.input.SendMyLoctionParam;
import com.selterel.seefood.modle.present.input.UserInfoParam;
import com.selterel.seefood.modle.present.input.WxRegistParam;
import com.selterel.seefood.modle.present.output.ConvertOverdueGoodsResult;
import com.selterel.seefood.modle.present.output.CountEmptyResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.MessageResult;
import com.selterel.seefood.modle.present.output.StockInfoResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.modle.present.output.WareHouseConvertListResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.modle.present.output.WxRegistUser;
import com.selterel.seefood.net.CaheInterceptor;
import com.selterel.seefood.net.Interceptor.ErrorInterceptor;
import com.selterel.seefood.net.Interceptor.NullOnEmptyConverterFactory;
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

public class UserCenterHttpUtils {
    /**
     * Static so the static wrappers can reach it without an instance; it stays null until the
     * constructor has run once.
     */
    private static UserCenterHttpService httpService;
    private final OkHttpClient.Builder okhttpclient;
    private static UserCenterHttpUtils instance = null;
    private final Retrofit retrofit;

    /**
     * The first call constructs the object, which is also what assigns httpService for the
     * wrappers; later calls return the stored instance.
     */
    public static UserCenterHttpUtils getInstance() {
        if (instance == null) {
            synchronized (UserCenterHttpUtils.class) {
                instance = new UserCenterHttpUtils();
            }
        }
        return instance;
    }

    /**
     * The field initialisers for httpCacheDirectory and cache, although written further down, run
     * before this body, so cache is already built when the builder below reads it.
     */
    private UserCenterHttpUtils() {
        // BODY logs request and response lines, headers and bodies, and each line is passed to
        // UiUtils.showHttpLog.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        loggingInterceptor.setLevel(level);
        // Application interceptors run in the order they are added: ErrorInterceptor wraps all the
        // others, then the logger, then CaheInterceptor, and the header interceptor runs last,
        // nearest the network. The logger therefore prints each request before the version,
        // Content-Type and X-Authorization headers are attached.
        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Each host check is delegated to the platform's default verifier, so host
                        // names are matched as HttpsURLConnection would match them.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on every request rather than once, so a token saved
                        // from one response is sent with the next call.
                        String X_Authorization= PrefUtils.getString("X-Authorization","",UiUtils.getAppContext());
                        // addHeader appends rather than replaces, so a request that already
                        // carried one of these headers would send both values.
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("version", "v1-5-0")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", X_Authorization)
                                .build();
                        Response response = chain.proceed(request);
                        // A WeChat sign-in or binding answers with the user's token, as a log-in does.
                        String token = response.header("X-Authorization");
                        // A missing or empty header leaves the saved token in place; only a reply
                        // that carries one overwrites it.
                        if (!TextUtils.isEmpty(token)) {
                            PrefUtils.putString("X-Authorization", token, UiUtils.getAppContext());
                        }
                        return response;
                    }
                })
                /**
                 *创建缓存，我们需要传入一个Cache对象，需要指定缓存地址，缓存大小。
                 */
                .cache(cache);
        // All three timeouts are set on the builder before it is built below, since changes made
        // after build() would not reach the client Retrofit uses; a read that sees no data for 60
        // seconds fails.
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // create()里面传递一个gson对象
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries converter factories in the order added, so NullOnEmptyConverterFactory is
        // offered each response type before Gson; RxJavaCallAdapterFactory is what lets the
        // service methods return Observables.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient
                        .build())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://api.shop.example/"))
                .build();
        // Stored statically; every wrapper below dereferences this field.
        httpService = retrofit.create(UserCenterHttpService.class);

    }

    /*此方法用来请求服务器数据*/
    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {
        // The subscribeOn nearest the source decides where the request runs, so the call executes
        // on an io thread; items, errors and completion are delivered on the Android main thread,
        // where observers can update views directly.
        o.subscribeOn(Schedulers.io()).
                subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    /**
     * Same scheduling idea for a Subscriber: the request runs on an io thread and results arrive
     * on the main thread.
     */
    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }


    /**
     * An instance field set before the constructor body runs; it needs UiUtils.getAppContext() to
     * return a context by the time getInstance() first runs.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "user_center_cache");
    //设置缓存 10M
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);


    /**
     * 获取验证码
     */
    public static void getVerifycode(String mobile, String verifyType, Observer<VerifycodeBean> subscriber) {
        // Two-argument form: no wechatRegisterTag value is sent.
        UserCenterHttpUtils.setSubscribe(httpService.getVerifycode(mobile, verifyType), subscriber);
    }

    /**
     * 获取验证码
     */
    public static void getVerifycode(String mobile, String verifyType, String wechatRegisterTag, Observer<VerifycodeBean> subscriber) {
        // Same endpoint with the tag added; a null tag makes this identical to the two-argument
        // call.
        UserCenterHttpUtils.setSubscribe(httpService.getVerifycode(mobile, verifyType, wechatRegisterTag), subscriber);
    }


    /**
     * 查询登录密码设置状况
     */
    public static void getPwdSecurityHintResult(String userId, Observer<CountResult> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.getPwdSecurityHintResult(userId), subscriber);
    }

    /**
     * 完善资料
     */
    public static void toGetPerfectCountResult(UserInfoParam hashMap, Observer<CountResultObject> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toGetPerfectCountResult(hashMap), subscriber);
    }

    /**
     * 微信识别
     */
    public static void wechatIdentify(String Code, String ukey, Observer<WxRegistUser> subscriber) {
        // Both values go in the query string; any token in the reply is saved by the header
        // interceptor before this observer receives the result.
        UserCenterHttpUtils.setSubscribe(httpService.wechatIdentify(Code, ukey), subscriber);
    }

    public static void wechatIdentifyMeFrament(String userIdStr, String code, Observer<WxRegistUser> subscriber) {
        // userIdStr is sent as the userIdStr query value and code as the code value.
        UserCenterHttpUtils.setSubscribe(httpService.wechatIdentifyMeFrament(userIdStr, code), subscriber);
    }

    /**
     * 解绑设备
     */
    public static void unBandingDevice(String userIdStr, String ukey, Observer<CountResultObject> subscriber) {
        // A POST whose two values ride in the query string, with no body.
        UserCenterHttpUtils.setSubscribe(httpService.unBandingDevice(userIdStr, ukey), subscriber);
    }


    /**
     * 微信绑定
     */
    public static void bounduserinfo(WxRegistParam hashMap, Observer<WxUserInfoBean> subscriber) {
        // The WxRegistParam becomes the JSON body of the binding POST.
        UserCenterHttpUtils.setSubscribe(httpService.bounduserinfo(hashMap), subscriber);
    }

    /**
     * 是否设置密码
     */
    public static void issetpassword(String Code, Observer<WxUserInfoBean> subscriber) {
        // Code is sent as the userIdStr query value.
        UserCenterHttpUtils.setSubscribe(httpService.issetpassword(Code), subscriber);
    }


    /**
     * 是否绑定微信号
     */
    public static void isboundwechat(String Code, Observer<WxUserInfoBean> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.isboundwechat(Code), subscriber);
    }


    public static void getUserInfoResult(String Code, Observer<UserRegResult> subscriber) {
        // Code fills the {userId} path segment, so it must not be null.
        UserCenterHttpUtils.setSubscribe(httpService.getUserInfoResult(Code), subscriber);
    }


    public static void getWarehouseDetailResult(String Code, Observer<StockInfoResult> subscriber) {
        // Code is sent as the userId query value.
        UserCenterHttpUtils.setSubscribe(httpService.getWarehouseDetailResult(Code), subscriber);
    }

    public static void getIsExchange(String Code, Observer<MessageResult> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.getIsExchange(Code), subscriber);
    }

    public static void getWarseExchange(String Code, Observer<ConvertOverdueGoodsResult> subscriber) {
        // Code is passed through unchanged as the single overdueIds query value of a POST with no
        // body.
        UserCenterHttpUtils.setSubscribe(httpService.getWarseExchange(Code), subscriber);
    }

    /**
     * 修改密码
     */
    public static void toFixPassWord(RegistBean registBean, Observer<FixPasswordBean> subscriber) {
        // A PUT with the RegistBean as its JSON body; the payment-password change below sends the
        // same bean type to a different path.
        UserCenterHttpUtils.setSubscribe(httpService.toFixPassWord(registBean), subscriber);
    }

    /**
     * 修改支付密码
     */
    public static void toFixPayPassWord(RegistBean registBean, Observer<CountEmptyResult> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toFixPayPassWord(registBean), subscriber);
    }

    /**
     * 修改用户信息
     */
    public static void toFixPerssonMessage(EditUeserBean registBean, Observer<UserInfoBean> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toFixPerssonMessage(registBean), subscriber);
    }

    public static void toFixPermission(FixPermissionParam registBean, Observer<UserInfoBean> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toFixPermission(registBean), subscriber);
    }

    public static void toIfSetPayPassword(String userId, Observer<CountResult> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toIfSetPayPassword(userId), subscriber);
    }

    public static void toIfVerifyCorrect(String userMobile, String userCode, Observer<CountResult> subscriber) {
        // userCode is sent as the verifyCode query value, next to userMobile.
        UserCenterHttpUtils.setSubscribe(httpService.toIfVerifyCorrect(userMobile, userCode), subscriber);
    }

    public static void toGetCurrency(String userID, Observer<CountResult> subscriber) {
        // userID fills the path segment of the balance lookup.
        UserCenterHttpUtils.setSubscribe(httpService.toGetCurrency(userID), subscriber);
    }

    public static void toSendMyLocation(SendMyLoctionParam sendMyLoctionParam, Observer<CountResult> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toSendMyLocation(sendMyLoctionParam), subscriber);
    }

    public static void toGetWareHouseConvertListResult(String userID, Observer<WareHouseConvertListResult> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toGetWareHouseConvertListResult(userID), subscriber);
    }

    public static void getExchangeList(String userId, String pageNum, Observer<WareHouseConvertListResult> subscriber) {
        // pageNum is passed through as text; a null value is dropped from the query.
        UserCenterHttpUtils.setSubscribe(httpService.getExchangeList(userId, pageNum), subscriber);
    }

    public static void toGetWareHouseListResult(String userID, Observer<WareHouseListResult> subscriber) {
        UserCenterHttpUtils.setSubscribe(httpService.toGetWareHouseListResult(userID), subscriber);
    }

    public static void toGetWareHouseListResultDetail(String goodId, String userId, Observer<WareHouseListResult> subscriber) {
        // goodId becomes the path segment and userId the query value.
        UserCenterHttpUtils.setSubscribe(httpService.toGetWareHouseListResultDetail(goodId, userId), subscriber);
    }


    /**
     * 修改即时通讯密码
     */
    public static void fixImPassword(String userID, Observer<Void> subscriber) {
        // The Observable is typed Void, so the response body is not decoded into an object; the
        // observer learns only whether the call succeeded or failed.
        UserCenterHttpUtils.setSubscribe(httpService.fixImPassword(userID), subscriber);
    }

}
