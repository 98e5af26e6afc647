/*
 * Builds one OkHttp client and Retrofit service for the app's server and exposes static wrappers
 * that start each call. The private constructor, reached only through getInstance, sets up TLS,
 * four interceptors, a disk cache and a lenient Gson converter, then stores the generated
 * HttpService in a static field that every wrapper reads, so getInstance must run before any
 * wrapper. Each wrapper passes its arguments unchanged to one HttpService method, usually of the
 * same name, and hands the resulting Observable to setSubscribe or toSubscribe. Both helpers make
 * the request on an IO thread and deliver results to the caller's observer on the Android main
 * thread.
 */
package com.selterel.seefood.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.AddAddressRcievBean;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.DeleteAddressBean;
import com.selterel.seefood.modle.EditAddressBean;
import com.selterel.seefood.modle.FixPasswordBean;
import com.selterel.seefood.modle.GetUserAddressBean;
import com.selterel.seefood.modle.ReminderInfo;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.VerifycodeBean;
import com.selterel.seefood.modle.enumeration.type.AdvitiseLoactionType;
import com.selterel.seefood.modle.enumeration.type.OrderPreType;
import com.selterel.seefood.modle.modlerequest.AddAddressBean;
import com.selterel.seefood.modle.modlerequest.EditUeserBean;
import com.selterel.seefood.modle.modlerequest.RegistBean;
import com.selterel.seefood.modle.present.input.ActivityRewardInfo;
import com.selterel.seefood.modle.present.input.AddtionUserParam;
import com.selterel.seefood.modle.present.input.AddtionVideoUserParam;
import com.selterel.seefood.modle.present.input.AgreeFriendParam;
import com.selterel.seefood.modle.present.input.AlipayParam;
import com.selterel.seefood.modle.present.input.BalancePayParam;
import com.selterel.seefood.modle.present.input.CommitComment;
import com.selterel.seefood.modle.present.input.CommitPropertyParam;
import com.selterel.seefood.modle.present.input.ContactListParam;
import com.selterel.seefood.modle.present.input.CrCustomOrderParam;
import com.selterel.seefood.modle.present.input.CrNormalOrderParam;
import com.selterel.seefood.modle.present.input.CrPickNormalOrderParam;
import com.selterel.seefood.modle.present.input.CreateCustomVideoParam;
import com.selterel.seefood.modle.present.input.CreateMapVideoParam;
import com.selterel.seefood.modle.present.input.CreateStoreVideoParam;
import com.selterel.seefood.modle.present.input.FixFriendRemarks;
import com.selterel.seefood.modle.present.input.FixPermissionParam;
import com.selterel.seefood.modle.present.input.FlashRecordParam;
import com.selterel.seefood.modle.present.input.FriendRequestParam;
import com.selterel.seefood.modle.present.input.GetPageComentListResultParam;
import com.selterel.seefood.modle.present.input.MobileParam;
import com.selterel.seefood.modle.present.input.PickMapGoodsInfoParam;
import com.selterel.seefood.modle.present.input.PullBlackParam;
import com.selterel.seefood.modle.present.input.ReceiveCouponParam;
import com.selterel.seefood.modle.present.input.ReportMomentParam;
import com.selterel.seefood.modle.present.input.ReturnOderParam;
import com.selterel.seefood.modle.present.input.SendFriendOrderGoodsListParam;
import com.selterel.seefood.modle.present.input.SendMyLoctionParam;
import com.selterel.seefood.modle.present.input.SharingReceiveParam;
import com.selterel.seefood.modle.present.input.ToPariseParam;
import com.selterel.seefood.modle.present.input.UserInfoParam;
import com.selterel.seefood.modle.present.input.WxpaySignParam;
import com.selterel.seefood.modle.present.output.ActivityInfo;
import com.selterel.seefood.modle.present.output.ActivityMessagesResult;
import com.selterel.seefood.modle.present.output.ActivityShareInfo;
import com.selterel.seefood.modle.present.output.AddressResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.AlipayResult;
import com.selterel.seefood.modle.present.output.AtlasUserList;
import com.selterel.seefood.modle.present.output.BonusResult;
import com.selterel.seefood.modle.present.output.BusResult;
import com.selterel.seefood.modle.present.output.CancelOrderParam;
import com.selterel.seefood.modle.present.output.CollectionComboList;
import com.selterel.seefood.modle.present.output.ComentListResult;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.ConstomOrderList;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.ContactPersonResult;
import com.selterel.seefood.modle.present.output.CountEmptyResult;
import com.selterel.seefood.modle.present.output.CountFlashResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.CouponBestOneResult;
import com.selterel.seefood.modle.present.output.CouponsResult;
import com.selterel.seefood.modle.present.output.CrNormalOrderResult;
import com.selterel.seefood.modle.present.output.CreateMomentParam;
import com.selterel.seefood.modle.present.output.CustLabelList;
import com.selterel.seefood.modle.present.output.CustOrderResult;
import com.selterel.seefood.modle.present.output.CustPeopertyResult;
import com.selterel.seefood.modle.present.output.DefaultDocumentResult;
import com.selterel.seefood.modle.present.output.DeliverNeedPayResult;
import com.selterel.seefood.modle.present.output.FeedbackBody;
import com.selterel.seefood.modle.present.output.FlashGoodsResult;
import com.selterel.seefood.modle.present.output.FriendMessageListReuslt;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.modle.present.output.GoodsByKeyword;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.GoodsShareClassificationList;
import com.selterel.seefood.modle.present.output.HotKeyWordsList;
import com.selterel.seefood.modle.present.output.IntimatevaDetailList;
import com.selterel.seefood.modle.present.output.IntimatevalList;
import com.selterel.seefood.modle.present.output.InviteActivityInfoList;
import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.modle.present.output.InviteActivityRecordResult;
import com.selterel.seefood.modle.present.output.InviteChartsRecordResult;
import com.selterel.seefood.modle.present.output.InviteReceiveRecordList;
import com.selterel.seefood.modle.present.output.KnowledgeBody;
import com.selterel.seefood.modle.present.output.KnowledgeListResult;
import com.selterel.seefood.modle.present.output.KnowledgeResult;
import com.selterel.seefood.modle.present.output.MapActivityGoodsInfoList;
import com.selterel.seefood.modle.present.output.MapActivityInfo;
import com.selterel.seefood.modle.present.output.MomentsReminderResult;
import com.selterel.seefood.modle.present.output.MyPresentOrderList;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.NormalOrderList;
import com.selterel.seefood.modle.present.output.NormalOrderResult;
import com.selterel.seefood.modle.present.output.OrderCouponsResult;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.modle.present.output.RCSysComboList;
import com.selterel.seefood.modle.present.output.RechargeActivityResultList;
import com.selterel.seefood.modle.present.output.RechargeListResult;
import com.selterel.seefood.modle.present.output.RecommGoodsList;
import com.selterel.seefood.modle.present.output.RequestListResult;
import com.selterel.seefood.modle.present.output.ResponseEntity;
import com.selterel.seefood.modle.present.output.ReturnCustomParam;
import com.selterel.seefood.modle.present.output.SalesMessageListResult;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.StockInfoResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.StoreMapGoodsList;
import com.selterel.seefood.modle.present.output.SysComboDetailResult;
import com.selterel.seefood.modle.present.output.SysComboList;
import com.selterel.seefood.modle.present.output.SystemMessagesResult;
import com.selterel.seefood.modle.present.output.UserCouponsResult;
import com.selterel.seefood.modle.present.output.UserInfoBeanList;
import com.selterel.seefood.modle.present.output.UserInviteInfo;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.modle.present.output.UsingCouponResult;
import com.selterel.seefood.modle.present.output.WareHouseConvertListResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.modle.present.output.WxSignResult;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.utils.UiUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUtils {
    /**
     * Connect timeout in seconds; only the connect timeout is set, so read and write timeouts stay
     * at OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 3;
    /**
     * Static, yet assigned only in the private constructor, so it stays null until getInstance has
     * built the singleton; every static wrapper below dereferences it.
     */
    private static HttpService httpService;
    /**
     * Built once in the constructor and, in the code shown, used only to create httpService.
     */
    private final Retrofit retrofit;
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static HttpUtils instance = null;
    /**
     * Instance field initializers run top to bottom, so this directory and the cache below exist
     * before the client builder that uses the cache is created. Placing them after okhttpclient
     * would be an illegal forward reference. UiUtils.getAppContext must already return a context
     * when the singleton is first built.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "app_server_v1_cache");
    /**
     * Response cache limited to 10 * 1024 * 1024 = 10,485,760 bytes inside that directory.
     */
    Cache cache=new Cache(httpCacheDirectory,10 * 1024 * 1024);
    /**
     * Application interceptors run in the order they are added. LoginInterceptor therefore wraps
     * all the others, and ErrorInterceptor sees the response only after CaheInterceptor and
     * HeaderInterceptor have returned. HeaderInterceptor's headers are added last, just before the
     * request reaches OkHttp's own cache and network layers.
     */
    private final OkHttpClient.Builder okhttpclient = new OkHttpClient.Builder()
            .sslSocketFactory(createSSLSocketFactory())
            .addInterceptor(new LoginInterceptor())
            .addInterceptor(new ErrorInterceptor())
            .addInterceptor(new CaheInterceptor())

            .addInterceptor(new HeaderInterceptor())
            .cache (cache)
            ;
    private HttpUtils() {
        // Must come before build() in the Retrofit setup below, because the built client takes a
        // copy of the builder's settings at that moment.
        okhttpclient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient().create();
        // RxJavaCallAdapterFactory.create() makes each service method return an Observable whose
        // HTTP call runs synchronously on whichever thread subscribes, which is why both subscribe
        // helpers choose the IO scheduler. The base URL is whatever ServerSetting.url returns.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://www.food-see.com/"))
                .build();
        // Writes the static field; only after this line can the static wrappers be used.
        httpService = retrofit.create(HttpService.class);

    }

    /**
     * Returns the shared instance, constructing it on the first call; callers must come through
     * here at least once before any wrapper, because construction is what fills httpService.
     */
    public static HttpUtils getInstance() {
        if (null == instance) {
            synchronized (HttpUtils.class) {
                instance = new HttpUtils();
            }
        }
        return instance;
    }

    /**
     * TLS 套接字工厂，使用系统默认的证书校验
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        // Passing null key and trust managers makes the context use the platform's defaults. If
        // SSLContext.getInstance or init throws, the exception is dropped and this null start
        // value is what the client builder receives.
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }



    /**
     * Public scheduling helper used by most wrappers; it accepts any Observer, including
     * Subscriber subclasses such as ProgressSubscriber. In RxJava 1 the subscribeOn nearest the
     * source wins, so the request runs on the io scheduler, and the newThread one only sets where
     * the outer subscription starts. onNext, onError and onCompleted arrive on the Android main
     * thread, and the returned Subscription is not kept, so only a Subscriber caller can
     * unsubscribe itself.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())//在新线程中做请求工作
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//主线程中做结果处理
                .subscribe(observer);
    }

    /**
     * Forwards phone and type exactly as given; the VerifycodeBean reaches the observer on the
     * main thread.
     */
    public static void getVerifycode(String phone, String type, Observer<VerifycodeBean> observer) {
        setSubscribe(httpService.getVerifycode(phone, type), observer);
    }

    /**
     * Plural counterpart of getShareRewardResult with the same userId and phone arguments, but it
     * takes any Observer and calls getShareRewardResults.
     */
    public static void getShareRewardResults(String userId, String phone, Observer<ActivityShareInfo> observer) {
        setSubscribe(httpService.getShareRewardResults(userId, phone), observer);
    }

    /**
     * Forwards userId without checks and returns a UserRegResult.
     */
    public static void getUserInfoResult(String userId, Observer<UserRegResult> observer) {
        setSubscribe(httpService.getUserInfoResult(userId), observer);
    }

    /**
     * Sends the SendMyLoctionParam object unchanged and reports a CountResult.
     */
    public static void toSendMyLocation(SendMyLoctionParam sendMyLoctionParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toSendMyLocation(sendMyLoctionParam), observer);
    }

    /**
     * Paging values travel as strings, for example currentPage "1" and pageSize "10"; nothing here
     * parses or bounds them.
     */
    public static void toGetMapNearFriend(String userId, String type, String currentPage, String pageSize, Observer<AtlasUserList> observer) {
        setSubscribe(httpService.toGetMapNearFriend(userId, type, currentPage, pageSize), observer);
    }

    /**
     * Forwards the PickMapGoodsInfoParam object and returns a PickMapGoodsInfoResult.
     */
    public static void toPickMapGoodsInfoResult(PickMapGoodsInfoParam parameters, Observer<PickMapGoodsInfoResult> observer) {
        setSubscribe(httpService.toPickMapGoodsInfoResult(parameters), observer);
    }

    /**
     * Pages through goods using the same string paging convention as toGetMapNearFriend.
     */
    public static void toGetMapGoodsResultList(String currentPage, String pageSize, Observer<GoodsResultList> observer) {
        setSubscribe(httpService.toGetMapGoodsResultList(currentPage, pageSize), observer);
    }

    /**
     * Adds activityId to the usual string paging values.
     */
    public static void toGetMapActivityGoodsInfoList(String activityId, String currentPage, String pageSize, Observer<MapActivityGoodsInfoList> observer) {
        setSubscribe(httpService.toGetMapActivityGoodsInfoList(activityId, currentPage, pageSize), observer);
    }

    /**
     * Loads the RequestListResult for userId.
     */
    public static void toGetRequestListResult(String userId, Observer<RequestListResult> observer) {
        setSubscribe(httpService.toGetRequestListResult(userId), observer);
    }

    /**
     * Uses the same AgreeFriendParam type as toRefuse but calls a different service method; both
     * report a CountResult.
     */
    public static void toAgreeFriend(AgreeFriendParam agreeFriendParam, final Observer<CountResult> observer) {
        setSubscribe(httpService.toAgreeFriend(agreeFriendParam), observer);
    }

    public static void toRefuse(AgreeFriendParam agreeFriendParam, final Observer<CountResult> observer) {
        setSubscribe(httpService.toRefuse(agreeFriendParam), observer);
    }

    /**
     * Takes only the requestId string, not an AgreeFriendParam like the two methods above.
     */
    public static void toAccept(String requestId, Observer<CountResult> observer) {
        setSubscribe(httpService.toAccept(requestId), observer);
    }

    /**
     * Sends both userId and couponId; the UsingCouponResult comes back on the main thread.
     */
    public static void toUsingCouponResult(String userId, String couponId, Observer<UsingCouponResult> observer) {
        setSubscribe(httpService.toUsingCouponResult(userId, couponId), observer);
    }

    /**
     * Returns a SysComboList for sceneId; goToGuessCustom takes the same argument and returns the
     * same type from another service method.
     */
    public static void toGetCustomGuess(String sceneId, Observer<SysComboList> observer) {
        setSubscribe(httpService.toGetCustomGuess(sceneId), observer);
    }

    /**
     * Unlike most wrappers, takes a Subscriber and goes through toSubscribe, so the caller can
     * unsubscribe and drop a pending result.
     */
    public static void toGetGoodsClassList(String currentPage, String pageSize, Subscriber<GoodsResultList> observer) {
        toSubscribe(httpService.toGetGoodsClassList(currentPage, pageSize), observer);
    }

    /**
     * Takes no request arguments and is also routed through toSubscribe.
     */
    public static void toGetGoodsShareClassificationList(Subscriber<GoodsShareClassificationList> observer) {
        toSubscribe(httpService.toGetGoodsShareClassificationList(), observer);
    }

    /**
     * 统一返回处理，线程调度
     */
    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Private counterpart of setSubscribe that accepts only a Subscriber. It uses a single
        // subscribeOn with the IO scheduler and observes on the main thread, and it differs from
        // setSubscribe in its chained unsubscribeOn calls.
        o.subscribeOn(Schedulers.io())//指定的被观察者 subscribe() 方法将会在 Scheduler 对应的线程中运行。这里，就是 IO 线程
                .unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Parameterless call returning a SysComboList.
     */
    public static void toGetMoreCustom(Observer<SysComboList> observer) {
        setSubscribe(httpService.toGetMoreCustom(), observer);
    }

    /**
     * Keyword search; name and the string paging values are forwarded as given, with no trimming
     * or empty check.
     */
    public static void toGetSearchGoods(String name, String currentPage, String pageSize, Observer<GoodsByKeyword> observer) {
        setSubscribe(httpService.toGetSearchGoods(name, currentPage, pageSize), observer);
    }

    /**
     * Pages a user's moments by currentPage alone; no pageSize is sent.
     */
    public static void toCheckUserMomentPage(String userId, String currentPage, Observer<ComentListResult> observer) {
        setSubscribe(httpService.toCheckUserMomentPage(userId, currentPage), observer);
    }

    /**
     * Sends the userInfo string and returns a CountResult.
     */
    public static void getPwdSecurityHintResult(String userInfo, Observer<CountResult> observer) {
        setSubscribe(httpService.getPwdSecurityHintResult(userInfo), observer);
    }

    /**
     * Takes a CreateMapVideoParam, calls toSearhOrder and returns a CountResult.
     */
    public static void toSearhOrder(CreateMapVideoParam mapVideoParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toSearhOrder(mapVideoParam), observer);
    }

    /**
     * Submits a FlashRecordParam and gets only a CountResult back; toFlashOrder takes the same
     * parameter type but returns a CountFlashResult.
     */
    public static void toPostRecod(FlashRecordParam flashRecordParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toPostRecod(flashRecordParam), observer);
    }

    /**
     * Takes the AdvitiseLoactionType enum; toGetAdvertiseResult and toGetAdvertiseInfosResult
     * return the same result type from a string argument instead.
     */
    public static void getAdvertiseInfosResult(AdvitiseLoactionType type, Observer<AdvertiseInfosResult> observer) {
        setSubscribe(httpService.getAdvertiseInfosResult(type), observer);
    }

    /**
     * Sends moment id and paging as separate strings; toComentListResultPage returns the same
     * ComentListResult type from one GetPageComentListResultParam.
     */
    public static void toGetComentListResult(String momentId, String currentPage, String pageSize, Observer<ComentListResult> observer) {
        setSubscribe(httpService.toGetComentListResult(momentId, currentPage, pageSize), observer);
    }

    public static void toComentListResultPage(GetPageComentListResultParam pageParam, Observer<ComentListResult> observer) {
        setSubscribe(httpService.toComentListResultPage(pageParam), observer);
    }

    /**
     * Deletes by requestId and returns a CountResultObject, whereas toDeleteFriend takes a
     * friendId and returns a CountResult.
     */
    public static void getDeleteFriendResult(String requestId, Observer<CountResultObject> observer) {
        setSubscribe(httpService.getDeleteFriendResult(requestId), observer);
    }

    /**
     * Sends a PullBlackParam and returns a CountResultObject.
     */
    public static void getBlockBlackFriendResult(PullBlackParam pullBlackParam, Observer<CountResultObject> observer) {
        setSubscribe(httpService.getBlockBlackFriendResult(pullBlackParam), observer);
    }

    /**
     * Sends a ReportMomentParam and returns a CountResultObject.
     */
    public static void getReportResult(ReportMomentParam reportMomentParam, Observer<CountResultObject> observer) {
        setSubscribe(httpService.getReportResult(reportMomentParam), observer);
    }

    /**
     * Typed as ProgressSubscriber but passed to setSubscribe, which accepts it because every
     * Subscriber is an Observer.
     */
    public static void getAllBusListResult(ProgressSubscriber<BusResult> observer) {
        setSubscribe(httpService.getAllBusListResult(), observer);
    }

    /**
     * This and the next two knowledge-list wrappers share one signature and result type and differ
     * only in the service method they call.
     */
    public static void toGetKnowledgeListResult(String currentPage, String pageSize, Observer<KnowledgeListResult> observer) {
        setSubscribe(httpService.toGetKnowledgeListResult(currentPage, pageSize), observer);
    }

    public static void toGetKnowLedgeList(String currentPage, String pageSize, Observer<KnowledgeListResult> observer) {
        setSubscribe(httpService.toGetKnowLedgeList(currentPage, pageSize), observer);
    }

    public static void toGetHotKnowLedgeList(String currentPage, String pageSize, Observer<KnowledgeListResult> observer) {
        setSubscribe(httpService.toGetHotKnowLedgeList(currentPage, pageSize), observer);
    }

    /**
     * Parameterless call returning a CountResult.
     */
    public static void getRegisterFreeResult(Observer<CountResult> observer) {
        setSubscribe(httpService.getRegisterFreeResult(), observer);
    }

    /**
     * Parameterless call to getSysTime; the value arrives inside a CountResult.
     */
    public static void getSysTime(Observer<CountResult> observer) {
        setSubscribe(httpService.getSysTime(), observer);
    }

    /**
     * Sends a MobileParam and returns a ContactPersonResult.
     */
    public static void getContactInfoResult(MobileParam mobileParam, Observer<ContactPersonResult> observer) {
        setSubscribe(httpService.getContactInfoResult(mobileParam), observer);
    }

    /**
     * Returns FriendMessageListReuslt, the same type as toGetUserFriendList, but from a different
     * service method.
     */
    public static void toGetContactFriend(String userId, Observer<FriendMessageListReuslt> observer) {
        setSubscribe(httpService.toGetContactFriend(userId), observer);
    }

    /**
     * Sends a ContactListParam and gets back a UserInfoBeanList.
     */
    public static void toGetPhoneContactList(ContactListParam contactListParam, Observer<UserInfoBeanList> observer) {
        setSubscribe(httpService.toGetPhoneContactList(contactListParam), observer);
    }

    /**
     * Takes the same userId argument and result type as toGetContactFriend.
     */
    public static void toGetUserFriendList(String userId, Observer<FriendMessageListReuslt> observer) {
        setSubscribe(httpService.toGetUserFriendList(userId), observer);
    }

    /**
     * Searches users by name with currentPage only.
     */
    public static void toSearchUser(String name, String currentPage, Observer<FriendMessageResult> observer) {
        setSubscribe(httpService.toSearchUser(name, currentPage), observer);
    }

    /**
     * Pages the invite ranking for userId by currentPage.
     */
    public static void getInviteRankResult(String userId, String currentPage, Observer<InviteChartsRecordResult> observer) {
        setSubscribe(httpService.getInviteRankResult(userId, currentPage), observer);
    }

    /**
     * Needs the activity id in addition to user and page; getHistoryInviteRecordResult below omits
     * it and returns the same type.
     */
    public static void getCurrentInviteRecordResult(String acticityId, String userId, String currentPage, Observer<InviteActivityRecordResult> observer) {
        setSubscribe(httpService.getCurrentInviteRecordResult(acticityId, userId, currentPage), observer);
    }

    public static void getHistoryInviteRecordResult(String userId, String currentPage, Observer<InviteActivityRecordResult> observer) {
        setSubscribe(httpService.getHistoryInviteRecordResult(userId, currentPage), observer);
    }

    /**
     * Returns a MyPresentOrderResult for userId.
     */
    public static void getMyPresentOrderResult(String userId, Observer<MyPresentOrderResult> observer) {
        setSubscribe(httpService.getMyPresentOrderResult(userId), observer);
    }

    /**
     * Sends the type string and returns an ActivityInfo.
     */
    public static void getShareRuleUrlResult(String type, Observer<ActivityInfo> observer) {
        setSubscribe(httpService.getShareRuleUrlResult(type), observer);
    }

    /**
     * Uses CrNormalOrderParam, the type also sent by toCreateNormalOrder, toCreatePaincOrder,
     * toGrapBuy and the delivery check, but asks only for a DeliverNeedPayResult.
     */
    public static void getDeliverNeedPayResult(CrNormalOrderParam crNormalOrderParam, Observer<DeliverNeedPayResult> observer) {
        setSubscribe(httpService.getDeliverNeedPayResult(crNormalOrderParam), observer);
    }

    /**
     * Needs both goodsId and userId; toCollect adds type and sotreId.
     */
    public static void toDeleteCollect(String goodsId, String userId, Observer<CountResult> observer) {
        setSubscribe(httpService.toDeleteCollect(goodsId, userId), observer);
    }

    /**
     * Forwards four strings in this order: goodsId, userId, type, sotreId.
     */
    public static void toCollect(String goodsId, String userId, String type, String sotreId, Observer<CountResult> observer) {
        setSubscribe(httpService.toCollect(goodsId, userId, type, sotreId), observer);
    }

    /**
     * Returns a CollectionComboList for userId.
     */
    public static void toGetCollectionList(String userId, Observer<CollectionComboList> observer) {
        setSubscribe(httpService.toGetCollectionList(userId), observer);
    }

    /**
     * Single id argument; returns a StockInfoResult.
     */
    public static void getWarehouseDetailResult(String id, Observer<StockInfoResult> observer) {
        setSubscribe(httpService.getWarehouseDetailResult(id), observer);
    }

    /**
     * Each of the three payment wrappers here takes its own param type: WxpaySignParam,
     * AlipayParam or BalancePayParam.
     */
    public static void toWeiXinPay(WxpaySignParam wxpaySignParam, Observer<WxSignResult> observer) {
        setSubscribe(httpService.toWeiXinPay(wxpaySignParam), observer);
    }

    public static void toAlipaySign(AlipayParam wxpaySignParam, Observer<AlipayResult> observer) {
        setSubscribe(httpService.toAlipaySign(wxpaySignParam), observer);
    }

    /**
     * Takes a BalancePayParam, the same type that toPayCustomOrder sends to a different service
     * method.
     */
    public static void toXGBPay(BalancePayParam wxpaySignParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toXGBPay(wxpaySignParam), observer);
    }

    /**
     * CreateCustomVideoParam is also the argument type of toFriendXGS and toFriendGuide.
     */
    public static void toCreateCustomVideo(CreateCustomVideoParam createCustomVideoParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toCreateCustomVideo(createCustomVideoParam), observer);
    }

    /**
     * Same id argument as toFlashGoodsResultCheck, but this returns the full GoodsResult while the
     * check returns only a CountResult.
     */
    public static void toFlashGoodsResult(String id, Observer<GoodsResult> observer) {
        setSubscribe(httpService.toFlashGoodsResult(id), observer);
    }

    public static void toFlashGoodsResultCheck(String id, Observer<CountResult> observer) {
        setSubscribe(httpService.toFlashGoodsResultCheck(id), observer);
    }

    /**
     * Returns a CountFlashResult rather than the plain CountResult of toPostRecod.
     */
    public static void toFlashOrder(FlashRecordParam flashRecordParam, Observer<CountFlashResult> observer) {
        setSubscribe(httpService.toFlashOrder(flashRecordParam), observer);
    }

    /**
     * Sends goodsId and userId and returns a FlashGoodsResult.
     */
    public static void toWantoBuy(String goodsId, String userId, Observer<FlashGoodsResult> observer) {
        setSubscribe(httpService.toWantoBuy(goodsId, userId), observer);
    }

    /**
     * Parameterless call returning a RechargeActivityResultList.
     */
    public static void toRechargeActivity(Observer<RechargeActivityResultList> observer) {
        setSubscribe(httpService.toRechargeActivity(), observer);
    }

    /**
     * Sends orderId then userId; the order matters, because both are strings and would not be
     * caught if swapped.
     */
    public static void toCheckFlashOder(String orderId, String userId, Observer<CountResult> observer) {
        setSubscribe(httpService.toCheckFlashOder(orderId, userId), observer);
    }

    /**
     * Fetches a GoodsResult by goodsId.
     */
    public static void getGoodsResult(String goodsId, Observer<GoodsResult> observer) {
        setSubscribe(httpService.getGoodsResult(goodsId), observer);
    }

    /**
     * Looks goods up by barCode and returns a GoodsResultList.
     */
    public static void getCartGoodsStatusByBarCode(String barCode, Observer<GoodsResultList> observer) {
        setSubscribe(httpService.getCartGoodsStatusByBarCode(barCode), observer);
    }

    /**
     * The message wrappers from here take a ProgressSubscriber, yet they are still scheduled
     * through setSubscribe.
     */
    public static void getMessListResult(String userId, ProgressSubscriber<MomentsReminderResult> observer) {
        setSubscribe(httpService.getMessListResult(userId), observer);
    }

    /**
     * Adds lastId to userId and returns the same MomentsReminderResult type as getMessListResult.
     */
    public static void getNewHistoryMessListResult(String userId, String lastId, ProgressSubscriber<MomentsReminderResult> observer) {
        setSubscribe(httpService.getNewHistoryMessListResult(userId, lastId), observer);
    }

    /**
     * Sends msgType and messId and returns a CircleItem.
     */
    public static void getMessHintDetailResult(String msgType, String messId, ProgressSubscriber<CircleItem> observer) {
        setSubscribe(httpService.getMessHintDetailResult(msgType, messId), observer);
    }

    /**
     * Returns a ReminderInfo for userId.
     */
    public static void getMessHintResult(String userId, ProgressSubscriber<ReminderInfo> observer) {
        setSubscribe(httpService.getMessHintResult(userId), observer);
    }

    /**
     * Also typed to ReminderInfo, like getMessHintResult, but keyed by busId.
     */
    public static void getBusDetailResult(String busId, ProgressSubscriber<ReminderInfo> observer) {
        setSubscribe(httpService.getBusDetailResult(busId), observer);
    }

    /**
     * Same arguments as getShareRewardResults but requires a ProgressSubscriber.
     */
    public static void getShareRewardResult(String userId, String phone, ProgressSubscriber<ActivityShareInfo> observer) {
        setSubscribe(httpService.getShareRewardResult(userId, phone), observer);
    }

    /**
     * Requires a ProgressSubscriber; getInvitationRewardResults below takes the same
     * SharingReceiveParam with any Observer.
     */
    public static void getInvitationRewardResult(SharingReceiveParam sharingReceiveParam, ProgressSubscriber<CountResultObject> observer) {
        setSubscribe(httpService.getInvitationRewardResult(sharingReceiveParam), observer);
    }

    public static void getInvitationRewardResults(SharingReceiveParam sharingReceiveParam, Observer<CountResultObject> observer) {
        setSubscribe(httpService.getInvitationRewardResults(sharingReceiveParam), observer);
    }

    /**
     * The result is typed only as the generic ResponseEntity.
     */
    public static void getPickupFruitRewardResult(ActivityRewardInfo activityRewardInfo, Observer<ResponseEntity> observer) {
        setSubscribe(httpService.getPickupFruitRewardResult(activityRewardInfo), observer);
    }

    /**
     * Takes the same CreateCustomVideoParam as toFriendGuide and toCreateCustomVideo, each calling
     * its own service method.
     */
    public static void toFriendXGS(CreateCustomVideoParam customVideoParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toFriendXGS(customVideoParam), observer);
    }

    public static void toFriendGuide(CreateCustomVideoParam customVideoParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toFriendGuide(customVideoParam), observer);
    }

    /**
     * Fetches a UserInfoBean by id.
     */
    public static void toGetFriendInforBean(String id, Observer<UserInfoBean> observer) {
        setSubscribe(httpService.toGetFriendInforBean(id), observer);
    }

    /**
     * Sends a FixPermissionParam and returns a UserInfoBean.
     */
    public static void toFixPermission(FixPermissionParam permissionParam, Observer<UserInfoBean> observer) {
        setSubscribe(httpService.toFixPermission(permissionParam), observer);
    }

    /**
     * toAddXGSUser and toAddGuideUser share AddtionVideoUserParam, while toAddUser takes
     * AddtionUserParam; all three report a CountResult.
     */
    public static void toAddXGSUser(AddtionVideoUserParam addtionUserParam, Observer<CountResult>
            observer) {
        setSubscribe(httpService.toAddXGSUser(addtionUserParam), observer);
    }

    public static void toAddUser(AddtionUserParam addtionUserParam, Observer<CountResult>
            observer) {
        setSubscribe(httpService.toAddUser(addtionUserParam), observer);
    }

    public static void toAddGuideUser(AddtionVideoUserParam addtionUserParam, Observer<CountResult>
            observer) {
        setSubscribe(httpService.toAddGuideUser(addtionUserParam), observer);
    }

    /**
     * The amount is passed as text with userId and sysId; toGetOrderCouponsResult takes the same
     * three strings but returns a CouponBestOneResult.
     */
    public static void toGetOrderCouponResult(String userId, String sysId, String amount, Observer<OrderCouponsResult>
            observer) {
        setSubscribe(httpService.toGetOrderCouponResult(userId, sysId, amount), observer);
    }

    public static void toGetOrderCouponsResult(String userId, String sysId, String amount, Observer<CouponBestOneResult>
            observer) {
        setSubscribe(httpService.toGetOrderCouponsResult(userId, sysId, amount), observer);
    }

    /**
     * Sends a CommitPropertyParam and returns a CustPeopertyResult.
     */
    public static void toCommitProperty(CommitPropertyParam commitPropertyParam, Observer<CustPeopertyResult>
            observer) {
        setSubscribe(httpService.toCommitProperty(commitPropertyParam), observer);
    }

    /**
     * Returns a WareHouseListResult for useId.
     */
    public static void toGetWareHouseListResult(String useId, Observer<WareHouseListResult>
            observer) {
        setSubscribe(httpService.toGetWareHouseListResult(useId), observer);
    }

    /**
     * Overloaded by toGetWareHouseListResultDetail(CrPickNormalOrderParam, ...), which calls
     * toPayOrderRepertroy and returns a NormalOrderResult; the argument types decide which one
     * runs.
     */
    public static void toGetWareHouseListResultDetail(String userId, String warehouseId, Observer<WareHouseListResult>
            observer) {
        setSubscribe(httpService.toGetWareHouseListResultDetail(userId, warehouseId), observer);
    }

    /**
     * Pages nearby stores using the string paging convention.
     */
    public static void toGetNearByStoreList(String currentPage, String pageSize, Observer<StoreInfoList>
            observer) {
        setSubscribe(httpService.toGetNearByStoreList(currentPage, pageSize), observer);
    }

    /**
     * Latitude and longitude are forwarded as strings, unparsed.
     */
    public static void toGetNextStoreInfo(String lat, String lon, Observer<StoreInfoResult>
            observer) {
        setSubscribe(httpService.toGetNextStoreInfo(lat, lon), observer);
    }

    /**
     * The overload below omits userId and calls the parameterless service method; Java picks
     * between them by argument count.
     */
    public static void toGetRecommendation(String userId, Observer<GoodsResultList>
            observer) {
        setSubscribe(httpService.toGetRecommendation(userId), observer);
    }

    public static void toGetRecommendation(Observer<GoodsResultList>
                                                           observer) {
        setSubscribe(httpService.toGetRecommendation(), observer);
    }

    /**
     * Sends userId and type and returns an RCSysComboList.
     */
    public static void toGetRcCustomOrder(String userId, String type, Observer<RCSysComboList>
            observer) {
        setSubscribe(httpService.toGetRcCustomOrder(userId, type), observer);
    }

    /**
     * Sends orderId then userId and returns a SysComboDetailResult.
     */
    public static void toGetConstomOrderResult(String orderId, String userId, Observer<SysComboDetailResult>
            observer) {
        setSubscribe(httpService.toGetConstomOrderResult(orderId, userId), observer);
    }

    /**
     * Sends a CrCustomOrderParam and returns a CustOrderResult.
     */
    public static void toCreateCustomOrder(CrCustomOrderParam createCustomVideoParam, Observer<CustOrderResult>
            observer) {
        setSubscribe(httpService.toCreateCustomOrder(createCustomVideoParam), observer);
    }

    /**
     * Parameterless call returning a MapActivityInfo.
     */
    public static void toQueryMapActivity(Observer<MapActivityInfo>
            observer) {
        setSubscribe(httpService.toQueryMapActivity(), observer);
    }

    /**
     * Chosen only when the argument's static type is an Observer that is not a Subscriber; that
     * path goes through setSubscribe.
     */
    public static void toGetShopList(Observer<GoodsResultList>
            observer) {
        setSubscribe(httpService.toGetShopList(), observer);
    }
    /**
     * A Subscriber argument matches both toGetShopList overloads, and Java picks this one as more
     * specific, so such callers go through toSubscribe.
     */
    public static void toGetShopList(Subscriber<GoodsResultList> observer) {
        toSubscribe(httpService.toGetShopList(), observer);
    }
    /**
     * Calls the separate toGetShopLists service method and uses setSubscribe despite taking a
     * ProgressSubscriber.
     */
    public static void toGetShopLists(ProgressSubscriber<GoodsResultList> observer) {
        setSubscribe(httpService.toGetShopLists(),observer);
    }

    /**
     * Sends userId and the password string exactly as given and reports a CountResult.
     */
    public static void toIfVerifyCorrect(String userId, String password, Observer<CountResult>
            observer) {
        setSubscribe(httpService.toIfVerifyCorrect(userId, password), observer);
    }

    /**
     * Returns a CountResult for userId.
     */
    public static void toIfSetPayPassword(String userId, Observer<CountResult>
            observer) {
        setSubscribe(httpService.toIfSetPayPassword(userId), observer);
    }

    /**
     * Takes a BalancePayParam, the same type toXGBPay uses with a different service method.
     */
    public static void toPayCustomOrder(BalancePayParam balancePayParam, Observer<CountResult>
            observer) {
        setSubscribe(httpService.
                toPayCustomOrder(balancePayParam), observer);
    }

    /**
     * Sends knowledgeId together with a KnowledgeBody and returns a KnowledgeResult.
     */
    public static void toKnowledgeLike(String knowledgeId, KnowledgeBody knowledgeBody, Observer<KnowledgeResult> observer) {
        setSubscribe(httpService.toKnowledgeLike(knowledgeId, knowledgeBody), observer);
    }

    /**
     * Sends userId and knowledgeId and returns a KnowledgeResult.
     */
    public static void toGetKnowLedgeListDetail(String userId, String knowledgeId, Observer<KnowledgeResult> observer) {
        setSubscribe(httpService.toGetKnowLedgeListDetail(userId, knowledgeId), observer);
    }

    /**
     * Takes a friendId and returns a CountResult, unlike getDeleteFriendResult.
     */
    public static void toDeleteFriend(String friendId, Observer<CountResult> observer) {
        setSubscribe(httpService.toDeleteFriend(friendId), observer);
    }

    /**
     * Sends friendId alongside a FixFriendRemarks body.
     */
    public static void toFixFriendRemarks(String friendId, FixFriendRemarks fixFriendRemarks, Observer<CountResult> observer) {
        setSubscribe(httpService.toFixFriendRemarks(friendId, fixFriendRemarks), observer);
    }

    /**
     * Sends the EditUeserBean to toFixPerssonMessage and returns a UserInfoBean.
     */
    public static void toFixPerssonMessage(EditUeserBean ueserBean, Observer<UserInfoBean>
            observer) {
        setSubscribe(httpService.toFixPerssonMessage(ueserBean), observer);
    }

    /**
     * Sends a UserInfoParam and returns a CountResultObject.
     */
    public static void toGetPerfectCountResult(UserInfoParam userInfoParam, Observer<CountResultObject> observer) {
        setSubscribe(httpService.toGetPerfectCountResult(userInfoParam), observer);
    }

    /**
     * Returns a GetUserAddressBean for userId.
     */
    public static void toGetUserAddress(String userId, Observer<GetUserAddressBean> observer) {
        setSubscribe(httpService.toGetUserAddress(userId), observer);
    }

    /**
     * Sends userId together with the same AddAddressBean type used by toAddress.
     */
    public static void toEditAddressBean(String userId, AddAddressBean addAddressBean, Observer<EditAddressBean> observer) {
        setSubscribe(httpService.toEditAddressBean(userId, addAddressBean), observer);
    }

    /**
     * Named toAddress here but calls toAddAddress on the service.
     */
    public static void toAddress(AddAddressBean addAddressBean, Observer<AddAddressRcievBean> observer) {
        setSubscribe(httpService.toAddAddress(addAddressBean), observer);
    }

    /**
     * Sends the Addresid string and returns a DeleteAddressBean.
     */
    public static void toDeleteAddress(String Addresid, Observer<DeleteAddressBean> observer) {
        setSubscribe(httpService.toDeleteAddress(Addresid), observer);
    }

    /**
     * Also takes an Addresid argument but returns a CountResultObject from another service method.
     */
    public static void toGetCountResult(String Addresid, Observer<CountResultObject> observer) {
        setSubscribe(httpService.toGetCountResult(Addresid), observer);
    }

    /**
     * Returns an AddressResult for addressId.
     */
    public static void getDefaultAddress(String addressId, Observer<AddressResult> observer) {
        setSubscribe(httpService.getDefaultAddress(addressId), observer);
    }

    /**
     * Returns a WareHouseConvertListResult for userId.
     */
    public static void toGetWareHouseConvertListResult(String userId, Observer<WareHouseConvertListResult>
            observer) {
        setSubscribe(httpService.toGetWareHouseConvertListResult(userId), observer);
    }

    /**
     * Sends userId and the status string and returns a ConstomOrderList.
     */
    public static void toGetCustomOderList(String userId, String status, Observer<ConstomOrderList> observer) {
        setSubscribe(httpService.toGetCustomOderList(userId, status), observer);
    }

    /**
     * Returns a ConstomOrderResult for orderId.
     */
    public static void toGetCustomVideoOrder(String orderId, Observer<ConstomOrderResult> observer) {
        setSubscribe(httpService.toGetCustomVideoOrder(orderId), observer);
    }

    /**
     * Takes a CancelOrderParam; toCancelOrderReturn instead takes an orderId string and an
     * OrderPreType enum.
     */
    public static void toCancelOrkder(CancelOrderParam cancelOrderParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toCancelOrkder(cancelOrderParam), observer);
    }

    public static void toCancelOrderReturn(String orderId, OrderPreType orderPreType, Observer<CountResult> observer) {
        setSubscribe(httpService.toCancelOrderReturn(orderId, orderPreType), observer);
    }

    /**
     * Sends a CrNormalOrderParam and returns a NormalOrderResult, the same result type as
     * toCreatePaincOrder.
     */
    public static void toCreateNormalOrder(CrNormalOrderParam createCustomVideoParam, Observer<NormalOrderResult>
            observer) {
        setSubscribe(httpService.toCreateNormalOrder(createCustomVideoParam), observer);
    }

    /**
     * Takes only orderId; toReceive below has the same shape and calls its own service method.
     */
    public static void toDeleteOrder(String orderId, Observer<CountResult> observer) {
        setSubscribe(httpService.toDeleteOrder(orderId), observer);
    }

    public static void toReceive(String orderId, Observer<CountResult> observer) {
        setSubscribe(httpService.toReceive(orderId), observer);
    }

        /**
         * Takes a ReturnCustomParam; toReturnNormalOrder takes a ReturnOderParam, and both report
         * a CountResult.
         */
        public static void toReturnCustomOrder(ReturnCustomParam createCustomVideoParam, Observer<CountResult>
            observer) {
        setSubscribe(httpService.toReturnCustomOrder(createCustomVideoParam), observer);
    }

    public static void toReturnNormalOrder(ReturnOderParam createCustomVideoParam, Observer<CountResult>
            observer) {
        setSubscribe(httpService.toReturnNormalOrder(createCustomVideoParam), observer);
    }

    /**
     * Sends the type string and returns a DefaultDocumentResult.
     */
    public static void getDefaultDocumentResult(String type, Observer<DefaultDocumentResult>
            observer) {
        setSubscribe(httpService.getDefaultDocumentResult(type), observer);
    }

    /**
     * Shares CrNormalOrderParam and NormalOrderResult with toCreateNormalOrder but calls
     * toCreatePaincOrder.
     */
    public static void toCreatePaincOrder(CrNormalOrderParam createCustomVideoParam, Observer<NormalOrderResult>
            observer) {
        setSubscribe(httpService.toCreatePaincOrder(createCustomVideoParam), observer);
    }

    /**
     * Sends userId and the latlngResource string and returns a UserMapResult.
     */
    public static void toGetUserMapResult(String userId, String latlngResource, Observer<UserMapResult> observer) {
        setSubscribe(httpService.toGetUserMapResult(userId, latlngResource), observer);
    }

    /**
     * Returns a NormalOrderList, while toGetNormalOrder below calls toGetVideoNormalOrderList and
     * returns a single NormalOrderResult.
     */
    public static void toGetNormalOrderResult(String userId, Observer<NormalOrderList> observer) {
        setSubscribe(httpService.toGetNormalOrderResult(userId), observer);
    }

    public static void toGetNormalOrder(String userId, Observer<NormalOrderResult> observer) {
        setSubscribe(httpService.toGetVideoNormalOrderList(userId), observer);
    }

    /**
     * Same sceneId argument and SysComboList result as toGetCustomGuess, from a different service
     * method.
     */
    public static void goToGuessCustom(String sceneId, Observer<SysComboList> observer) {
        setSubscribe(httpService.goToGuessCustom(sceneId), observer);
    }

    public static void toGetWareHouseListResultDetail(CrPickNormalOrderParam crNormalOrderParam, Observer<NormalOrderResult> observer) {
        setSubscribe(httpService.toPayOrderRepertroy(crNormalOrderParam), observer);
    }

    /**
     * Takes a sceneId string and returns the same AdvertiseInfosResult type as
     * getAdvertiseInfosResult.
     */
    public static void toGetAdvertiseResult(String sceneId, Observer<AdvertiseInfosResult> observer) {
        setSubscribe(httpService.toGetAdvertiseResult(sceneId), observer);
    }

    /**
     * Both password wrappers take a RegistBean; this one yields a CountEmptyResult, and
     * toFixPassWord yields a FixPasswordBean.
     */
    public static void toFixPayPassWord(RegistBean bean, Observer<CountEmptyResult> observer) {
        setSubscribe(httpService.toFixPayPassWord(bean), observer);
    }

    public static void toFixPassWord(RegistBean bean, Observer<FixPasswordBean> observer) {
        setSubscribe(httpService.toFixPassWord(bean), observer);
    }

    /**
     * The argument is a String despite its name and is passed straight to toDeleteSystemMessage.
     */
    public static void toDeleteSystemMessage(String bean, Observer<CountResult> observer) {
        setSubscribe(httpService.toDeleteSystemMessage(bean), observer);
    }

    /**
     * Returns a SalesMessageListResult, the same type as toGuideBuyGetSalesMessage.
     */
    public static void toGetSalesMessage(String userId, Observer<SalesMessageListResult> observer) {
        setSubscribe(httpService.toGetSalesMessage(userId), observer);
    }

    /**
     * Returns a RechargeListResult for userId.
     */
    public static void toGetRechargeListResult(String userId, Observer<RechargeListResult> observer) {
        setSubscribe(httpService.toGetRechargeListResult(userId), observer);
    }

    /**
     * Returns a CountResult for userId.
     */
    public static void toGetCurrency(String userId, Observer<CountResult> observer) {
        setSubscribe(httpService.toGetCurrency(userId), observer);
    }

    /**
     * Sends userId and type and returns a CountResult.
     */
    public static void toGetRecordCount(String userId, String type, Observer<CountResult> observer) {
        setSubscribe(httpService.toGetRecordCount(userId, type), observer);
    }


    /**
     * Sends userId and type and returns a SystemMessagesResult.
     */
    public static void toGetSystemMessage(String userId, String type, Observer<SystemMessagesResult> observer) {
        setSubscribe(httpService.toGetSystemMessage(userId, type), observer);
    }

    /**
     * Parameterless call returning a HotKeyWordsList.
     */
    public static void toGetHotKeyWords(Observer<HotKeyWordsList> observer) {
        setSubscribe(httpService.toGetHotKeyWords(), observer);
    }

    /**
     * Takes a CreateStoreVideoParam and returns a CountResult.
     */
    public static void toStoreOrder(CreateStoreVideoParam mapVideoParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toStoreOrder(mapVideoParam), observer);
    }

    /**
     * Returns a HotKeyWordsList, the same type as toGetHotKeyWords, but keyed by userId.
     */
    public static void toGetSearchGoodsList(String userId, Observer<HotKeyWordsList> observer) {
        setSubscribe(httpService.toGetSearchGoodsList(userId), observer);
    }

    /**
     * Deletes by commentId; deleteMoment below has the same shape.
     */
    public static void deleteComment(String commentId, Observer<CountResult> observer) {
        setSubscribe(httpService.deleteComment(commentId), observer);
    }

    public static void deleteMoment(String deleteMoment, Observer<CountResult> observer) {
        setSubscribe(httpService.deleteMoment(deleteMoment), observer);
    }

    /**
     * Pages by currentPage only and returns a RecommGoodsList.
     */
    public static void toGetStoreRecommendation(String currentPage, Observer<RecommGoodsList> observer) {
        setSubscribe(httpService.toGetStoreRecommendation(currentPage), observer);
    }

    /**
     * Sends storeId with currentPage and returns a StoreMapGoodsList.
     */
    public static void toGetStoreTopGoods(String storeId, String currentPage, Observer<StoreMapGoodsList> observer) {
        setSubscribe(httpService.toGetStoreTopGoods(storeId, currentPage), observer);
    }

    /**
     * Same signature and MyPresentOrderList result as toGetMyPresentOrderList, from a different
     * service method.
     */
    public static void toGetMyReceivedPresentOrderList(String userId, Observer<MyPresentOrderList> observer) {
        setSubscribe(httpService.toGetMyReceivedPresentOrderList(userId), observer);
    }

    /**
     * Typed to Subscriber but, unlike toGetShopList(Subscriber), scheduled through setSubscribe.
     */
    public static void toInviteShareResult(String activityId, Subscriber<ShareInfoResult> observer) {
        setSubscribe(httpService.toInviteShareResult(activityId), observer);
    }

    /**
     * Sends activityId then userId and returns a CountResultObject through setSubscribe.
     */
    public static void toInviteRewardResult(String activityId, String userId, Subscriber<CountResultObject> observer) {
        setSubscribe(httpService.toInviteRewardResult(activityId, userId), observer);
    }

    /**
     * Returns a UserInviteInfo for userId.
     */
    public static void toGetMyInviteActivityMessage(String userId, Observer<UserInviteInfo> observer) {
        setSubscribe(httpService.toGetMyInviteActivityMessage(userId), observer);
    }

    /**
     * Sends a FeedbackBody and returns a CountResult.
     */
    public static void toGetUserFeedback(FeedbackBody feedbackBody, Observer<CountResult> observer) {
        setSubscribe(httpService.toGetUserFeedback(feedbackBody), observer);
    }

    public static void toGetMyPresentOrderList(String userId, Observer<MyPresentOrderList> observer) {
        setSubscribe(httpService.toGetMyPresentOrderList(userId), observer);
    }

    /**
     * Sends a SendFriendOrderGoodsListParam and returns a CountResult.
     */
    public static void toSendFruitToFriend(SendFriendOrderGoodsListParam goodsListParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toSendFruitToFriend(goodsListParam), observer);
    }

    /**
     * Sends a CreateMomentParam and returns a CountResult.
     */
    public static void toCreatMoment(CreateMomentParam canCreateParam, Observer<CountResult> observer) {
        setSubscribe(httpService.toCreatMoment(canCreateParam), observer);
    }

    /**
     * The detail variant below adds otherUserId and returns an IntimatevaDetailList.
     */
    public static void toGetFrienDensityList(String userId, Observer<IntimatevalList> observer) {
        setSubscribe(httpService.toGetFrienDensityList(userId), observer);
    }

    public static void toGetFrienDensityListDetail(String userId, String otherUserId, Observer<IntimatevaDetailList> observer) {
        setSubscribe(httpService.toGetFrienDensityListDetail(userId, otherUserId), observer);
    }

    /**
     * Sends a ToPariseParam and gets back a ComentListResult.
     */
    public static void toPraise(ToPariseParam toPariseParam, Observer<ComentListResult> observer) {
        setSubscribe(httpService.toPraise(toPariseParam), observer);
    }

    /**
     * toAnser and toReply both send a CommitComment and return a ComentsResult; toReply also sends
     * the commentId being replied to.
     */
    public static void toAnser(CommitComment commitComment, Observer<ComentsResult> observer) {
        setSubscribe(httpService.toAnser(commitComment), observer);
    }

    public static void toReply(String commentId, CommitComment commitComment, Observer<ComentsResult> observer) {
        setSubscribe(httpService.toReply(commentId, commitComment), observer);
    }

    /**
     * toGetStoreInfoList and toGetStoreInfoAllList take the same string coordinates and return a
     * StoreInfoList from different service methods.
     */
    public static void toGetStoreInfoList(String lat, String lon, Observer<StoreInfoList> observer) {
        setSubscribe(httpService.toGetStoreInfoList(lat, lon), observer);
    }

    public static void toGetStoreInfoAllList(String lat, String lon, Observer<StoreInfoList> observer) {
        setSubscribe(httpService.toGetStoreInfoAllList(lat, lon), observer);
    }

    /**
     * Typed to Subscriber but scheduled through setSubscribe.
     */
    public static void toGetStoreInfoResult(String storeId, Subscriber<StoreInfoResult> observer) {
        setSubscribe(httpService.toGetStoreInfoResult(storeId), observer);
    }

    /**
     * Sends a CrNormalOrderParam and returns a CrNormalOrderResult.
     */
    public static void toGrapBuy(CrNormalOrderParam crcrNormalOrderParam, Observer<CrNormalOrderResult>
            observer) {
        setSubscribe(httpService.toGrapBuy(crcrNormalOrderParam), observer);
    }

    public static void toGuideBuyGetSalesMessage(String userId, Observer<SalesMessageListResult> observer) {
        setSubscribe(httpService.toGuideBuyGetSalesMessage(userId), observer);
    }

    /**
     * Sends the type string and returns an ActivityMessagesResult.
     */
    public static void toGetActivityMessagesResult(String type, Observer<ActivityMessagesResult> observer) {
        setSubscribe(httpService.toGetActivityMessagesResult(type), observer);
    }

    /**
     * Two parameterless invite-activity calls; this one returns an InviteActivityInfoResult and
     * the next an InviteActivityInfoList.
     */
    public static void toGetInviteActivityResult(Observer<InviteActivityInfoResult> observer) {
        setSubscribe(httpService.toGetInviteActivityResult(), observer);
    }

    public static void toGetInviteActivityInfoList(Observer<InviteActivityInfoList> observer) {
        setSubscribe(httpService.toGetInviteActivityInfoList(), observer);
    }

    /**
     * Returns an InviteReceiveRecordList for userId.
     */
    public static void toInviteReceiveRecordList(String userId, Observer<InviteReceiveRecordList> observer) {
        setSubscribe(httpService.toInviteReceiveRecordList(userId), observer);
    }

    /**
     * Sends deviceId and the unBingding string and returns a CountResultObject.
     */
    public static void unBandingDevice(String deviceId, String unBingding, Observer<CountResultObject> observer) {
        setSubscribe(httpService.unBandingDevice(deviceId, unBingding), observer);
    }

    /**
     * Sends useId and status and returns a UserCouponsResult.
     */
    public static void toGetMyCouponResult(String useId, String status, Observer<UserCouponsResult> observer) {
        setSubscribe(httpService.toGetMyCouponResult(useId, status), observer);
    }

    /**
     * Returns a CouponsResult for userId.
     */
    public static void toGetCouponListResult(String userId, Observer<CouponsResult> observer) {
        setSubscribe(httpService.toGetCouponListResult(userId), observer);
    }

    /**
     * Sends a ReceiveCouponParam together with a separate type string.
     */
    public static void toGetCouponResult(ReceiveCouponParam receiveCouponParam, String type, Observer<CountResultObject> observer) {
        setSubscribe(httpService.toGetCouponResult(receiveCouponParam, type), observer);
    }

    /**
     * Parameterless call returning a CountResultObject.
     */
    public static void toGetCouponActivityResult(Observer<CountResultObject>
            observer) {
        setSubscribe(httpService.toGetCouponActivityResult(), observer);
    }

    /**
     * Parameterless call returning a CustLabelList.
     */
    public static void toGetCustLabelList(Observer<CustLabelList> observer) {
        setSubscribe(httpService.toGetCustLabelList(), observer);
    }

    /**
     * Both this and the next wrapper take a Subscriber, go through toSubscribe and return an
     * AdvertiseInfosResult.
     */
    public static void noticelist(Subscriber<AdvertiseInfosResult> observer) {
        toSubscribe(httpService.noticelist(),observer);
    }

    public static void toGetAdvertiseInfosResult(String type, Subscriber<AdvertiseInfosResult> observer) {
        toSubscribe(httpService.toGetAdvertiseInfosResult(type), observer);
    }

    /**
     * Sends activityId then userId and returns a BonusResult.
     */
    public static void toBonusResult(String activityId, String userId, Observer<BonusResult>
            observer) {
        setSubscribe(httpService.toBonusResult(activityId, userId), observer);
    }

    /**
     * The result is typed only as Number, so the observer must work with whatever Number subclass
     * the converter produces.
     */
    public static void getAddMoreContactResult(FriendRequestParam request, Observer<Number> observer) {

        setSubscribe(httpService.getAddMoreContactResult(request), observer);

    }
}
