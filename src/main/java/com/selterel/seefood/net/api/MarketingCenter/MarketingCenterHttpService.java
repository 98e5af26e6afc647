/*
 * Declares the marketing-center REST endpoints as a Retrofit interface: advertisements by
 * location, posting an activity reward, purchase limits for cart goods, current and past invite
 * records, the notice list and map goods. Each method maps one HTTP verb and relative path to an
 * RxJava Observable of the parsed reply. MarketingCenterHttpUtils builds the implementation and
 * subscribes to these Observables.
 */
package com.selterel.seefood.net.api.MarketingCenter;

import com.selterel.seefood.modle.enumeration.type.AdvitiseLoactionType;
import com.selterel.seefood.modle.present.input.ActivityRewardInfo;
import com.selterel.seefood.modle.present.input.PickMapGoodsInfoParam;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.InviteActivityRecordResult;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MarketingCenterHttpService {

    /**
     * The prefix has no leading slash, so each path is resolved beneath the path of the base URL,
     * as in base + "marketing-center/advertising/noticelist".
     */
    String marketing_center = "marketing-center";


    /**
     * 获取广告信息
     * @return
     */
    @GET(marketing_center+"/advertise/{location}")
    Observable<AdvertiseInfosResult> getAdvertiseInfosResult(@Path("location") AdvitiseLoactionType location);

    /**
     * 营销中心采摘水果奖励商品
     * @param activityRewardInfo
     * @return
     */
    @POST(marketing_center+"/activityReward/reward")
    Observable<Void> getPickupFruitRewardResult(@Body ActivityRewardInfo activityRewardInfo);

    /**
     * 闪购活动中根据条码获取限购数据
     * @param standardIds
     * @return
     */
    @GET(marketing_center+"/flashActivity/flashAct/cartGoods")
    Observable<GoodsResultList> getCartGoodsStatusByBarCode(@Query("standardIds") String standardIds);

    /**
     * 获取当前邀请活动的邀请记录
     * @param inviteActivityId
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(marketing_center+"/invite/activity/record/{inviteActivityId}")
    Observable<InviteActivityRecordResult> getCurrentInviteRecordResult(@Path("inviteActivityId") String inviteActivityId,
                                                                        @Query("userId") String userId,
                                                                        @Query("pageNum") String pageNum);

    /**
     * 获取历史邀请记录
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(marketing_center+"/invite/activity/record/history")
    Observable<InviteActivityRecordResult> getHistoryInviteRecordResult(@Query("userId") String userId,
                                                                        @Query("pageNum") String pageNum);

    /**
     * 获取公告列表
     * @return
     */
    @GET(marketing_center+"/advertising/noticelist")
    Observable<AdvertiseInfosResult> noticelist();

    /**
     * Sends a PUT whose JSON body is the parameter object serialized by Gson. The reply is parsed
     * into PickMapGoodsInfoResult.
     */
    @PUT(marketing_center+"/mapActivity/map/goods")
    Observable<PickMapGoodsInfoResult> toPickMapGoodsInfoResult(@Body PickMapGoodsInfoParam pickMapGoodsInfoParam);

    /**
     * Uses the same URL template as toGetAdvertiseResult below, so both fetch the same resource;
     * only the Java method differs.
     */
    @GET(marketing_center+"/advertising/advertise/{location}")
    Observable<AdvertiseInfosResult> toGetAdvertiseInfosResult(@Path("location") String location);

    /**
     * 获取广告信息
     * @return
     */
    @GET(marketing_center+"/advertising/advertise/{location}")
    Observable<AdvertiseInfosResult> toGetAdvertiseResult(@Path("location") String location);
}
