/*
 * Builds one Retrofit client for the order-center endpoints and offers static wrappers that run
 * each call on the io scheduler and deliver results on the Android main thread. The private
 * constructor builds the same kind of OkHttp stack as the marketing client. The differences are
 * its own cache directory and the error interceptor sitting ahead of the logger. The generated
 * service goes into the static httpService, so getInstance() has to run once before any wrapper is
 * used. Each public wrapper passes the service's Observable to setSubscribe along with the
 * caller's Observer.
 */
package com.selterel.seefood.net.api.OrderCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.present.input.BalancePayParam;
import com.selterel.seefood.modle.present.input.CrNormalOrderParam;
import com.selterel.seefood.modle.present.input.CrPickNormalOrderParam;
import com.selterel.seefood.modle.present.input.ReturnOderParam;
import com.selterel.seefood.modle.present.input.SendFriendOrderGoodsListParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.MyPresentOrderList;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.NormalOrderList;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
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

public class OrderCenterHttpUtils {

    private final Retrofit retrofit;
    /**
     * This field is static for the static wrappers and is written only by the constructor. It is
     * null, and every wrapper throws a NullPointerException, until getInstance() has run.
     */
    private static OrderCenterHttpService httpService;
    private final OkHttpClient.Builder okhttpclient;
    /**
     * This initializer runs before the constructor body and needs the app context. Keeping the
     * cache apart from the marketing client's directory stops the two Cache instances from using
     * the same files.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "order_center_cache");
    /**
     * The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes, and older entries are evicted
     * beyond that.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    /**
     * This value is the one sent in the version header of each request.
     */
    public final static String version = "v1-5-0";
    public final static String version_test = "evn";

    private OrderCenterHttpUtils() {
        // BODY level logs headers and full bodies for both requests and responses.
        HttpLoggingInterceptor.Level type = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        interceptor.setLevel(type);

        // Interceptors run in the order they are added. ErrorInterceptor gets the request first
        // and the response last, wrapping the logger, the cache interceptor and the header
        // interceptor. The logger sees the request before the version and token headers are added.
        okhttpclient = new OkHttpClient.Builder().sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // Host names are checked by the platform default verifier.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(interceptor)
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read again on each request, so logging in or out takes
                        // effect on the next call. When nothing is stored, the value is an empty
                        // string.
                        String token = PrefUtils.getString("X-Authorization","", UiUtils.getAppContext());
                        // Each header is appended with addHeader, so any existing header with the
                        // same name is kept alongside the new one.
                        Request mRequest = chain.request().newBuilder()
                                .addHeader("version", version)
                                .addHeader("evn", "test20180627")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", token)
                                .build();
                        return chain.proceed(mRequest);
                    }
                })
                .cache(cache);


        // Each phase (connect, read, write) may take up to 60 seconds before the call fails into
        // onError.
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // Redirects are not followed, so a 3xx reply reaches the converter and the observer as it
        // is.
        okhttpclient.followRedirects(false);

        // Leniency lets slightly malformed JSON, such as unquoted names, parse instead of failing.
        Gson gson = new GsonBuilder()
                .setLenient()// json宽松
                .create();
        // The endpoint paths are relative, so the base URL from ServerSetting.url must end with
        // '/'. Retrofit rejects it at build time otherwise.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build()).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://www.shop-api.example/")).build();
        // This is the only assignment of the static service, and it is refreshed each time an
        // instance is built.
        httpService = retrofit.create(OrderCenterHttpService.class);
    }

    private static OrderCenterHttpUtils instance = null;

    /**
     * Builds the instance on first use and afterwards returns the stored one. Call it before any
     * wrapper, because the wrappers only read httpService.
     */
    public static OrderCenterHttpUtils getInstance() {
        // 先判断对象是否已经实例过，没有实例化过才进入加锁代码
        if (instance == null) {
            // 类对象加锁
            synchronized (OrderCenterHttpUtils.class) {
                instance = new OrderCenterHttpUtils();
            }
        }
        return instance;
    }

    /**
     * The io scheduler next to the source runs the HTTP call. observeOn moves every callback to
     * the Android main thread, so observers can update the UI directly.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 得到现在的时间
     * @param cb
     */
    public static void getSysTime(Observer<CountResult> cb){
        // The server's current time arrives as a CountResult.
        setSubscribe(httpService.getSysTime(),cb);
    }

    /**
     * Posts the order parameters as a JSON body, and the created order comes back as
     * NormalOrderResult.
     */
    public static void toCreateNormalOrder(CrNormalOrderParam crNormalOrderParam, Observer<NormalOrderResult> orderResultObserver){
        setSubscribe(httpService.toCreateNormalOrder(crNormalOrderParam),orderResultObserver);
    }

    /**
     * Cancels the order with a PUT that carries orderId as a query value, not in the body.
     */
    public static void toGetCountResult(String orderId, Observer<CountResultObject> crNormalOrderParamObserver){
        setSubscribe(httpService.toGetCountResult(orderId),crNormalOrderParamObserver);
    }

    /**
     * Fetches one order's detail by putting the id into the path of the detail endpoint.
     */
    public static void toGetNormalOrder(String orderid, Observer<NormalOrderResult> orderResultObserver){
        setSubscribe(httpService.toGetVideoNormalOrderList(orderid),orderResultObserver);
    }

    /**
     * Posts the parameter to the warehouse order endpoint and returns the order that was created.
     */
    public static void toGetWareHouseListResultDetail(CrPickNormalOrderParam param,Observer<NormalOrderResult> listResultObserver){
        setSubscribe(httpService.toPayOrderRepertroy(param),listResultObserver);
    }

    /**
     * The argument becomes the {userId} path segment, so it must be a user id.
     */
    public static void toGetNormalOrderResult(String orderCenter, Observer<NormalOrderList> normalOrderListObserver){
        setSubscribe(httpService.toGetNormalOrderResult(orderCenter),normalOrderListObserver);
    }

    /**
     * presentOrderId is sent as the presentId query value, together with userId and sourceType.
     */
    public static void getMyPresentOrderResult(String presentOrderId,String userId,String sourceType,Observer<MyPresentOrderResult> myPresentOrderResultObserver){
        setSubscribe(httpService.getMyPresentOrderResult(presentOrderId,userId,sourceType),myPresentOrderResultObserver);
    }

    /**
     * The argument is placed in the {userId} segment and yields the presents this user sent.
     */
    public static void toGetMyPresentOrderList(String sateNum, Observer<MyPresentOrderList> myPresentOrderResultObserver){
        setSubscribe(httpService.toGetMyPresentOrderList(sateNum),myPresentOrderResultObserver);
    }

    /**
     * Lists presents received by the given user id.
     */
    public static void toGetMyReceivedPresentOrderList(String userId, Observer<MyPresentOrderList> myPresentOrderResultObserver){
        setSubscribe(httpService.toGetMyReceivedPresentOrderList(userId),myPresentOrderResultObserver);
    }

    /**
     * Marks the present as received with a PUT to the receive path for that id.
     */
    public static void toReceive(String ordPresentId, Observer<CountResult> cb){
        setSubscribe(httpService.toReceive(ordPresentId),cb);
    }

    /**
     * Posts the goods list as JSON to create a present order.
     */
    public static void toSendFruitToFriend(SendFriendOrderGoodsListParam sendFriendOrderGoodsListParam, Observer<CountResult> cb){
        setSubscribe(httpService.toSendFruitToFriend(sendFriendOrderGoodsListParam),cb);
    }

    /**
     * Looks up a present order by id without user or source values.
     */
    public static void toSendFruitToFrienddetail(String presentOrderId, Observer<MyPresentOrderResult> cb){
        setSubscribe(httpService.toSendFruitToFrienddetail(presentOrderId),cb);
    }

    /**
     * Posts the payment parameters as JSON to the balance payment endpoint.
     */
    public static void toXGBPay(BalancePayParam balancePayParam, Observer<CountResult> cb){
        setSubscribe(httpService.toXGBPay(balancePayParam),cb);
    }

    /**
     * Sends the return request as a PUT with a JSON body.
     */
    public static void toReturnNormalOrder(ReturnOderParam normalOderParam, Observer<CountResult> cb){
        setSubscribe(httpService.toReturnNormalOrder(normalOderParam),cb);
    }

    private static <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber){
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
