/*
 * Declares the client-side HTTP API for the app's backend as Retrofit annotations, so that
 * Retrofit can generate an implementation and each call becomes a request whose result arrives as
 * an RxJava 1 Observable. Every endpoint path is built from the shared app_server prefix plus a
 * suffix. @Path arguments fill the braces in that path, @Query arguments are appended as query
 * parameters, and @Body objects are serialized by whatever converter the Retrofit instance was
 * built with. No call depends on another at this level, so any ordering between requests, such as
 * activating a fruit tree before reading its records, is up to the callers. Several methods target
 * the same verb and path but declare different result types: the sharing and sharing/reward
 * endpoints, store/map, flashOrder/record, order/normal/flashsale, fruitknowledge/page and
 * combo/suggest. Editing one of those paths leaves its twins unchanged.
 */
package com.selterel.seefood.net.api;

import com.selterel.seefood.modle.AddAddressRcievBean;
import com.selterel.seefood.modle.DeleteAddressBean;
import com.selterel.seefood.modle.EditAddressBean;
import com.selterel.seefood.modle.GetUserAddressBean;
import com.selterel.seefood.modle.modlerequest.AddAddressBean;
import com.selterel.seefood.modle.present.input.AddtionVideoUserParam;
import com.selterel.seefood.modle.present.input.BalancePayParam;
import com.selterel.seefood.modle.present.input.CommitPropertyParam;
import com.selterel.seefood.modle.present.input.CrCustomOrderParam;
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
import com.selterel.seefood.modle.present.output.ComentListResult;
import com.selterel.seefood.modle.present.output.ConstomOrderList;
import com.selterel.seefood.modle.present.output.ConstomOrderResult;
import com.selterel.seefood.modle.present.output.CountFlashResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.CouponBestOneResult;
import com.selterel.seefood.modle.present.output.CouponsResult;
import com.selterel.seefood.modle.present.output.CrNormalOrderResult;
import com.selterel.seefood.modle.present.output.CustLabelList;
import com.selterel.seefood.modle.present.output.CustOrderResult;
import com.selterel.seefood.modle.present.output.CustPeopertyResult;
import com.selterel.seefood.modle.present.output.DefaultDocumentResult;
import com.selterel.seefood.modle.present.output.DeliverNeedPayResult;
import com.selterel.seefood.modle.present.output.FeedBackResult;
import com.selterel.seefood.modle.present.output.FeedbackBody;
import com.selterel.seefood.modle.present.output.FlashGoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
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
import com.selterel.seefood.modle.present.output.RCSysComboList;
import com.selterel.seefood.modle.present.output.RechargeActivityResultList;
import com.selterel.seefood.modle.present.output.RecommGoodsList;
import com.selterel.seefood.modle.present.output.ReturnCustomParam;
import com.selterel.seefood.modle.present.output.SalesMessageListResult;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.StoreMapGoodsList;
import com.selterel.seefood.modle.present.output.SysComboDetailResult;
import com.selterel.seefood.modle.present.output.SysComboList;
import com.selterel.seefood.modle.present.output.SystemSettingResult;
import com.selterel.seefood.modle.present.output.UserCouponsResult;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecord;
import com.selterel.seefood.modle.present.output.UserFruiterGrowthRecordList;
import com.selterel.seefood.modle.present.output.UserInviteInfo;
import com.selterel.seefood.modle.present.output.UsingCouponResult;
import com.selterel.seefood.modle.present.output.VersionNumResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpService {
    
    /**
     * Interface fields are implicitly public static final, and because this one is a compile-time
     * constant it can be concatenated inside every annotation value, which Java requires to be
     * constant. The prefix has no leading slash, so each path is resolved relative to the Retrofit
     * base URL rather than to the host root. For example, app_server plus "/version" gives
     * "app-server/version", which lands under the base URL's last directory when that URL ends
     * with a slash. Changing this value moves every endpoint at once.
     */
    String app_server = "app-server";

    /**
     * @功能 配置告示版信息
     * @param version
     * @return
     */
    @GET(app_server+ "/systemsetting/{name}")
    Observable<SystemSettingResult> getSystemsetting(@Path("name") String version);
    
    /**
     * @功能 版本更新接口
     * @param version
     * @param clientType
     * @return
     */
    @GET(app_server+ "/version")
    Observable<VersionNumResult> getVersion(@Query("num") String version, @Query("clientType") String clientType);
    
    /**
     * @功能 意见反馈接口
     * @param feedbackBody
     * @return
     */
    @POST(app_server+"/feedback/user")
    Observable<CountResult> toGetUserFeedback(@Body FeedbackBody feedbackBody);

    /**
     * @功能 订单消息列表
     * @param userId
     * @param page
     * @return
     */
    @GET(app_server+"/feedback/list/{userId}/{page}")
    Observable<FeedBackResult> getFeedbackListResult(@Path("userId") String userId, @Path("page") String page);

    /**
     * @功能 获取订单通知未读消息条数
     * @param userId
     * @return
     */
    @GET(app_server+"/feedback/{userId}/unread/count")
    Observable<CountResult> getFeedbackUnreadCountResult(@Path("userId") String userId);

    /**
     * @功能 阅读订单消息--接口
     * @param feedbackId
     * @return
     */
    @PUT(app_server+"/feedback/{id}/readed")
    Observable<Void> getReaedFeedbackResult(@Path("id") String feedbackId);

    /**
     * @功能 获取默认的地址
     * @param userId
     * @return
     */
    @GET(app_server+"/getDefaultAddress/{userId}")
    Observable<AddressResult> getDefaultAddress(@Path("userId") String userId);

    /**
     * @功能 获取下单配送费
     * @param normalOrderBody
     * @return
     */
    @POST(app_server+"/fengniao/queryDeliverFee")
    Observable<DeliverNeedPayResult> getDeliverNeedPayResult(@Body CrNormalOrderParam normalOrderBody);

    /**
     * @功能 获取配置文档文字
     * @param version
     * @return
     */
    @GET(app_server+"/activity/defaultDocunment")
    Observable<DefaultDocumentResult> getDefaultDocumentResult(@Query("documentType") String version);

    /**
     * @功能 注册免单
     * @return
     */
    @GET(app_server+ "/activity/register/giveFee")
    Observable<CountResult> getRegisterFreeResult();

    /**
     * @功能 拉新活动--接口
     * @param versionId
     * @param userId
     * @return
     */
    @GET(app_server+ "/activity/inviteMyCharts")
    Observable<InviteChartsRecordResult> getInviteRankResult(@Query("activityId") String versionId, @Query("userId") String userId);

    /**
     * @功能 邀请活动分享奖励接口
     * @param userId
     * @return
     */
    @POST(app_server+ "/activity/sharing")
    Observable<ActivityShareInfo> getShareRewardResult(@Query("shareType") String shareType, @Query("userId") String userId);

    /**
     * @功能 邀请活动分享奖励接口 ----一次分享
     * @param userId
     * @return
     */
    @POST(app_server+ "/activity/sharing")
    Observable<ActivityShareInfo> getShareRewardResults(@Query("shareType") String shareType, @Query("userId") String userId);

    /**
     * @功能 邀请活动接口-----领取奖励
     * @param receiveParam
     * @return
     */
    @POST(app_server+"/activity/sharing/reward")
    Observable<CountResultObject> getInvitationRewardResult(@Body SharingReceiveParam receiveParam);

    /**
     * @功能 新用户扫入点活动扫码领取接口------领取奖励
     * @param receiveParam
     * @return
     */
    @POST(app_server+"/activity/sharing/reward")
    Observable<CountResultObject> getInvitationRewardResults(@Body SharingReceiveParam receiveParam);

    /**
     * @功能 获取可用优惠券列表
     * @param userId
     * @return
     */
    @GET(app_server+"/{userId}/coupon")
    Observable<CouponsResult> getFavrable(@Path("userId") String userId);

    /**
     * @功能 获取分享规则路径
     * @param activityType
     * @return
     */
    @GET(app_server+ "/activity/rule")
    Observable<ActivityInfo> getShareRuleUrlResult(@Query("activityType") String activityType);

    /**
     * @功能 用户果树-----种树激活
     * @param userId
     * @return
     */
    @POST(app_server+ "/fruiter/activation/{userId}")
    Observable<UserFruiterGrowthRecord> registTree(@Path("userId") String userId);

    /**
     * @功能 用户果树-----唯一ID
     * @param id
     * @return
     */
    @GET(app_server+ "/fruiter/user/{id}")
    Observable<UserFruiterGrowthRecord> getFruiter(@Path("id") String id);

    /**
     * @功能 奖品列表
     * @return
     */
    @GET(app_server+ "/fruiter/prize/list")
    Observable<ActivityFruiterSharePrizeList> getPrizeList();

    /**
     * @功能 浇水历史记录
     * @param fruiterId
     * @param page
     * @param rows
     * @return
     */
    @GET(app_server+ "/fruiter/record/list")
    Observable<UserFruiterGrowthRecordList> getFruiterRecordList(@Query("fruiterId") String fruiterId, @Query("page") String page,
                                                                 @Query("rows") String rows);

    /**
     * @功能 果树成长路径
     * @param id
     * @return
     */
    @GET(app_server+ "/fruiter/pickcount/{id}")
    Observable<GrowthPathResult> getPickcount(@Path("id") String id);

    /**
     * @功能 果树领取奖品
     * @param userId
     * @param prizeId
     * @return
     */
    @POST(app_server+ "/fruiter/prize/receive")
    Observable<Void> toConversion(@Query("userId") String userId, @Query("prizeId") String prizeId);

    /**
     * @功能 所有在线优惠券列表
     * @return
     */
    @GET(app_server+ "/activity/coupon")
    Observable<CountResultObject> toGetCouponActivityResult();

    /**
     * @功能 活动领取优惠券
     * @param couponParam
     * @param couponId
     * @return
     */
    @POST(app_server+ "/activity/coupon/{couponId}/entity")
    Observable<CountResultObject> toGetCouponResult(@Body ReceiveCouponParam couponParam,
                                                    @Path("couponId") String couponId);

    /**
     * @功能 获取可用的优惠券列表
     * @param userId
     * @return
     */
    @GET(app_server+ "/activity/coupon/list")
    Observable<CouponsResult> toGetCouponListResult(@Query("userId") String userId);

    /**
     * @功能 获取已领取的优惠券列表
     * @param userId
     * @return
     */
    @GET(app_server+ "/coupon/entity/{userId}")
    Observable<UserCouponsResult> toGetMyCouponResult(@Path("userId") String userId,
                                                      @Query("couponStatus") String couponStatus);

    /**
     * @功能 下单可用优惠券列表
     * @param userId
     * @param totalFee
     * @param storeId
     * @return
     */
    @GET(app_server+ "/order/coupons")
    Observable<OrderCouponsResult> toGetOrderCouponResult(@Query("userId") String userId, @Query("totalFee") String totalFee,
                                                          @Query("storeId") String storeId);

    /**
     * @功能 获取唯一优惠券
     * @param userId
     * @param totalFee
     * @param storeId
     * @return
     */
    @GET(app_server+ "/order/coupon")
    Observable<CouponBestOneResult> toGetOrderCouponsResult(@Query("userId") String userId, @Query("totalFee") String totalFee,
                                                            @Query("storeId") String storeId);

    /**
     * @功能 使用优惠券
     * @param couponId
     * @param totalFee
     * @return
     */
    @PUT(app_server+ "/order/coupon/{entityId}")
    Observable<UsingCouponResult> toUsingCouponResult(@Path("entityId") String couponId,
                                                      @Query("totalFee") String totalFee);

    /**
     * @功能 领取礼券活动优惠券
     * @param bonusBody
     * @param orderId
     * @return
     */
    @GET(app_server+"/activity/order/video")
    Observable<BonusResult> toBonusResult(@Query("userId")String bonusBody, @Query("orderId")String orderId);

    /**
     * @功能 根据 userId 与 flashsaleId判断用户是否抢购
     * @param flashsaleId
     * @param userId
     * @return
     */
    @PUT(app_server+"/activity/flashSale/wantCount/{flashsaleId}/{userId}")
    Observable<FlashGoodsResult> toWantoBuy(@Path("flashsaleId") String flashsaleId, @Path("userId") String userId);

    /**
     * @功能 秒杀--商品陈列
     * @param userId
     * @return
     */
    @GET(app_server+"/activity/flashSale/{userId}")
    Observable<GoodsResult> toFlashGoodsResult(@Path("userId") String userId);

    /**
     * @功能 根据 商品ID 活动状态 flashsaleActivityId
     * @param flashsaleActivityId
     * @return
     */
    @GET(app_server+"/activity/flashSale/status/{flashsaleActivityId}")
    Observable<CountResult> toFlashGoodsResultCheck(@Path("flashsaleActivityId") String flashsaleActivityId);

    /**
     * @功能 门店列表
     * @return
     */
    @GET(app_server+"/store/all")
    Observable<StoreInfoList> toGetStoreInfoAllList(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * @功能 地图门店列表
     * @return
     */
    @GET(app_server+"/store/map")
    Observable<StoreInfoList> toGetStoreInfoList(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * @功能 散点商品列表
     * @return
     */
    @GET(app_server+"/goods/store/map")
    Observable<StoreMapGoodsList> toGetStoreTopGoods(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * @功能 秒杀二维码扫描detail
     * @param flashsaleId
     * @param userId
     * @return
     */
    @GET(app_server+"/activity/flashOrder/getRecordCount")
    Observable<CountResult> toGetRecordCount(@Query("flashsaleId") String flashsaleId, @Query("userId") String userId);

    /**
     * @功能 创建秒杀订单
     * @param normalOrderParam
     * @return
     */
    @POST(app_server+"/order/normal/flashsale")
    Observable<NormalOrderResult> toCreatePaincOrder(@Body CrNormalOrderParam normalOrderParam);

    /**
     * @功能 秒杀完成订单
     * @param flashRecordBody
     * @return
     */
    @POST(app_server+"/activity/flashOrder/record")
    Observable<CountFlashResult> toFlashOrder(@Body FlashRecordParam flashRecordBody);

    /**
     * @功能 销售秒杀二维码扫描
     * @return
     */
    @POST(app_server+"/activity/flashOrder/record")
    Observable<CountResult> toPostRecod(@Body FlashRecordParam flashRecordParam);



    /**
     * @功能 秒杀二维码扫描
     * @param flashsaleId
     * @param userId
     * @return
     */
    @GET(app_server+"/activity/flashOrder/getRecordCount")
    Observable<CountResult> toCheckFlashOder(@Query("flashsaleId") String flashsaleId, @Query("userId") String userId);

    /**
     * @功能 获取门店推荐商品
     * @param storeId
     * @return
     */
    @GET(app_server+"/goods/store/recommendation/{storeId}")
    Observable<GoodsResultList> toGetRecommendation(@Path("storeId") String storeId);

    /**
     * @功能 创建订单
     * @param normalOrderBody
     * @return
     */
    @POST(app_server+"/order/normal/flashsale")
    Observable<CrNormalOrderResult> toGrapBuy(@Body CrNormalOrderParam normalOrderBody);

    /**
     * @功能 销售留言
     * @param userId
     * @return
     */
    @GET(app_server+"/social/xgs")
    Observable<SalesMessageListResult> toGetSalesMessage(@Query("userId") String userId);

    /**
     * @功能 导购留言
     * @param userId
     * @return
     */
    @GET(app_server+"/social/sales")
    Observable<SalesMessageListResult> toGuideBuyGetSalesMessage(@Query("userId") String userId);

    /**
     * @功能 编辑地址
     * @param addressId
     * @param addressBean
     * @return
     */
    @PUT(app_server+"/deliveryAddress/{addressId}")
    Observable<EditAddressBean> toEditAddressBean(@Path("addressId") String addressId, @Body AddAddressBean addressBean);

    /**
     * @功能 删除地址
     * @param addressId
     * @return
     */
    @DELETE(app_server+"/deliveryAddress/{addressId}")
    Observable<DeleteAddressBean> toDeleteAddress(@Path("addressId") String addressId);

    /**
     * @功能 添加收货地址
     * @param addressBean
     * @return
     */
    @POST(app_server+"/deliveryAddress/add")
    Observable<AddAddressRcievBean> toAddAddress(@Body AddAddressBean addressBean);

    /**
     * @功能 获取用户所有地址
     * @param userId
     * @return
     */
    @GET(app_server+"/deliveryAddress/user/{userId}")
    Observable<GetUserAddressBean> toGetUserAddress(@Path("userId") String userId);

    /**
     * @功能 根据 视频接单关联的 真实订单用户ID 查询
     * @return
     */
    @POST(app_server+"/order/pre/video/search")
    Observable<CountResult> toSearhOrder(@Body CreateMapVideoParam customVideoOrderParam);

    /**
     * @功能 地图活动首页
     * @return
     */
    @GET(app_server+"/activity/map/status")
    Observable<MapActivityInfo> toQueryMapActivity();

    /**
     * @功能 导购好友视频通话
     * @param customVideoOrderParam
     * @return
     */
    @POST(app_server+"/order/pre/video/sales")
    Observable<CountResult> toFriendGuide(@Body CreateCustomVideoParam customVideoOrderParam);

    /**
     * @功能 XGS好友视频通话
     * @param customVideoOrderParam
     * @return
     */
    @POST(app_server+"/order/pre/video/Xgs")
    Observable<CountResult> toFriendXGS(@Body CreateCustomVideoParam customVideoOrderParam);

    /**
     * @功能 店铺推荐商品
     * @param storeId
     * @return
     */
    @GET(app_server+"/store/goods/{storeId}")
    Observable<RecommGoodsList> toGetStoreRecommendation(@Path("storeId") String storeId);

    /**
     * @功能 添加接单门店视频通话
     * @return
     */
    @POST(app_server+"/order/pre/video/store")
    Observable<CountResult> toStoreOrder(@Body CreateStoreVideoParam customVideoOrderParam);

    /**
     * @功能 添加导购好友
     * @return
     */
    @POST(app_server+"/social/friend/sales")
    Observable<CountResult> toAddGuideUser(@Body AddtionVideoUserParam addXSUserParam);


    /**
     * @功能 接受好友添加
     * @param requestId  请求ID
     * @return
     */
    @PUT(app_server+"/social/friend/request/{requestId}/accept")
    Observable<CountResult> toAccept(@Path("requestId") String requestId);

    /**
     * @功能 添加XGS好友
     * @return
     */
    @POST(app_server+"/social/friend/xgs")
    Observable<CountResult> toAddXGSUser(@Body AddtionVideoUserParam addXSUserParam);

    /**
     * @功能 组合推荐
     * @param userId
     * @param propertyId
     * @return
     */
    @GET(app_server +"/combo/recommend")
    Observable<RCSysComboList> toGetRcCustomOrder(@Query("userId") String userId, @Query("propertyId") String propertyId);

    /**
     * @功能 删除视频预订单
     * @param ordPreId
     * @return
     */
    @DELETE(app_server+"/order/pre/video/order/{ordPreId}")
    Observable<CountResult> toDeleteOrder(@Path("ordPreId") String ordPreId);

    /**
     * @功能 获取收藏组合
     * @param userId
     * @return
     */
    @GET(app_server+"/order/cust/collectioncombo")
    Observable<CollectionComboList> toGetCollectionList(@Query("userId") String userId);

    /**
     * @功能 猜你喜欢一下
     * @param userId
     * @return
     */
    @GET(app_server+"/combo/suggest/{userId}")
    Observable<SysComboList> goToGuessCustom(@Path("userId") String userId);

    /**
     * @功能 创建定制订单
     * @param custCombo
     * @return
     */
    @POST(app_server +"/order/cust")
    Observable<CustOrderResult> toCreateCustomOrder(@Body CrCustomOrderParam custCombo);

    /**
     * @功能 余额支付定制订单
     * @return
     */
    @POST(app_server +"/order/cust/pay/balance")
    Observable<CountResult> toPayCustomOrder(@Body BalancePayParam custCombo);

    /**
     * @功能 退货
     * @param customParam
     * @return
     */
    @PUT(app_server +"/order/cust/return")
    Observable<CountResult> toReturnCustomOrder(@Body ReturnCustomParam customParam);

    /**
     * @功能 收藏组合
     * @param userId
     * @return
     */
    @GET(app_server+"/combo/collection")
    Observable<CountResult> toCollect(@Query("comboId") String comboId, @Query("userId") String userId,
                                      @Query("comboType") String comboType, @Query("isCover") String isCover);

    /**
     * @功能 删除收藏的组合
     * @param userId
     * @return
     */
    @DELETE(app_server+"/order/cust/collectioncombo")
    Observable<CountResult> toDeleteCollect(@Query("comboId") String comboId, @Query("userId") String userId);

    /**
     * @功能 取消订单
     * @param orderNum
     * @return
     */
    @PUT(app_server+"/order/cancel")
    Observable<CountResult> toCancelOrkder(@Body CancelOrderParam orderNum);

    /**
     * @功能 获取偏好类型
     * @return
     */
    @GET(app_server+"/order/cust/label")
    Observable<CustLabelList> toGetCustLabelList();


    /**
     * @功能 获取邀约活动信息
     */
    @GET(app_server+"/activity/invite")
    Observable<InviteActivityInfoResult> toGetInviteActivityResult();

    /**
     * @功能 获取组合详情
     * @param orderId
     * @return
     */
    @GET(app_server+"/combo/item")
    Observable<SysComboDetailResult> toGetConstomOrderResult(@Query("sysComboId") String orderId, @Query("userId") String userId);

    /**
     * @功能 获取我的邀约信息
     * @return
     */
    @GET(app_server+"/activity/invite/{userId}")
    Observable<UserInviteInfo> toGetMyInviteActivityMessage(@Path("userId") String userId);

    /**
     * @功能 获取邀约领取记录
     * @param userId
     * @return
     */
    @GET(app_server+"/activity/invite/receiveList")
    Observable<InviteReceiveRecordList> toInviteReceiveRecordList(@Query("userId") String userId);

    /**
     * @功能 领取邀约奖励
     * @param inviteScaleId
     * @param userId
     * @return
     */
    @POST(app_server+"/activity/Invitation/reward")
    Observable<CountResultObject> toInviteRewardResult(@Query("inviteScaleId") String inviteScaleId, @Query("userId") String userId);

    /**
     * @功能 获取邀约分享信息
     * @param shareType
     * @return
     */
    @GET(app_server+"/share/message")
    Observable<ShareInfoResult> toInviteShareResult(@Query("shareType") String shareType);

    /**
     * @功能 获取周围好友
     * @return
     */
    @GET(app_server+"/user/atlasUser")
    Observable<AtlasUserList> toGetMapNearFriend(@Query("userId") String userId,@Query("locationX") String locationX,
                                                 @Query("locationY") String locationY,@Query("clientType") String clientType);

    /**
     * @功能 获取附近门店
     * @return
     */
    @GET(app_server+"/store/map")
    Observable<StoreInfoList> toGetNearByStoreList(@Query("locationX")String locationX, @Query("locationY")String locationY);

    /**
     * @功能 获取全部组合
     * @return
     */
    @GET(app_server+"/combo/all")
    Observable<SysComboList> toGetMoreCustom();

    /**
     * @功能 获取地图活动商品
     * @return
     */
    @GET(app_server+"/activity/map/goods")
    Observable<MapActivityGoodsInfoList> toGetMapActivityGoodsInfoList(@Query("mapActivityId") String versionId,
                                                           @Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * @功能 获取活动列表
     * @return
     */
    @GET(app_server+"/activity/invite/bonus")
    Observable<InviteActivityInfoList> toGetInviteActivityInfoList();

    /**
     * @功能 获取详细信息
     * @return
     */
    @GET(app_server+"/store/{storeId}")
    Observable<StoreInfoResult> toGetStoreInfoResult(@Path("storeId") String storeId);

    /**
     * @功能 获取定制视频订单
     * @return
     */
    @GET(app_server+"/order/custom/{orderId}")
    Observable<ConstomOrderResult> toGetCustomVideoOrder(@Path("orderId") String orderId);

    /**
     * @功能 获取推荐组合
     * @return
     */
    @GET(app_server+"/combo/suggest/{userId}")
    Observable<SysComboList> toGetCustomGuess(@Path("userId") String orderId);

    /**
     * @功能 获取历史订单列表
     * @return
     */
    @GET(app_server+"/order/cust")
    Observable<ConstomOrderList> toGetCustomOderList(@Query("userId") String orderId, @Query("pageNum") String pageNum);

    /**
     * @功能 创建定制视频通话
     * @param createCustomVideoParam
     * @return
     */
    @POST(app_server+"/order/pre/video/cust")
    Observable<CountResult> toCreateCustomVideo(@Body CreateCustomVideoParam createCustomVideoParam);

    /**
     * @功能 获取朋友圈列表
     * @param userId
     * @return
     */
    @GET(app_server+"/social/moments/time")
    Observable<ComentListResult> toGetComentListResult(@Query("userId")String userId,@Query("startTime")String startTime,
                                                       @Query("endTime")String endTime);

    /**
     * @功能 获取定制提交配置
     * @param custParam
     * @return
     */
    @POST(app_server+"/cust/order/property")
    Observable<CustPeopertyResult> toCommitProperty(@Body CommitPropertyParam custParam);

    /**
     * @功能 获取知识列表
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(app_server+"/fruitknowledge/page")
    Observable<KnowledgeListResult> toGetKnowLedgeList(@Query("evaluationUser")String userId, @Query("pageNum")String pageNum);
    /**
     * @功能 获取知识列表
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(app_server+"/fruitknowledge/page")
    Observable<KnowledgeListResult> toGetKnowledgeListResult(@Query("evaluationUser")String userId, @Query("pageNum")String pageNum);

    /**
     * @功能 获取知识详情
     * @param userId
     * @param knowledgeId
     * @return
     */
    @GET(app_server+"/fruitknowledge/")
    Observable<KnowledgeResult> toGetKnowLedgeListDetail(@Query("userId")String userId, @Query("knowledgeId")String knowledgeId);

    /**
     * @功能 评价知识
     * @param knowledgeId
     * @param knowledgeBody
     * @return
     */
    @PUT(app_server+"/fruitknowledge/{knowledgeId}/evaluate")
    Observable<KnowledgeResult> toKnowledgeLike(@Path("knowledgeId")String knowledgeId,@Body KnowledgeBody knowledgeBody);
    /**
     * @功能 查询热榜
     * @param userId
     * @param pageNum
     * @return
     */
    @GET(app_server+"/fruitknowledge/heat")
    Observable<KnowledgeListResult> toGetHotKnowLedgeList(@Query("userId")String userId, @Query("pageNum")String pageNum);

    /**
     * @功能 获取充值活动
     * @return
     */
    @GET(app_server+"/activity/recharge")
    Observable<RechargeActivityResultList> toRechargeActivity();
}
