/*
 * Builds an OkHttp client and a Retrofit instance for the social endpoints in SocialCenterService,
 * and exposes static wrappers, one per endpoint, that subscribe a caller's Observer to the call.
 * The private constructor, reached through getInstance, assigns the static httpService that each
 * wrapper uses, so getInstance must run first. Each request gets version, environment,
 * content-type and token headers, uses a 10 MiB disk cache and lenient Gson, runs on an IO thread
 * and is delivered on the Android main thread. The wrappers add no logic, and results and errors
 * come only through the observer.
 */
package com.selterel.seefood.net.api.SocialCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.ReminderInfo;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.AddtionUserParam;
import com.selterel.seefood.modle.present.input.AgreeFriendParam;
import com.selterel.seefood.modle.present.input.CommitComment;
import com.selterel.seefood.modle.present.input.ContactListParam;
import com.selterel.seefood.modle.present.input.FixFriendRemarks;
import com.selterel.seefood.modle.present.input.FriendRequestParam;
import com.selterel.seefood.modle.present.input.MobileParam;
import com.selterel.seefood.modle.present.input.PullBlackParam;
import com.selterel.seefood.modle.present.input.ReportMomentParam;
import com.selterel.seefood.modle.present.input.ToPariseParam;
import com.selterel.seefood.modle.present.output.ComentListResult;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.ContactPersonResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.CreateMomentParam;
import com.selterel.seefood.modle.present.output.FriendMessageListReuslt;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.modle.present.output.IntimatevaDetailList;
import com.selterel.seefood.modle.present.output.IntimatevalList;
import com.selterel.seefood.modle.present.output.MomentsReminderResult;
import com.selterel.seefood.modle.present.output.RequestListResult;
import com.selterel.seefood.modle.present.output.UserInfoBeanList;
import com.selterel.seefood.modle.present.output.UserMapResult;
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

public class SocialCenterHttpUtils {
    /**
     * Created on the first getInstance call; the constructor has no other caller.
     */
    private static SocialCenterHttpUtils instance = null;
    private final Retrofit retrofit;

    private final OkHttpClient.Builder okhttpclient;
    /**
     * Static, yet set only by the instance constructor; every wrapper below dereferences it, so it
     * must be set first.
     */
    private static SocialCenterService httpService;
    /**
     * Sent as the version header on each request.
     */
    public static final String version = "v1-5-0";

    /**
     * The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes. Each HttpUtils class has its
     * own directory, as two caches must not share one.
     */
    File httpCacheDirectory = new File(UiUtils.getAppContext().getCacheDir(), "social_center_cache");
    /**
     * Initialized before the constructor body runs, so it exists when .cache(cache) attaches it to
     * the builder.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

    //添加拦截器
    private SocialCenterHttpUtils() {

        // BODY level logs full request and response headers and bodies through
        // UiUtils.showHttpLog.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                UiUtils.showHttpLog(message);
            }
        });
        logging.setLevel(level);
        // ErrorInterceptor is added before logging here, the reverse of the push-message client.
        // That makes it outermost: it sees each request first and each response last, after
        // logging has recorded it. The header interceptor comes last, so logged requests lack its
        // headers.
        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier()
                {
                    @Override
                    public boolean verify(String hostname, SSLSession session)
             {
                        // Host names get the same check HttpsURLConnection applies by default.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addInterceptor(new ErrorInterceptor())
                .addInterceptor(logging)
                .addInterceptor(new CaheInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // Looked up on every request, so a token saved after login is used without
                        // rebuilding the client.
                        String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());

                        // addHeader appends rather than replaces, so a header already on the
                        // request would be sent twice.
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
        // Each of the three timeouts is 60 seconds. A stalled call can hold its IO thread for up
        // to a minute per phase before the observer's onError fires.
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // Redirects are not followed; a 3xx response is returned instead.
        okhttpclient.followRedirects(false);


        // Lenient mode lets malformed JSON, such as unquoted names, parse instead of failing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // SocialCenterService paths resolve against the URL that ServerSetting.url returns.
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://www.shop-api.example/"))
                .build();

        httpService = retrofit.create(SocialCenterService.class);
    }

    //获取单例
    public static SocialCenterHttpUtils getInstance() {
        // A null instance triggers construction; otherwise the existing instance is returned.
        if (instance == null) {
            synchronized (SocialCenterHttpUtils.class) {
                instance = new SocialCenterHttpUtils();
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
     * The first subscribeOn, nearest the source, decides where the request runs, so it runs on
     * Schedulers.io. Results are observed on the main thread.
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

    public static void toGetContactFriend(String userId, Observer<FriendMessageListReuslt> observer) {
        // Each wrapper only forwards its arguments to the matching service method and returns
        // immediately; the outcome reaches the observer later.
        setSubscribe(httpService.toGetContactFriend(userId), observer);
    }


    public static void getBlockBlackFriendResult(PullBlackParam pullBlackParam, Observer<CountResultObject> observer) {
        setSubscribe(httpService.getBlockBlackFriendResult(pullBlackParam), observer);
    }


    /**
     * Takes a friendId like toDeleteFriend, but calls a different service method and yields
     * CountResultObject instead of CountResult.
     */
    public static void getDeleteFriendResult(String friendId, Observer<CountResultObject> observer) {
        setSubscribe(httpService.getDeleteFriendResult(friendId), observer);
    }


    public static void getReportResult(ReportMomentParam reportResult, Observer<CountResultObject> observer) {
        setSubscribe(httpService.getReportResult(reportResult), observer);
    }


    /**
     * The response body is parsed straight to a Number rather than to a result object.
     */
    public static void getAddMoreContactResult(FriendRequestParam friendRequestParam, Observer<Number> observer) {
        setSubscribe(httpService.getAddMoreContactResult(friendRequestParam), observer);
    }


    public static void getContactInfoResult(MobileParam mobileParam, Observer<ContactPersonResult> contactPersonResultObserver) {
        setSubscribe(httpService.getContactInfoResult(mobileParam), contactPersonResultObserver);
    }

    /**
     * Both arguments are Strings, so value must come before page; swapping them still compiles.
     */
    public static void toSearchUser(String value, String page, Observer<FriendMessageResult> observer) {
        setSubscribe(httpService.toSearchUser(value, page), observer);
    }

    public static void toAddUser(AddtionUserParam param, Observer<CountResult> observer) {
        setSubscribe(httpService.toAddUser(param), observer);
    }

    public static void toGetRequestListResult(String userId, Observer<RequestListResult> observer) {
        setSubscribe(httpService.toGetRequestListResult(userId), observer);
    }


    /**
     * toAgreeFriend and toRefuse take the same AgreeFriendParam and differ only in the service
     * method called.
     */
    public static void toAgreeFriend(AgreeFriendParam param, Observer<CountResult> observer) {
        setSubscribe(httpService.toAgreeFriend(param), observer);
    }

    public static void toRefuse(AgreeFriendParam param, Observer<CountResult> observer) {
        setSubscribe(httpService.toRefuse(param), observer);
    }


    public static void toGetFrienDensityList(String userId, Observer<IntimatevalList> observer) {
        setSubscribe(httpService.toGetFrienDensityList(userId), observer);
    }

    public static void toGetFrienDensityListDetail(String userId, String friendId, Observer<IntimatevaDetailList> observer) {
        setSubscribe(httpService.toGetFrienDensityListDetail(userId, friendId), observer);
    }


    public static void toGetPhoneContactList(ContactListParam param, Observer<UserInfoBeanList> observer) {
        setSubscribe(httpService.toGetPhoneContactList(param), observer);
    }

    /**
     * Takes pageNum before userId, the reverse of toGetUserMapResult. Both are Strings, so a swap
     * compiles and sends the wrong values.
     */
    public static void toCheckUserMomentPage(String pageNum, String userId, Observer<ComentListResult> observer) {
        setSubscribe(httpService.toCheckUserMomentPage(pageNum, userId), observer);
    }

    /**
     * Same argument order and result type as toCheckUserMomentPage, but a different service
     * method.
     */
    public static void toComentListResultPage(String pageNum, String userId, Observer<ComentListResult> observer) {
        setSubscribe(httpService.toComentListResultPage(pageNum, userId), observer);
    }

    public static void toAnser(CommitComment commitComment, Observer<ComentsResult> observer) {
        setSubscribe(httpService.toAnser(commitComment), observer);
    }

    /**
     * commentId is passed apart from the CommitComment body, as its own service argument.
     */
    public static void toReply(String commentId, CommitComment commitComment, Observer<ComentsResult> observer) {
        setSubscribe(httpService.toReply(commentId, commitComment), observer);
    }

    public static void toPraise(ToPariseParam param, Observer<ComentsResult> observer) {
        setSubscribe(httpService.toPraise(param), observer);
    }

    public static void toCreatMoment(CreateMomentParam param, Observer<CountResult> observer) {
        setSubscribe(httpService.toCreatMoment(param), observer);
    }

    public static void toDeleteFriend(String friendId, Observer<CountResult> observer) {
        setSubscribe(httpService.toDeleteFriend(friendId), observer);
    }

    public static void toFixFriendRemarks(String friendId, FixFriendRemarks param, Observer<CountResult> observer) {
        setSubscribe(httpService.toFixFriendRemarks(friendId, param), observer);
    }

    public static void toGetUserFriendList(String friendId, Observer<FriendMessageListReuslt> observer) {
        setSubscribe(httpService.toGetUserFriendList(friendId), observer);
    }

    public static void toGetFriendInforBean(String friendId, Observer<UserInfoBean> observer) {
        setSubscribe(httpService.toGetFriendInforBean(friendId), observer);
    }

    public static void deleteMoment(String momentId, Observer<CountResult> observer) {
        setSubscribe(httpService.deleteMoment(momentId), observer);
    }

    public static void deleteComment(String commentId, Observer<CountResult> observer) {
        setSubscribe(httpService.deleteComment(commentId), observer);
    }

    /**
     * userId comes first here, unlike toCheckUserMomentPage.
     */
    public static void toGetUserMapResult(String userId, String pageNum, Observer<UserMapResult> observer) {
        setSubscribe(httpService.toGetUserMapResult(userId, pageNum), observer);
    }

    //获取消息提醒内容
    public static void getMessHintResult(String userId, ProgressSubscriber<ReminderInfo> subscriber) {
        // ProgressSubscriber is accepted where setSubscribe expects an Observer, so it must
        // implement Observer.
        setSubscribe(httpService.getMessHintResult(userId), subscriber);
    }

    //获取消息提醒列表
    public static void getMessListResult(String userId, ProgressSubscriber<MomentsReminderResult> subscriber) {
        setSubscribe(httpService.getMessListResult(userId), subscriber);
    }

    /**
     * coming is forwarded unchanged as the second service argument.
     */
    public static void getNewHistoryMessListResult(String userId, String coming, ProgressSubscriber<MomentsReminderResult> subscriber) {
        setSubscribe(httpService.getNewHistoryMessListResult(userId, coming), subscriber);
    }
    /**
     * circleId precedes userId; both are Strings, so the compiler does not check their order.
     */
    public static void getMessHintDetailResult(String circleId, String userId, ProgressSubscriber<CircleItem> subscriber) {
        setSubscribe(httpService.getMessHintDetailResult(circleId,userId), subscriber);
    }
}
