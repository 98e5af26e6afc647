/*
 * Builds one shared Retrofit client over OkHttp and exposes the app's server calls as static
 * methods that run in the background and report back on the Android main thread. The private
 * constructor assembles the OkHttp pipeline (body logging, two project interceptors, a
 * header-adding interceptor and a 10 MiB disk cache), a lenient Gson converter and the RxJava call
 * adapter, then creates the HttpService proxy and stores it in a static field. Each public request
 * method asks that proxy for an Observable and passes it, with the caller's observer, to
 * setSubscribe, which picks the threads and subscribes; subscribing is what sends the request.
 * Because the proxy is assigned only inside the constructor, getInstance must have run once before
 * any request method is called.
 */
package com.selterel.seefood.net.api;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.AddAddressRcievBean;
import com.selterel.seefood.modle.DeleteAddressBean;
import com.selterel.seefood.modle.EditAddressBean;
import com.selterel.seefood.modle.GetUserAddressBean;
import com.selterel.seefood.modle.modlerequest.AddAddressBean;
import com.selterel.seefood.modle.present.input.AddtionVideoUserParam;
import com.selterel.seefood.modle.present.input.BalancePayParam;
import com.selterel.seefood.modle.present.input.CrNormalOrderParam;
import com.selterel.seefood.modle.present.input.CreateCustomVideoParam;
import com.selterel.seefood.modle.present.input.CreateMapVideoParam;
import com.selterel.seefood.modle.present.input.CreateStoreVideoParam;
import com.selterel.seefood.modle.present.input.FlashRecordParam;
import com.selterel.seefood.modle.present.input.ReceiveCouponParam;
import com.selterel.seefood.modle.present.input.SharingReceiveParam;
import com.selterel.seefood.modle.present.output.ActivityFruiterSharePrizeList;
import com.selterel.seefood.modle.present.output.ActivityInfo;
import com.selterel.seefood.modle.present.output.ActivityShareInfo;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.modle.present.output.AtlasUserList;
import com.selterel.seefood.modle.present.output.BonusResult;
import com.selterel.seefood.modle.present.output.CancelOrderParam;
import com.selterel.seefood.modle.present.output.CollectionComboList;
import com.selterel.seefood.modle.present.output.ConstomOrderList;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.CountFlashResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.CouponBestOneResult;
import com.selterel.seefood.modle.present.output.CouponsResult;
import com.selterel.seefood.modle.present.output.CrNormalOrderResult;
import com.selterel.seefood.modle.present.output.DefaultDocumentResult;
import com.selterel.seefood.modle.present.output.DeliverNeedPayResult;
import com.selterel.seefood.modle.present.output.FeedBackResult;
import com.selterel.seefood.modle.present.output.FeedbackBody;
import com.selterel.seefood.modle.present.output.FlashGoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GrowthPathResult;
import com.selterel.seefood.modle.present.output.InviteActivityInfoList;
import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.modle.present.output.InviteChartsRecordResult;
import com.selterel.seefood.modle.present.output.InviteReceiveRecordList;
import com.selterel.seefood.modle.present.output.KnowledgeBody;
import com.selterel.seefood.modle.present.output.KnowledgeListResult;
import com.selterel.seefood.modle.present.output.KnowledgeResult;
import com.selterel.seefood.modle.present.output.MapActivityGoodsInfoList;
import com.selterel.seefood.modle.present.output.MapActivityInfo;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.OrderCouponsResult;
import com.selterel.seefood.modle.present.output.RechargeActivityResultList;
import com.selterel.seefood.modle.present.output.ReturnCustomParam;
import com.selterel.seefood.modle.present.output.SalesMessageListResult;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.SystemSettingResult;
import com.selterel.seefood.modle.present.output.UserCouponsResult;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecord;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecordList;
import com.selterel.seefood.modle.present.output.UserInviteInfo;
import com.selterel.seefood.modle.present.output.UsingCouponResult;
import com.selterel.seefood.modle.present.output.VersionNumResult;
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
 * Lazily created holder of the HTTP stack; request methods are static but depend on state the
 * instance constructor sets up.
 */
public class HttpUtils {
    /**
     * Sent as the "version" header on every request by the header interceptor below, so changing
     * it changes what the server sees for all calls.
     */
    public static final String version = "v1-5-0";
    /**
     * Null until the first getInstance call; after that every call returns this same object.
     */
    private static HttpUtils instance = null;
    /**
     * Static although assigned in the constructor: all static request methods read it, and it
     * stays null until an instance has been built, so calling one earlier throws a
     * NullPointerException.
     */
    private static HttpService httpService;
    private final Retrofit retrofit;
    /**
     * The builder is kept, not just the built client; Retrofit receives okhttpclient.build(), so
     * changing the builder later does not affect the client Retrofit already holds.
     */
    private final OkHttpClient.Builder okhttpclient;
    /**
     * Field initializers run before the constructor body, so this directory and the cache below
     * exist by the time the builder calls .cache(cache); it needs the app context from UiUtils to
     * be available at construction.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "tamic_cache");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the OkHttp disk cache may hold before it
     * evicts older entries.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

    private HttpUtils() {
        // BODY logs request and response lines, headers and full bodies, so every payload,
        // including the X-Authorization value when it is logged, goes to the log sink.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every line the logging interceptor produces is routed to UiUtils.showHttpLog
                // instead of OkHttp's default logger.
                UiUtils.showHttpLog(message);
            }
        });
        interceptor.setLevel(level);
        //手动创建一个OkHttpClient并设置超时时间缓存等设置
        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {

                        // Delegates to the platform's default verifier, so hostname checks behave
                        // as they would for a plain HttpsURLConnection even though a custom socket
                        // factory is set above.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addInterceptor(interceptor)
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    // Application interceptors run in the order they were added, each wrapping the
                    // ones after it; this one is last, so the logging interceptor sees the request
                    // before these headers are attached and its log omits them.
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Read from preferences on every request rather than once, so a token
                        // saved after login applies to later calls without rebuilding the client;
                        // when nothing is stored the empty default is sent.
                        String authentication = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());
                        // addHeader appends rather than replaces, so a request that already
                        // carries one of these names, such as Content-Type from a body, ends up
                        // with both values.
                        okhttp3.Request request = chain.request()
                                .newBuilder()
                                .addHeader("version", version)
                                .addHeader("evn", "test20180627")
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("X-Authorization", authentication)
                                .build();
                        // The rebuilt request, not the original, is passed on, which is what makes
                        // the added headers reach the network.
                        return chain.proceed(request);
                    }
                })
                .cache(cache);

        // Connect, read and write each get 60 seconds; a slow response fails with a timeout error
        // delivered to the caller's onError.
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // Redirects are not followed: a 3xx reply is handed back as-is to the interceptors and
        // Retrofit instead of triggering a second request.
        okhttpclient.followRedirects(false);
        //通过build模式创建Retrofit实例
        Gson gson = new GsonBuilder()
                .setLenient()// json宽松
                .create();
        // Converter and call adapter order matters only when several could match; here Gson
        // handles bodies and the RxJava adapter lets HttpService methods return Observable.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))//使用Gson解析器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//RXJava与Retrofit配合使用
                .client(okhttpclient.build())
                .baseUrl(ServerSetting.url("https://www.food-see.com/"))
                .build();
        // Creates the proxy whose methods turn each HttpService declaration into a cold
        // Observable; nothing is sent until something subscribes to it.
        httpService = retrofit.create(HttpService.class);
    }

    /**
     * Returns the single instance, building it on first use; this call is what makes httpService
     * usable for all static methods below.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            // The null test sits outside the lock, so two threads passing it at the same moment
            // each run the constructor in turn and the later assignment replaces the earlier one.
            synchronized (HttpUtils.class) {
                instance = new HttpUtils();
            }
        }
        return instance;
    }

    /**
     * Like every public request method below, this builds the call through httpService and hands
     * it to setSubscribe; the caller's observer gets the parsed result on the main thread or the
     * failure in onError.
     */
    public static void getFavrable(String authorization, Observer<CouponsResult> subscriber) {
        setSubscribe(httpService.getFavrable(authorization), subscriber);
    }

    /**
     * The order parameters are sent to get the amount due for delivery before an order is created.
     */
    public static void getDeliverNeedPayResult(CrNormalOrderParam orderParam, Observer<DeliverNeedPayResult> subscriber) {
        setSubscribe(httpService.getDeliverNeedPayResult(orderParam), subscriber);
    }

    /**
     * No-argument calls still carry the stored X-Authorization header, because the header
     * interceptor adds it to every request.
     */
    public static void getRegisterFreeResult(Observer<CountResult> subscriber) {
        setSubscribe(httpService.getRegisterFreeResult(), subscriber);
    }

    public static void getFruiter(String authorization, Observer<UserFruiterGrowthRecord> subscriber) {
        setSubscribe(httpService.getFruiter(authorization), subscriber);
    }

    public static void registTree(String authorization, Observer<UserFruiterGrowthRecord> subscriber) {
        setSubscribe(httpService.registTree(authorization), subscriber);
    }

    public static void getPickcount(String authorization, Observer<GrowthPathResult> subscriber) {
        setSubscribe(httpService.getPickcount(authorization), subscriber);
    }

    /**
     * status and page are passed as strings, in the order status, page, authorization; the service
     * method takes them positionally, so swapping two string arguments still compiles.
     */
    public static void getFruiterRecordList(String status, String page, String authorization, Observer<UserFruiterGrowthRecordList> subscriber) {
        setSubscribe(httpService.getFruiterRecordList(status, page, authorization), subscriber);
    }

    public static void getInviteRankResult(String authorization, String page, Observer<InviteChartsRecordResult> subscriber) {
        setSubscribe(httpService.getInviteRankResult(authorization, page), subscriber);
    }

    public static void getPrizeList(Observer<ActivityFruiterSharePrizeList> subscriber) {
        setSubscribe(httpService.getPrizeList(), subscriber);
    }

    public static void getShareRuleUrlResult(String authorization, Observer<ActivityInfo> subscriber) {
        setSubscribe(httpService.getShareRuleUrlResult(authorization), subscriber);
    }

    /**
     * Differs from the method below only by the trailing "s" and observer type; each calls its own
     * HttpService method, so the two are not interchangeable.
     */
    public static void getInvitationRewardResults(SharingReceiveParam sharingReceiveParam, Observer<CountResultObject> subscriber) {
        setSubscribe(httpService.getInvitationRewardResults(sharingReceiveParam), subscriber);
    }

    /**
     * A ProgressSubscriber is accepted where setSubscribe expects an Observer; RxJava 1's
     * subscribe(Observer) uses a Subscriber directly, so its onStart and unsubscribe behave as for
     * a Subscriber.
     */
    public static void getInvitationRewardResult(SharingReceiveParam sharingReceiveParam, ProgressSubscriber<CountResultObject> subscriber) {
        setSubscribe(httpService.getInvitationRewardResult(sharingReceiveParam), subscriber);
    }

    public static void getShareRewardResults(String codeno, String authorization, Observer<ActivityShareInfo> subscriber) {
        setSubscribe(httpService.getShareRewardResults(codeno, authorization), subscriber);
    }

    public static void getShareRewardResult(String codeno, String authorization, ProgressSubscriber<ActivityShareInfo> subscriber) {
        setSubscribe(httpService.getShareRewardResult(codeno, authorization), subscriber);
    }

    /**
     * Forwards to httpService.toAddAddress; the observer receives the server's reply as an
     * AddAddressRcievBean.
     */
    public static void toAddress(AddAddressBean addressBean, Observer<AddAddressRcievBean> subscriber) {
        setSubscribe(httpService.toAddAddress(addressBean), subscriber);
    }

    public static void toGetUserAddress(String authorization, Observer<GetUserAddressBean> observer) {
        setSubscribe(httpService.toGetUserAddress(authorization), observer);
    }

    public static void toEditAddressBean(String authorization, AddAddressBean addAddressBean, Observer<EditAddressBean> observer) {
        setSubscribe(httpService.toEditAddressBean(authorization, addAddressBean), observer);
    }

    public static void getDefaultAddress(String authorization, Observer<AddressResult> observer) {
        setSubscribe(httpService.getDefaultAddress(authorization), observer);
    }

    /**
     * Only a single string reaches the service here, passed in the authorization position.
     */
    public static void toDeleteAddress(String authorization, Observer<DeleteAddressBean> observer) {
        setSubscribe(httpService.toDeleteAddress(authorization), observer);
    }

    /**
     * With a Void result type, Retrofit's built-in converter discards the body, so onNext receives
     * null and only completion or onError carries meaning.
     */
    public static void toConversion(String popCode, String authorization, Observer<Void> observer) {
        setSubscribe(httpService.toConversion(popCode, authorization), observer);
    }

    public static void getReaedFeedbackResult(String authorization, Observer<Void> observer) {
        setSubscribe(httpService.getReaedFeedbackResult(authorization), observer);
    }

    public static void getDefaultDocumentResult(String authorization, Observer<DefaultDocumentResult> observer) {
        setSubscribe(httpService.getDefaultDocumentResult(authorization), observer);
    }

    public static void getFeedbackUnreadCountResult(String authorization, Observer<CountResult> observer) {
        setSubscribe(httpService.getFeedbackUnreadCountResult(authorization), observer);
    }

    public static void getFeedbackListResult(String status, String authorization, Observer<FeedBackResult> observer) {
        setSubscribe(httpService.getFeedbackListResult(status, authorization), observer);
    }

    public static void getSystemsetting(String code, Observer<SystemSettingResult> observer) {
        setSubscribe(httpService.getSystemsetting(code), observer);
    }

    /**
     * The version parameter shadows the class constant inside this method, so the value sent is
     * the caller's, not the "version" field.
     */
    public static void getVersion(String code, String version, Observer<VersionNumResult> observer) {
        setSubscribe(httpService.getVersion(code,version), observer);
    }

    /**
     * The subscribeOn nearest the source, io, decides where the request runs; the later newThread
     * one only moves the subscribe call itself. Results are switched to the main thread, so
     * observers may touch views. The Subscription is not returned, so a caller can cancel only
     * through a Subscriber it passed in.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Same threading chain as setSubscribe but typed for a Subscriber and private, so only code in
     * this class can reach it.
     */
    private static <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The FlashRecordParam is sent as the request body for placing a flash-sale order; the reply
     * arrives as a CountFlashResult.
     */
    public static void toFlashOrder(FlashRecordParam id, Observer<CountFlashResult> observer) {
        setSubscribe(httpService.toFlashOrder(id), observer);
    }

    public static void toPostRecod(FlashRecordParam flashRecordParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toPostRecod(flashRecordParam), observer);
    }

    /**
     * Argument order is authorization first, then id, the reverse of methods such as
     * toGetMyCouponResult; the types match, so a swap would compile.
     */
    public static void toCheckFlashOder(String authorization, String id, Observer<CountResult> observer) {
        setSubscribe(httpService.toCheckFlashOder(authorization, id), observer);
    }

    public static void toWantoBuy(String authorization, String id, Observer<FlashGoodsResult> observer) {
        setSubscribe(httpService.toWantoBuy(authorization, id), observer);
    }

    public static void toFlashGoodsResult(String authorization, Observer<GoodsResult> observer) {
        setSubscribe(httpService.toFlashGoodsResult(authorization), observer);
    }

    public static void toFlashGoodsResultCheck(String authorization, Observer<CountResult> observer) {
        setSubscribe(httpService.toFlashGoodsResultCheck(authorization), observer);
    }

    /**
     * Sends the balance payment parameters; the caller learns the outcome only from the
     * CountResult or from onError.
     */
    public static void toPayCustomOrder(BalancePayParam balancePayParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toPayCustomOrder(balancePayParam), observer);
    }

    /**
     * Despite the package name, ReturnCustomParam is passed here as the request payload for
     * returning a custom order.
     */
    public static void toReturnCustomOrder(ReturnCustomParam returnorderId, Observer<CountResult> observer) {
        setSubscribe(httpService.toReturnCustomOrder(returnorderId), observer);
    }

    public static void toGrapBuy(CrNormalOrderParam crNormalOrderParam, Observer<CrNormalOrderResult> observer) {
        setSubscribe(httpService.toGrapBuy(crNormalOrderParam), observer);
    }

    /**
     * CancelOrderParam comes from the output package yet is used here as an input to the cancel
     * call.
     */
    public static void toCancelOrkder(CancelOrderParam cancelOrderParam, Observer<CountResult> subscriber) {
        setSubscribe(httpService.toCancelOrkder(cancelOrderParam), subscriber);
    }

    public static void toCreatePaincOrder(CrNormalOrderParam crNormalOrderParam, Observer<NormalOrderResult> observer) {
        setSubscribe(httpService.toCreatePaincOrder(crNormalOrderParam), observer);
    }

    /**
     * No authorization argument is taken; the request still carries the stored token through the
     * header interceptor.
     */
    public static void toDeleteOrder(String orderId, Observer<CountResult> observer) {
        setSubscribe(httpService.toDeleteOrder(orderId), observer);
    }


    public static void toInviteReceiveRecordList(String authorization, Observer<InviteReceiveRecordList> observer) {
        setSubscribe(httpService.toInviteReceiveRecordList(authorization), observer);
    }

    public static void toGetMyInviteActivityMessage(String inviteCode, Observer<UserInviteInfo> observer) {
        setSubscribe(httpService.toGetMyInviteActivityMessage(inviteCode), observer);
    }

    public static void toGetCouponActivityResult(Observer<CountResultObject> subscriber) {
        setSubscribe(httpService.toGetCouponActivityResult(), subscriber);
    }

    /**
     * Takes a Subscriber rather than an Observer; it is still handed to setSubscribe, which
     * accepts any Observer.
     */
    public static void toInviteShareResult(String code, Subscriber<ShareInfoResult> subscriber) {
        setSubscribe(httpService.toInviteShareResult(code), subscriber);
    }

    public static void toInviteRewardResult(String inviteCode, String authorization, Subscriber<CountResultObject> subscriber) {
        setSubscribe(httpService.toInviteRewardResult(inviteCode, authorization), subscriber);
    }

    public static void toGetMyCouponResult(String goodsId, String authorization, Observer<UserCouponsResult> subscriber) {
        setSubscribe(httpService.toGetMyCouponResult(goodsId, authorization), subscriber);
    }

    public static void toGetCouponListResult(String memberId, Observer<CouponsResult> subscriber) {
        setSubscribe(httpService.toGetCouponListResult(memberId), subscriber);
    }

    /**
     * The coupon to receive travels as a ReceiveCouponParam object while the token is passed
     * separately.
     */
    public static void toGetCouponResult(ReceiveCouponParam id, String authorization, Observer<CountResultObject> observer) {
        setSubscribe(httpService.toGetCouponResult(id, authorization), observer);
    }

    public static void toUsingCouponResult(String couponId, String authorization, Observer<UsingCouponResult> subscriber) {
        setSubscribe(httpService.toUsingCouponResult(couponId, authorization), subscriber);
    }

    //获取领取记录
    public static void toGetRecordCount(String memberId, String authorization, Observer<CountResult> subscriber) {
        setSubscribe(httpService.toGetRecordCount(memberId, authorization), subscriber);
    }

    /**
     * Typed for a Subscriber like toInviteShareResult; passing a plain Observer here would not
     * compile.
     */
    public static void toGetStoreInfoResult(String goodsId, Subscriber<StoreInfoResult> subscriber) {
        setSubscribe(httpService.toGetStoreInfoResult(goodsId), subscriber);
    }

    /**
     * Both store-list calls take page before authorization and return StoreInfoList, but each
     * reaches a different service method.
     */
    public static void toGetStoreInfoAllList(String page, String authorization, Observer<StoreInfoList> subscriber) {
        setSubscribe(httpService.toGetStoreInfoAllList(page, authorization), subscriber);
    }

    public static void toGetStoreInfoList(String page, String authorization, Observer<StoreInfoList> subscriber) {
        setSubscribe(httpService.toGetStoreInfoList(page, authorization), subscriber);
    }

    public static void toGetInviteActivityResult(Observer<InviteActivityInfoResult> subscriber) {
        setSubscribe(httpService.toGetInviteActivityResult(), subscriber);
    }

    public static void toGetInviteActivityInfoList(Observer<InviteActivityInfoList> subscriber) {
        setSubscribe(httpService.toGetInviteActivityInfoList(), subscriber);
    }

    /**
     * The FeedbackBody is sent as the request body; the reply reports the result as a CountResult.
     */
    public static void toGetUserFeedback(FeedbackBody body, Observer<CountResult> subscriber) {
        setSubscribe(httpService.toGetUserFeedback(body), subscriber);
    }


    //新手指导视频
    public static void toAddGuideUser(AddtionVideoUserParam user, Observer<CountResult> observer) {
        setSubscribe(httpService.toAddGuideUser(user), observer);
    }

    //交易视频
    public static void toStoreOrder(CreateStoreVideoParam order, Observer<CountResult> observer) {
        setSubscribe(httpService.toStoreOrder(order), observer);
    }

    //地图视频
    public static void toSearhOrder(CreateMapVideoParam order, Observer<CountResult> observer) {
        setSubscribe(httpService.toSearhOrder(order), observer);
    }

    //销售信息
    public static void toGetSalesMessage(String authorization, Observer<SalesMessageListResult> observer) {
        setSubscribe(httpService.toGetSalesMessage(authorization), observer);
    }

    /**
     * toFriendGuide and toFriendXGS accept the same CreateCustomVideoParam but call separate
     * service methods.
     */
    public static void toFriendGuide(CreateCustomVideoParam param, Observer<CountResult> observer) {
        setSubscribe(httpService.toFriendGuide(param), observer);
    }

    public static void toFriendXGS(CreateCustomVideoParam param, Observer<CountResult> observer) {
        setSubscribe(httpService.toFriendXGS(param), observer);
    }

    public static void toGetCustomVideoOrder(String authorization, Observer<ConstomOrderResult> observer) {
        setSubscribe(httpService.toGetCustomVideoOrder(authorization), observer);
    }

    public static void toQueryMapActivity(Observer<MapActivityInfo> observer) {
        setSubscribe(httpService.toQueryMapActivity(), observer);
    }

    public static void toAddXGSUser(AddtionVideoUserParam param, Observer<CountResult> observer) {
        setSubscribe(httpService.toAddXGSUser(param), observer);
    }

    /**
     * path is passed after authorization; what the server does with it depends on the HttpService
     * declaration.
     */
    public static void toBonusResult(String authorization, String path, Observer<BonusResult> observer) {
        setSubscribe(httpService.toBonusResult(authorization, path), observer);
    }

    /**
     * Coordinates are passed longitude before latitude here, the opposite of
     * toGetMapActivityGoodsInfoList below; all are strings, so a mix-up compiles.
     */
    public static void toGetMapNearFriend(String authorization, String distance, String lon, String lat, Observer<AtlasUserList> observer) {

        setSubscribe(httpService.toGetMapNearFriend(authorization, distance, lon, lat), observer);
    }

    /**
     * Hot and plain knowledge lists share argument order and result type and differ only in which
     * service method is called.
     */
    public static void toGetHotKnowLedgeList(String type, String authorization, Observer<KnowledgeListResult> observer) {

        setSubscribe(httpService.toGetHotKnowLedgeList(type, authorization), observer);
    }

    public static void toGetKnowLedgeList(String type, String authorization, Observer<KnowledgeListResult> observer) {

        setSubscribe(httpService.toGetKnowLedgeList(type, authorization), observer);
    }

    /**
     * Here authorization comes before id, unlike the list methods above, where type comes before
     * authorization.
     */
    public static void toGetKnowLedgeListDetail(String authorization, String id, Observer<KnowledgeResult> observer) {

        setSubscribe(httpService.toGetKnowLedgeListDetail(authorization, id), observer);
    }

    /**
     * The KnowledgeBody is sent as the request body, and the reply arrives as a KnowledgeResult.
     */
    public static void toKnowledgeLike(String authorization, KnowledgeBody id, Observer<KnowledgeResult> observer) {
        setSubscribe(httpService.toKnowledgeLike(authorization, id), observer);
    }

    public static void toRechargeActivity(Observer<RechargeActivityResultList> observer) {
        setSubscribe(httpService.toRechargeActivity(), observer);
    }

    /**
     * Latitude comes first here, the reverse of toGetMapNearFriend.
     */
    public static void toGetMapActivityGoodsInfoList(String latitude, String longitude, String authorization, Observer<MapActivityGoodsInfoList> observer) {
        setSubscribe(httpService.toGetMapActivityGoodsInfoList(latitude, longitude, authorization), observer);
    }

    public static void toGetCollectionList(String authorization, Observer<CollectionComboList> observer) {
        setSubscribe(httpService.toGetCollectionList(authorization), observer);
    }

    /**
     * This call and the next take the same first and last arguments but return different types:
     * one the order coupons, the other the single best coupon.
     */
    public static void toGetOrderCouponResult(String addrId, String couponId, String authorization, Observer<OrderCouponsResult> observer) {
        setSubscribe(httpService.toGetOrderCouponResult(addrId, couponId, authorization), observer);
    }

    public static void toGetOrderCouponsResult(String addrId, String code, String authorization, Observer<CouponBestOneResult> observer) {
        setSubscribe(httpService.toGetOrderCouponsResult(addrId, code, authorization), observer);
    }

    public static void toGuideBuyGetSalesMessage(String storeCode, Observer<SalesMessageListResult> observer) {
        setSubscribe(httpService.toGuideBuyGetSalesMessage(storeCode), observer);
    }

    /**
     * page precedes authorization, as in the store list methods; the result is a ConstomOrderList
     * page.
     */
    public static void toGetCustomOderList(String page, String authorization, Observer<ConstomOrderList> observer) {
        setSubscribe(httpService.toGetCustomOderList(page, authorization), observer);
    }

}
