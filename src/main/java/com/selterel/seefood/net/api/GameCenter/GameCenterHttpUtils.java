/*
 * Holds one lazily built Retrofit client for the game center. It exposes static methods that each
 * call the matching GameCenterHttpService endpoint and pass the caller's Observer to setSubscribe.
 * The private constructor builds an OkHttp client with custom SSL, error, logging, cache and
 * header interceptors, a 10 MB disk cache, 60-second timeouts and no redirects, then stores the
 * created service in a static field. The static request methods read that field directly, so
 * getInstance must run before any of them; otherwise httpService is null.
 */
package com.selterel.seefood.net.api.GameCenter;

import com.selterel.seefood.net.ServerSetting;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.input.IssueParam;
import com.selterel.seefood.modle.present.input.userDataParam;
import com.selterel.seefood.modle.present.output.GameList;
import com.selterel.seefood.modle.present.output.GameRankDataResult;
import com.selterel.seefood.modle.present.output.GameRewardListResult;
import com.selterel.seefood.modle.present.output.PlayHistoryGameListResult;
import com.selterel.seefood.modle.present.output.PlayedGameData;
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
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameCenterHttpUtils {
    /**
     * Sent as the "version" header on every request made through this client.
     */
    private final String version = "v1-5-0";
    private static GameCenterHttpUtils instance = null;
    private static GameCenterHttpService httpService;
    private final OkHttpClient.Builder okhttpclient;
    private final Retrofit retrofit;
    /**
     * Field initializers run before the constructor body, so the cache directory and Cache already
     * exist when the constructor attaches them to the client.
     */
    File httpCacheDirectory =new File(UiUtils.getAppContext().getCacheDir(), "game_center_cache");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes is the most the cache may hold; OkHttp evicts least
     * recently used entries beyond that size.
     */
    Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    //构造方法
    private GameCenterHttpUtils() {

        //定义头部信息拦截器
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The token is read on each request, so a token saved after the client was built
                // is still sent.
                String token = PrefUtils.getString("X-Authorization", "", UiUtils.getAppContext());
                // OkHttp's addHeader appends rather than replaces, so a header already present on
                // the request would then have two values.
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
                UiUtils.showHttpLog(message);
            }
        });


        // Here the logger is added after ErrorInterceptor and before the cache and header
        // interceptors. Because application interceptors run in the order added, logged requests
        // do not include the headers that headerInterceptor adds.
        loggingInterceptor.setLevel(level);


        //创建okhttpclient客户端

        okhttpclient = new OkHttpClient.Builder()
                .sslSocketFactory(MySSLSocketFactory.createSSLSocketFactory())
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform default hostname verifier.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .addInterceptor(new ErrorInterceptor())//异常拦截器
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new CaheInterceptor())     //带有缓存规则的拦截器
                //头部信息（不同注册用户有所区分）
                .addInterceptor(headerInterceptor) ;
        // OkHttp consults this disk cache after all application interceptors have run.
        okhttpclient.cache(cache);
        okhttpclient.connectTimeout(60, TimeUnit.SECONDS);
        okhttpclient.readTimeout(60, TimeUnit.SECONDS);
        okhttpclient.writeTimeout(60, TimeUnit.SECONDS);
        // A 3xx response is handed back unchanged instead of being followed.
        okhttpclient.followRedirects(false);

        // Lenient Gson parses the JSON responses into the model classes and tolerates slightly
        // malformed input.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        //创建Retrofit
        retrofit = new Retrofit.Builder()
                .client(okhttpclient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerSetting.url("https://www.shop-service.example/")).build();
        // This static field is set only when the constructor runs. Every static request method
        // below reads it.
        httpService = retrofit.create(GameCenterHttpService.class);
    }

    /**
     * Lazily builds the client on the first call and returns the same instance afterwards.
     */
    public static GameCenterHttpUtils getInstance() {
        if (instance == null) {
            synchronized (GameCenterHttpUtils.class) {
                instance = new GameCenterHttpUtils();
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
        // Only the subscribeOn nearest the source takes effect in RxJava 1, so network work runs
        // on the IO scheduler. Callbacks arrive on the main thread, which lets observers touch
        // views directly.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * Same pattern as setSubscribe, with a Subscriber, and visible only inside this class.
     */
    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {    //处理线程
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }



    //游戏中心获取游戏列表
    public static void toGetGameList(String status,Observer<GameList> subscriber) {
        // For example, status "1" requests tinygame-center/game/list?status=1 relative to the base
        // URL, and a null status sends no status parameter.
        setSubscribe(httpService.toGetGameList(status),subscriber);
    }
    //游戏中心获取游戏列详情
    public static void toGetGameListDetailResult(String gameId, String userId,Observer<GameParam> subscriber) {
        // The argument order fills the path as game/detial/{gameId}/{userId}.
        setSubscribe(httpService.toGetGameListDetailResult(gameId, userId),subscriber);
    }

    //游戏中心获取游戏数据
    public static void toGetGameDataResult(String userId, String issueId,Observer<userDataParam> subscriber) {
        setSubscribe(httpService.toGetGameDataResult(userId, issueId),subscriber);
    }

    //游戏中心保存游戏数据
    public static void toSaveGameDataResult(userDataParam userDataParamParam,Observer<Void> subscriber) {
        // The Void type gives the observer no usable payload; only the completion or error signal
        // tells it the outcome.
        setSubscribe(httpService.toSaveGameDataResult(userDataParamParam),subscriber);
    }

    //游戏中心获取游戏列排名
    public static void toGetGameListRankingResult(String issueId,Observer<IssueParam> subscriber) {
        // Ranking for a whole issue; toGetGamemyRankingResult adds a userId to get one user's
        // entry.
        setSubscribe( httpService.toGetGameListRankingResult(issueId),subscriber);
    }

    //游戏中心获取我的排名
    public static void toGetGamemyRankingResult(String userId, String issueId,Observer<userDataParam> subscriber) {
        setSubscribe( httpService.toGetGamemyRankingResult(userId, issueId),subscriber);
    }

    //查询用户游戏积分
    public static void toReciverReward(String userId,Observer<PlayedGameData> subscriber) {
        // This is a GET that reads reward data for userId. The POST that claims a reward is
        // toReciverGameReward.
        setSubscribe( httpService.toReciverReward(userId),subscriber);
    }

    //查询用户游戏历史
    public static void toPlayGameHistory(String userId,Observer<PlayHistoryGameListResult> subscriber) {
        setSubscribe( httpService.toPlayGameHistory(userId),subscriber);
    }

    //领取游戏积分
    public static void toReciverGameReward(String rewardId,Observer<Void> subscriber) {
        // Posts to rewards/receive/{rewardId} with no body. The observer only learns whether the
        // call completed or failed.
        setSubscribe(httpService.toReciverGameReward(rewardId),subscriber);
    }

    //个人游戏积分记录
    public static void toGameRewardList(String userId,String pageNum, Observer<GameRewardListResult> subscriber) {
        // pageNum is passed as a string query value, so "2" becomes ?pageNum=2 after
        // userdata/game/rewards/{userId}.
        setSubscribe(httpService.toGameRewardList(userId, pageNum),subscriber);
    }

    //排行榜
    public static void toTopRankList(String userId, Observer<GameRankDataResult> subscriber) {
        // Calls the ranks route for userId and delivers a GameRankDataResult on the main thread.
        setSubscribe(httpService.toTopRankList(userId),subscriber);
    }

}
