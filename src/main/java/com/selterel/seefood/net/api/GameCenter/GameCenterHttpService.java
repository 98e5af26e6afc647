/*
 * Declares the game-center endpoints as Retrofit methods that return RxJava Observables. Each path
 * starts with the GameCenter prefix and is resolved against the Retrofit base URL. @Path arguments
 * fill the braces in the route, and @Query arguments are appended as query parameters.
 * GameCenterHttpUtils wraps each method with its thread scheduling.
 */
package com.selterel.seefood.net.api.GameCenter;

import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.input.IssueParam;
import com.selterel.seefood.modle.present.input.userDataParam;
import com.selterel.seefood.modle.present.output.GameList;
import com.selterel.seefood.modle.present.output.GameRankDataResult;
import com.selterel.seefood.modle.present.output.GameRewardListResult;
import com.selterel.seefood.modle.present.output.PlayHistoryGameListResult;
import com.selterel.seefood.modle.present.output.PlayedGameData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GameCenterHttpService {
    /**
     * The prefix has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing that path.
     */
    String GameCenter = "tinygame-center";

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null status requests the
     * list with no status filter.
     */
    @GET(GameCenter+"/game/list")
    public Observable<GameList> toGetGameList(@Query("status") String status);

    @GET(GameCenter+"/game/detial/{gameId}/{userId}")
    public Observable<GameParam> toGetGameListDetailResult(@Path("gameId") String gameId, @Path("userId") String userId);

    /**
     * Same arguments and result type as toGetGamemyRankingResult, but a different route:
     * userdata/game instead of userdata/ranking.
     */
    @GET(GameCenter+"/userdata/game/{userId}/{issueId}")
    public Observable<userDataParam> toGetGameDataResult(@Path("userId") String userId, @Path("issueId") String issueId);

    @GET(GameCenter+"/userdata/ranking/{issueId}")
    public Observable<IssueParam> toGetGameListRankingResult(@Path("issueId") String issueId);

    @GET(GameCenter+"/userdata/ranking/{userId}/{issueId}")
    public Observable<userDataParam> toGetGamemyRankingResult(@Path("userId") String userId, @Path("issueId") String issueId);

    /**
     * The body is serialized to JSON by the Gson converter configured on the Retrofit instance.
     */
    @POST(GameCenter+"/userdata/save")
    public Observable<Void> toSaveGameDataResult(@Body userDataParam userDataParamParam);

    //查询用户游戏积分
    @GET(GameCenter+"/userdata/{userId}/reward")
    public Observable<PlayedGameData> toReciverReward(@Path("userId") String userId);

    @GET(GameCenter+"/userdata/game/played/{userId}")
    public Observable<PlayHistoryGameListResult> toPlayGameHistory(@Path("userId") String userId);

    //游戏领取积分
    @POST(GameCenter+"/userdata/game/rewards/receive/{rewardId}")
    Observable<Void> toReciverGameReward(@Path("rewardId") String rewardId);

    //游戏领取积分记录查询
    @GET(GameCenter+"/userdata/game/rewards/{userId}")
    Observable<GameRewardListResult> toGameRewardList(@Path("userId") String userId, @Query("pageNum") String pageNum);

    /**
     * The route uses ranks, which is distinct from the ranking routes above.
     */
    @GET(GameCenter+"/userdata/game/ranks/{userId}")
    Observable<GameRankDataResult> toTopRankList(@Path("userId") String userId);
}
