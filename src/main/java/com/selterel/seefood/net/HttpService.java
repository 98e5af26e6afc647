/*
 * Declares the app's REST calls as a Retrofit interface. Each method binds one HTTP verb and one
 * relative path to an RxJava 1 Observable of a response model. Retrofit builds the implementation
 * at runtime: it substitutes @Path placeholders, appends @Query pairs in parameter order,
 * serializes any @Body object with its configured converter, and decodes the reply into the
 * declared type. The paths carry no leading slash, so they resolve against the base URL of the
 * Retrofit instance, under prefixes such as app-server, marketing-center, social-center,
 * provider-center, user-center and order-center. No request is sent until the returned Observable
 * is subscribed.
 */
package com.selterel.seefood.net;

import com.selterel.seefood.modle.AddAddressRcievBean;
import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.DeleteAddressBean;
import com.selterel.seefood.modle.EditAddressBean;
import com.selterel.seefood.modle.FixPasswordBean;
import com.selterel.seefood.modle.GetUserAddressBean;
import com.selterel.seefood.modle.ObjectBean;
import com.selterel.seefood.modle.ReminderInfo;
import com.selterel.seefood.modle.TestBean;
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Obtain instances through Retrofit.create on a Retrofit that has an RxJava 1 call adapter
 * registered, because every method returns rx.Observable. Without that adapter, Retrofit finds no
 * way to produce this return type and the calls fail instead of sending a request.
 */
public interface HttpService {
    /**
     * The whole CancelOrderParam is serialized as the request body. toGetCountResult cancels
     * through a different path and sends only an order id in the query string.
     */
    @PUT("app-server/v1/order/cancel")
    public Observable<CountResult> toCancelOrkder(@Body CancelOrderParam params);

    /**
     * The address is sent under the query key a. If the address is null, Retrofit omits the pair
     * entirely rather than sending an empty value.
     */
    @GET("app-server/v1/geocoding")
    public Observable<TestBean> getTestBean(@Query("a") String address);

    /**
     * Takes no input; the same bus list request is issued on each subscription.
     */
    @GET("provider-center/bus/list")
    public Observable<BusResult> getAllBusListResult();

    /**
     * The enum reaches the URL through Retrofit's string conversion, which with the default
     * converters is its toString(). Renaming a constant therefore changes the requested path.
     * toGetAdvertiseInfosResult reaches a different prefix and takes a raw String location
     * instead.
     */
    @GET("marketing-center/v1/advertise/{location}")
    public Observable<AdvertiseInfosResult> getAdvertiseInfosResult(@Path("location") AdvitiseLoactionType advitiseLoactionTypeInput);

    @GET("provider-center/bus/{deviceCode}/location")
    public Observable<ReminderInfo> getBusDetailResult(@Path("deviceCode") String deviceCode);

    /**
     * The id segment is fixed in the path, so every call requests the same resource with no
     * parameters.
     */
    @GET("app-server/v1/deliveruser/1")
    public Observable<ObjectBean> getTestGetBean();

    /**
     * The first argument is sent under the query key userMobile, whatever its Java name, followed
     * by verifyType as a second pair.
     */
    @GET("app-server/v1/verifycode")
    public Observable<VerifycodeBean> getVerifycode(@Query("userMobile") String userId, @Query("verifyType") String verifyType);

    /**
     * userId fills the last path segment; null makes Retrofit throw instead of building the URL.
     */
    @GET("app-server/v1/user/info/{userId}")
    public Observable<UserRegResult> getUserInfoResult(@Path("userId") String userId);

    @GET("app-server/v1/getDefaultAddress/{userId}")
    public Observable<AddressResult> getDefaultAddress(@Path("userId") String userId);

    /**
     * This is a parameterless GET on order/now, and its reply is decoded as CountResult.
     */
    @GET("app-server/v1/order/now")
    public Observable<CountResult> getSysTime();

    @GET("app-server/v1/user/login/password")
    public Observable<CountResult> getPwdSecurityHintResult(@Query("userId") String userId);

    @PUT("app-server/v1/user/order/cancel")
    public Observable<CountResultObject> toGetCountResult(@Query("orderId") String orderId);

    /**
     * Takes the same CrNormalOrderParam body type as toCreateNormalOrder. The delivery fee can
     * therefore be queried with the object later used to place the order.
     */
    @POST("app-server/v1/dada/queryDeliverFee")
    public Observable<DeliverNeedPayResult> getDeliverNeedPayResult(@Body CrNormalOrderParam params);

    /**
     * Normal and custom order returns use separate paths and separate body types; the custom
     * variant follows below.
     */
    @PUT("app-server/v1/order/normal/return")
    public Observable<CountResult> toReturnNormalOrder(@Body ReturnOderParam param);

    @PUT("app-server/v1/order/cust/return")
    public Observable<CountResult> toReturnCustomOrder(@Body ReturnCustomParam param);

    @GET("app-server/v1/activity/invite/{userId}")
    public Observable<UserInviteInfo> toGetMyInviteActivityMessage(@Path("userId") String userId);

    /**
     * shareType is the only input. A null value drops the pair and sends a bare GET.
     */
    @GET("app-server/v1/share/message")
    Observable<ShareInfoResult> toInviteShareResult(@Query("shareType") String shareType);

    /**
     * This POST carries both ids as query pairs and has no body, so Retrofit sends an empty
     * request body.
     */
    @POST("app-server/v1/activity/Invitation/reward")
    Observable<CountResultObject> toInviteRewardResult(@Query("inviteScaleId") String inviteScaleId, @Query("userId") String userId);

    /**
     * The single key param carries whatever identifier string the caller builds; nothing here
     * splits or validates it.
     */
    @PUT("app-server/v1/message/hide")
    Observable<CountResult> toDeleteSystemMessage(@Query("param") String param);

    /**
     * Sends the same three query keys as toGetOrderCouponResult but targets order/coupon rather
     * than order/coupons, and decodes into CouponBestOneResult.
     */
    @GET("app-server/v1/order/coupon")
    public Observable<CouponBestOneResult> toGetOrderCouponsResult(@Query("userId") String userId, @Query("totalFee") String totalFee, @Query("storeId") String storeId);

    /**
     * Coordinates travel as strings exactly as the caller formats them, because no numeric
     * conversion happens in this interface.
     */
    @GET("provider-center/storeManager/storeInfo")
    Observable<StoreInfoResult> toGetNextStoreInfo(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * toGetCustomGuess and goToGuessCustom declare the same GET, parameter and result type, so
     * they build identical requests.
     */
    @GET("app-server/v1/combo/suggest/{userId}")
    Observable<SysComboList> toGetCustomGuess(@Path("userId") String userId);

    @GET("app-server/v1/combo/suggest/{userId}")
    public Observable<SysComboList> goToGuessCustom(@Path("userId") String userId);

    /**
     * This call takes no user id, unlike the two suggest calls above.
     */
    @GET("app-server/v1/combo/all")
    Observable<SysComboList> toGetMoreCustom();

    /**
     * Both ids fill path segments of a PUT without a body. A null in either one makes Retrofit
     * throw before sending.
     */
    @PUT("app-server/v1/activity/flashSale/wantCount/{flashsaleId}/{userId}")
    Observable<FlashGoodsResult> toWantoBuy(@Path("flashsaleId") String flashsaleId, @Path("userId") String userId);

    /**
     * Both the DELETE target and the user are passed as query pairs rather than path segments.
     */
    @DELETE("app-server/v1/order/cust/collectioncombo")
    Observable<CountResult> toDeleteCollect(@Query("comboId") String comboId, @Query("userId") String userId);

    @GET("app-server/v1/user/getCurrency/{userId}")
    Observable<CountResult> toGetCurrency(@Path("userId") String userId);

    /**
     * The detail call uses the query key userId, while the list call below uses lowercase userid.
     * The server receives each key exactly as written.
     */
    @GET("app-server/v1/social/friend/intimateval/friend")
    Observable<IntimatevaDetailList> toGetFrienDensityListDetail(@Query("userId") String userId, @Query("friendId") String friendId);

    @GET("app-server/v1/social/friend/intimateval")
    Observable<IntimatevalList> toGetFrienDensityList(@Query("userid") String userId);

    /**
     * Collecting a combo is a GET with four query pairs; any null among them is left out of the
     * URL.
     */
    @GET("app-server/v1/combo/collection")
    Observable<CountResult> toCollect(@Query("comboId") String comboId, @Query("userId") String userId, @Query("comboType") String comboType, @Query("isCover") String isCover);

    /**
     * pageNum is a String, so callers choose its formatting. Page numbering is not fixed by this
     * interface.
     */
    @GET("app-server/v1/message/activity/list")
    Observable<ActivityMessagesResult> toGetActivityMessagesResult(@Query("pageNum") String pageNum);

    /**
     * toGetAdvertiseInfosResult and toGetAdvertiseResult build identical requests. Both differ
     * from getAdvertiseInfosResult in prefix and location type.
     */
    @GET("marketing-center/advertising/advertise/{location}")
    Observable<AdvertiseInfosResult> toGetAdvertiseInfosResult(@Path("location") String location);

    @GET("marketing-center/advertising/advertise/{location}")
    Observable<AdvertiseInfosResult> toGetAdvertiseResult(@Path("location") String location);

    @GET("marketing-center/advertising/noticelist")
    Observable<AdvertiseInfosResult> noticelist();

    /**
     * Combo details need both the combo id and the user id as query pairs.
     */
    @GET("app-server/v1/combo/item")
    Observable<SysComboDetailResult> toGetConstomOrderResult(@Query("sysComboId") String sysComboId, @Query("userId") String userId);

    /**
     * The response is decoded as CustOrderResult. The balance payment for custom orders goes
     * through toPayCustomOrder.
     */
    @POST("app-server/v1/order/cust")
    Observable<CustOrderResult> toCreateCustomOrder(@Body CrCustomOrderParam crCustomOrderParam);

    @GET("app-server/v1/activity/rule")
    Observable<ActivityInfo> getShareRuleUrlResult(@Query("activityType") String activityType);

    @GET("app-server/v1/order/custom/{orderId}")
    Observable<ConstomOrderResult> toGetCustomVideoOrder(@Path("orderId") String orderId);

    /**
     * Posts AlipayParam and decodes AlipayResult. The result is used by the caller, not by this
     * interface.
     */
    @POST("app-server/v1/alipay/order/sign")
    Observable<AlipayResult> toAlipaySign(@Body AlipayParam params);


    /**
     * Adding an address sends AddAddressBean as the POST body. Editing, below, reuses the same
     * body type and moves the id into the path.
     */
    @POST("app-server/v1/deliveryAddress/add")
    Observable<AddAddressRcievBean> toAddAddress(@Body AddAddressBean addAddressBean);

    /**
     * The address id in the path selects the record, and the body carries the new field values.
     */
    @PUT("app-server/v1/deliveryAddress/{addressId}")
    Observable<EditAddressBean> toEditAddressBean(@Path("addressId") String addressId, @Body AddAddressBean addAddressBean);

    /**
     * This DELETE has no body; the address id in the path is its only input.
     */
    @DELETE("app-server/v1/deliveryAddress/{addressId}")
    Observable<DeleteAddressBean> toDeleteAddress(@Path("addressId") String addressId);

    @GET("app-server/v1/deliveryAddress/user/{userId}")
    Observable<GetUserAddressBean> toGetUserAddress(@Path("userId") String userId);

    /**
     * The WeChat signing request mirrors toAlipaySign, with its own body and result types.
     */
    @POST("app-server/v1/wechat/order/sign")
    Observable<WxSignResult> toWeiXinPay(@Body WxpaySignParam params);

    /**
     * The login password and payment password changes both send RegistBean. They differ in path,
     * and the payment variant decodes into CountEmptyResult.
     */
    @PUT("app-server/v1/user/password")
    Observable<FixPasswordBean> toFixPassWord(@Body RegistBean params);

    @PUT("app-server/v1/user/payment_password")
    Observable<CountEmptyResult> toFixPayPassWord(@Body RegistBean params);

    /**
     * The mobile number and verification code both go in the query string of a GET.
     */
    @GET("app-server/v1/user/verify")
    Observable<CountResult> toIfVerifyCorrect(@Query("userMobile") String userMobile, @Query("verifyCode") String verifyCode);

    @GET("app-server/v1/user/payment/password")
    Observable<CountResult> toIfSetPayPassword(@Query("userId") String userId);

    /**
     * Both permission and profile updates decode into UserInfoBean, with different body types and
     * paths.
     */
    @PUT("app-server/v1/user/permission")
    Observable<UserInfoBean> toFixPermission(@Body FixPermissionParam params);

    @PUT("app-server/v1/user")
    Observable<UserInfoBean> toFixPerssonMessage(@Body EditUeserBean param);

    /**
     * This request goes to the social-center prefix. toGetPhoneContactList reaches an app-server
     * path with ContactListParam instead.
     */
    @POST("social-center/social/mobiles")
    Observable<ContactPersonResult> getContactInfoResult(@Body MobileParam params);

    /**
     * toAddXGSUser and toAddGuideUser post the same AddtionVideoUserParam body type to xgs and
     * sales respectively.
     */
    @POST("app-server/v1/social/friend/xgs")
    Observable<CountResult> toAddXGSUser(@Body AddtionVideoUserParam params);

    @POST("app-server/v1/social/friend/sales")
    Observable<CountResult> toAddGuideUser(@Body AddtionVideoUserParam params);

    @POST("app-server/v1/social/friend/request")
    Observable<CountResult> toAddUser(@Body AddtionUserParam params);

    /**
     * The searcher's id is in the path and the search text is a query pair. A null keyword is
     * omitted from the URL.
     */
    @GET("app-server/v1/social/search/{userId}")
    Observable<FriendMessageResult> toSearchUser(@Path("userId") String userId, @Query("keyword") String keyword);

    /**
     * toGetUserFriendList and toGetContactFriend build identical requests.
     */
    @GET("app-server/v1/social/friend")
    Observable<FriendMessageListReuslt> toGetUserFriendList(@Query("userId") String userId);

    @GET("app-server/v1/social/friend")
    Observable<FriendMessageListReuslt> toGetContactFriend(@Query("userId") String userId);

    @GET("app-server/v1/social/friend/{userId}/request")
    Observable<RequestListResult> toGetRequestListResult(@Path("userId") String userId);

    /**
     * toGuideBuyGetSalesMessage reads from social/sales and toGetSalesMessage reads from
     * social/xgs; both decode into SalesMessageListResult.
     */
    @GET("app-server/v1/social/sales")
    Observable<SalesMessageListResult> toGuideBuyGetSalesMessage(@Query("userId") String userId);

    @GET("app-server/v1/social/xgs")
    Observable<SalesMessageListResult> toGetSalesMessage(@Query("userId") String userId);

    /**
     * Accepting by request id in the path is one route. toAgreeFriend accepts through a body-based
     * route instead.
     */
    @PUT("app-server/v1/social/friend/request/{requestId}/accept")
    Observable<CountResult> toAccept(@Path("requestId") String requestId);

    @PUT("app-server/v1/social/friend/request/accept")
    Observable<CountResult> toAgreeFriend(@Body AgreeFriendParam params);

    /**
     * Refusing uses the same AgreeFriendParam body type as toAgreeFriend, on the refuse path.
     */
    @PUT("app-server/v1/social/friend/request/refuse")
    Observable<CountResult> toRefuse(@Body AgreeFriendParam params);

    /**
     * This targets the same DELETE path as getDeleteFriendResult but decodes the reply into
     * CountResult rather than CountResultObject.
     */
    @DELETE("app-server/v1/social/friend/relation/{relationId}")
    Observable<CountResult> toDeleteFriend(@Path("relationId") String relationId);

    @GET("app-server/v1/social/friend/{friendId}")
    Observable<UserInfoBean> toGetFriendInforBean(@Path("friendId") String friendId);

    /**
     * The relation id selects the friendship and FixFriendRemarks is sent as the body.
     */
    @PUT("app-server/v1/social/friend/relation/{relationId}")
    Observable<CountResult> toFixFriendRemarks(@Path("relationId") String relationId, @Body FixFriendRemarks fixFriendRemarks);

    /**
     * This POST has only query pairs, userId and ukey, so the request body is empty.
     */
    @POST("app-server/v1/user/unBandingDevice")
    Observable<CountResultObject> unBandingDevice(@Query("userId") String userId, @Query("ukey") String ukey);

    @GET("app-server/v1/order/cust/label")
    Observable<CustLabelList> toGetCustLabelList();

    /**
     * Posts the selected properties. toGetRcCustomOrder then takes a propertyId with the user id
     * to fetch recommended combos.
     */
    @POST("app-server/v1/order/cust/property")
    Observable<CustPeopertyResult> toCommitProperty(@Body CommitPropertyParam params);

    @GET("app-server/v1/combo/recommend")
    Observable<RCSysComboList> toGetRcCustomOrder(@Query("userId") String userId, @Query("propertyId") String propertyId);

    /**
     * The user id is a path segment here, unlike most of the list queries, which send it as a
     * query pair.
     */
    @GET("app-server/v1/user/recharge/{userId}")
    Observable<RechargeListResult> toGetRechargeListResult(@Path("userId") String userId);

    @GET("app-server/v1/activity/recharge")
    Observable<RechargeActivityResultList> toRechargeActivity();

    @GET("app-server/v1/activity/invite/bonus")
    Observable<InviteActivityInfoList> toGetInviteActivityInfoList();

    @GET("app-server/v1/activity/invite")
    Observable<InviteActivityInfoResult> toGetInviteActivityResult();

    /**
     * This call is named as a getter but sends UserInfoParam as a POST body.
     */
    @POST("app-server/v1/user/info/perfect")
    Observable<CountResultObject> toGetPerfectCountResult(@Body UserInfoParam params);

    /**
     * The custom order list is paged with pageNum alongside userId, both as query pairs.
     */
    @GET("app-server/v1/order/cust")
    Observable<ConstomOrderList> toGetCustomOderList(@Query("userId") String userId, @Query("pageNum") String pageNum);

    @GET("app-server/v1/order/cust/collectioncombo")
    Observable<CollectionComboList> toGetCollectionList(@Query("userId") String userId);

    /**
     * Custom orders and normal orders, the latter through toXGBPay, share the BalancePayParam body
     * type but use separate pay/balance paths.
     */
    @POST("app-server/v1/order/cust/pay/balance")
    Observable<CountResult> toPayCustomOrder(@Body BalancePayParam params);

    @POST("app-server/v1/social/mobile/exist")
    Observable<UserInfoBeanList> toGetPhoneContactList(@Body ContactListParam params);


    /**
     * The user id is in the path and couponStatus in the query. A null status leaves the filter
     * pair off the URL.
     */
    @GET("app-server/v1/coupon/entity/{userId}")
    Observable<UserCouponsResult> toGetMyCouponResult(@Path("userId") String userId, @Query("couponStatus") String couponStatus);

    @GET("app-server/v1/activity/coupon")
    Observable<CountResultObject> toGetCouponActivityResult();

    @GET("app-server/v1/activity/coupon/list")
    Observable<CouponsResult> toGetCouponListResult(@Query("userId") String userId);

    /**
     * Posts the current location. The store and goods lookups below take coordinates as query
     * strings instead.
     */
    @POST("app-server/v1/user/nowLocation")
    Observable<CountResult> toSendMyLocation(@Body SendMyLoctionParam params);

    /**
     * toGetStoreInfoList and toGetNearByStoreList build identical requests. toGetStoreInfoAllList
     * sends the same coordinates to store/all.
     */
    @GET("app-server/v1/store/map")
    Observable<StoreInfoList> toGetStoreInfoList(@Query("locationX") String locationX, @Query("locationY") String locationY);

    @GET("app-server/v1/store/map")
    Observable<StoreInfoList> toGetNearByStoreList(@Query("locationX") String locationX, @Query("locationY") String locationY);

    @GET("app-server/v1/store/all")
    Observable<StoreInfoList> toGetStoreInfoAllList(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * This returns goods rather than stores for the given coordinates, decoded as
     * StoreMapGoodsList.
     */
    @GET("app-server/v1/goods/store/map")
    Observable<StoreMapGoodsList> toGetStoreTopGoods(@Query("locationX") String locationX, @Query("locationY") String locationY);


    /**
     * The profile being viewed is in the path, and the viewing user is passed separately as the
     * userId query pair.
     */
    @GET("app-server/v1/user/{targetUserId}")
    Observable<UserMapResult> toGetUserMapResult(@Path("targetUserId") String targetUserId, @Query("userId") String userId);

    @GET("app-server/v1/goods/{goodsId}")
    Observable<GoodsResult> getGoodsResult(@Path("goodsId") String goodsId);

    /**
     * Search suggestions and hot keywords share HotKeyWordsList; only this call sends a keyword.
     */
    @GET("app-server/v1/goods/keywords")
    Observable<HotKeyWordsList> toGetSearchGoodsList(@Query("keyword") String keyword);

    @GET("app-server/v1/goods/keywords/hot")
    Observable<HotKeyWordsList> toGetHotKeyWords();

    /**
     * The keyword and both coordinates are all optional query pairs at the HTTP level, since
     * Retrofit omits any that are null.
     */
    @GET("app-server/v1/goods/store/keyword")
    Observable<GoodsByKeyword> toGetSearchGoods(@Query("keyword") String keyword, @Query("locationX") String locationX, @Query("locationY") String locationY);

    @GET("app-server/v1/goods/show")
    Observable<GoodsResultList> toGetMapGoodsResultList(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * This overload takes a storeId path, while the parameterless toGetRecommendation below
     * requests goods/recommendation. Retrofit treats them as separate methods.
     */
    @GET("app-server/v1/goods/store/recommendation/{storeId}")
    Observable<GoodsResultList> toGetRecommendation(@Path("storeId") String storeId);

    /**
     * toGetShopList and toGetShopLists build identical requests to the same goods path.
     */
    @GET("app-server/v1/goods")
    Observable<GoodsResultList> toGetShopList();

    @GET("app-server/v1/goods")
    Observable<GoodsResultList> toGetShopLists();

    @GET("app-server/v1/goods/recommendation")
    Observable<GoodsResultList> toGetRecommendation();

    @GET("app-server/v1/goods/classification/type/list")
    Observable<GoodsShareClassificationList> toGetGoodsShareClassificationList();

    /**
     * The classification id is a path segment and the store is narrowed by the storeCode query
     * pair.
     */
    @GET("app-server/v1/goods/classification/{classificationId}/list")
    Observable<GoodsResultList> toGetGoodsClassList(@Path("classificationId") String classificationId, @Query("storeCode") String storeCode);

    @GET("app-server/v1/store/goods/{storeId}")
    Observable<RecommGoodsList> toGetStoreRecommendation(@Path("storeId") String storeId);

    @GET("app-server/v1/store/{storeId}")
    Observable<StoreInfoResult> toGetStoreInfoResult(@Path("storeId") String storeId);

    /**
     * Normal and flash-sale orders post the same CrNormalOrderParam body type, to normal and
     * normal/flashsale respectively.
     */
    @POST("app-server/v1/order/normal")
    Observable<NormalOrderResult> toCreateNormalOrder(@Body CrNormalOrderParam crNormalOrderParam);

    /**
     * toGrapBuy posts to this same flashsale path but decodes the reply into CrNormalOrderResult
     * instead of NormalOrderResult.
     */
    @POST("app-server/v1/order/normal/flashsale")
    Observable<NormalOrderResult> toCreatePaincOrder(@Body CrNormalOrderParam crNormalOrderParam);

    @GET("app-server/v1/order/normal/user/{userId}")
    Observable<NormalOrderList> toGetNormalOrderResult(@Path("userId") String userId);

    @POST("app-server/v1/order/normal/pay/balance")
    Observable<CountResult> toXGBPay(@Body BalancePayParam params);

    /**
     * This request uses the CrPickNormalOrderParam body type and decodes into NormalOrderResult,
     * like the other normal order creations.
     */
    @POST("app-server/v1/order/normal/warehourse")
    Observable<NormalOrderResult> toPayOrderRepertroy(@Body CrPickNormalOrderParam params);

    /**
     * This is the same GET as toGetRecordCount, with the same keys and result type.
     */
    @GET("app-server/v1/activity/flashOrder/getRecordCount")
    Observable<CountResult> toCheckFlashOder(@Query("flashsaleId") String flashsaleId, @Query("userId") String userId);

    /**
     * toFlashOrder and toPostRecod post the same body to flashOrder/record. They differ only in
     * whether the reply is decoded as CountFlashResult or CountResult.
     */
    @POST("app-server/v1/activity/flashOrder/record")
    Observable<CountFlashResult> toFlashOrder(@Body FlashRecordParam params);

    @POST("app-server/v1/activity/flashOrder/record")
    Observable<CountResult> toPostRecod(@Body FlashRecordParam params);

    @GET("app-server/v1/activity/flashSale/{userId}")
    Observable<GoodsResult> toFlashGoodsResult(@Path("userId") String userId);

    /**
     * The activity id is a path segment. The reply is decoded into CountResult, like other status
     * checks here.
     */
    @GET("app-server/v1/activity/flashSale/status/{flashsaleActivityId}")
    Observable<CountResult> toFlashGoodsResultCheck(@Path("flashsaleActivityId") String flashsaleActivityId);

    /**
     * Posts to the marketing-center prefix and decodes into ResponseEntity rather than the
     * app-server count wrappers.
     */
    @POST("marketing-center/activityReward/reward")
    public Observable<ResponseEntity> getPickupFruitRewardResult(@Body ActivityRewardInfo activityRewardInfo);

    @GET("app-server/v1/activity/register/giveFee")
    public Observable<CountResult> getRegisterFreeResult();

    @POST("app-server/v1/social/moments/report")
    public Observable<CountResultObject> getReportResult(@Body ReportMomentParam param);

    /**
     * getInvitationRewardResult and getInvitationRewardResults build identical POST requests.
     */
    @POST("app-server/v1/activity/sharing/reward")
    public Observable<CountResultObject> getInvitationRewardResult(@Body SharingReceiveParam param);

    @POST("app-server/v1/activity/sharing/reward")
    public Observable<CountResultObject> getInvitationRewardResults(@Body SharingReceiveParam param);

    /**
     * This PUT carries the pick request as a body on a marketing-center path.
     */
    @PUT("marketing-center/mapActivity/map/goods")
    public Observable<PickMapGoodsInfoResult> toPickMapGoodsInfoResult(@Body PickMapGoodsInfoParam pickMapGoodsInfoParam);

    /**
     * Both the activity and the user are query pairs on a GET.
     */
    @GET("app-server/v1/activity/inviteMyCharts")
    public Observable<InviteChartsRecordResult> getInviteRankResult(@Query("activityId") String activityId, @Query("userId") String userId);

    /**
     * getShareRewardResult and getShareRewardResults are identical POSTs with query pairs only and
     * an empty body.
     */
    @POST("app-server/v1/activity/sharing")
    public Observable<ActivityShareInfo> getShareRewardResult(@Query("shareType") String shareType, @Query("userId") String userId);

    @POST("app-server/v1/activity/sharing")
    public Observable<ActivityShareInfo> getShareRewardResults(@Query("shareType") String shareType, @Query("userId") String userId);

    /**
     * The current record view puts the activity id in the path. The history call below omits it
     * and uses a fixed history segment.
     */
    @GET("marketing-center/invite/activity/record/{inviteActivityId}")
    public Observable<InviteActivityRecordResult> getCurrentInviteRecordResult(@Path("inviteActivityId") String inviteActivityId, @Query("userId") String userId, @Query("pageNum") String pageNum);

    @GET("marketing-center/invite/activity/record/history")
    public Observable<InviteActivityRecordResult> getHistoryInviteRecordResult(@Query("userId") String userId, @Query("pageNum") String pageNum);


    /**
     * The body type CreateMomentParam comes from the output model package but is serialized as the
     * request body.
     */
    @POST("app-server/v1/social/moments")
    public Observable<CountResult> toCreatMoment(@Body CreateMomentParam createMomentParam);

    /**
     * Paging one user's moments uses the user id as a path segment and pageNum as a query pair.
     */
    @GET("app-server/v1/social/moments/page/{userId}")
    public Observable<ComentListResult> toCheckUserMomentPage(@Path("userId") String userId, @Query("pageNum") String pageNum);

    /**
     * Both time bounds are plain strings sent as given, so their format is set by the caller. A
     * null bound is dropped from the query.
     */
    @GET("app-server/v1/social/moments/time")
    public Observable<ComentListResult> toGetComentListResult(@Query("userId") String userId, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * toAnser posts a CommitComment to moments/comment, while toReply posts the same body type
     * under a specific moment id.
     */
    @POST("app-server/v1/social/moments/comment")
    public Observable<ComentsResult> toAnser(@Body CommitComment commitComment);

    @POST("app-server/v1/social/moments/praise")
    Observable<ComentListResult> toPraise(@Body ToPariseParam toPariseParam);

    /**
     * Paging is requested by a POST body here, unlike the GET-based paging in
     * toCheckUserMomentPage.
     */
    @POST("app-server/v1/social/moments/page")
    Observable<ComentListResult> toComentListResultPage(@Body GetPageComentListResultParam getPageComentListResultParam);

    /**
     * This reads from the social-center prefix and decodes into ReminderInfo, the same type
     * getBusDetailResult uses.
     */
    @GET("social-center/moments/reminders/{userId}")
    public Observable<ReminderInfo> getMessHintResult(@Path("userId") String userId);

    /**
     * Both the moment id and the user id fill path segments; either being null stops the request
     * before it is sent.
     */
    @GET("social-center/moments/{momentsId}/{userId}")
    public Observable<CircleItem> getMessHintDetailResult(@Path("momentsId") String momentsId, @Path("userId") String userId);

    @GET("social-center/moments/content/{userId}")
    public Observable<MomentsReminderResult> getMessListResult(@Path("userId") String userId);

    /**
     * Unlike getMessListResult, the history variant adds a pageNum query pair.
     */
    @GET("social-center/moments/content/history/{userId}")
    public Observable<MomentsReminderResult> getNewHistoryMessListResult(@Path("userId") String userId, @Query("pageNum") String pageNum);

    /**
     * Deleting a moment and deleting a comment are separate DELETE paths, each keyed only by its
     * own id.
     */
    @DELETE("app-server/v1/social/moments/{momentsId}")
    public Observable<CountResult> deleteMoment(@Path("momentsId") String momentsId);

    @DELETE("app-server/v1/comment/delete/{commentId}")
    public Observable<CountResult> deleteComment(@Path("commentId") String commentId);

    @POST("app-server/v1/order/normal/flashsale")
    public Observable<CrNormalOrderResult> toGrapBuy(@Body CrNormalOrderParam crNormalOrderParam);

    @POST("app-server/v1/social/moments/{momentsId}/comment")
    Observable<ComentsResult> toReply(@Path("momentsId") String momentsId, @Body CommitComment commitComment);

    /**
     * The activity id and the coordinates are all query pairs for the map activity goods lookup.
     */
    @GET("app-server/v1/activity/map/goods")
    Observable<MapActivityGoodsInfoList> toGetMapActivityGoodsInfoList(@Query("mapActivityId") String mapActivityId, @Query("locationX") String locationX, @Query("locationY") String locationY);

    @GET("app-server/v1/activity/map/status")
    Observable<MapActivityInfo> toQueryMapActivity();

    @GET("app-server/v1/activity/defaultDocunment")
    Observable<DefaultDocumentResult> getDefaultDocumentResult(@Query("documentType") String documentType);

    /**
     * This reads stock from the user-center prefix, separate from the app-server warehouse calls
     * below.
     */
    @GET("user-center/warehouse/stock/{userId}")
    public Observable<StockInfoResult> getWarehouseDetailResult(@Path("userId") String userId);

    /**
     * The reply is declared as a bare Number, so the converter must decode the whole response body
     * as a numeric value rather than a wrapper object.
     */
    @POST("social-center/social/friends/request")
    public Observable<Number> getAddMoreContactResult(@Body FriendRequestParam param);

    /**
     * Blocking a friend is a PUT with PullBlackParam as the body.
     */
    @PUT("app-server/v1/social/friend/pull/black")
    Observable<CountResultObject> getBlockBlackFriendResult(@Body PullBlackParam pullBlackParam);

    @GET("app-server/v1/message/system/list/{userId}")
    Observable<SystemMessagesResult> toGetSystemMessage(@Path("userId") String userId, @Query("pageNum") String pageNum);

    /**
     * This shares its path and verb with toDeleteFriend and differs only in decoding into
     * CountResultObject.
     */
    @DELETE("app-server/v1/social/friend/relation/{relationId}")
    Observable<CountResultObject> getDeleteFriendResult(@Path("relationId") String relationId);

    /**
     * Several bar codes travel in one String under the barCodes key. Any joining of the codes
     * happens in the caller.
     */
    @GET("marketing-center/flashActivity/flashAct/cartGoods")
    public Observable<GoodsResultList> getCartGoodsStatusByBarCode(@Query("barCodes") String barCode);

    /**
     * This PUT has no body, so the present order id in the path is its whole input.
     */
    @PUT("app-server/v1/presentOrder/{ordPresentId}/receive")
    Observable<CountResult> toReceive(@Path("ordPresentId") String ordPresentId);


    /**
     * The coupon entity id is a path segment and the order total a query pair, both on a PUT with
     * an empty body.
     */
    @PUT("app-server/v1/order/coupon/{entityId}")
    public Observable<UsingCouponResult> toUsingCouponResult(@Path("entityId") String entityId, @Query("totalFee") String totalFee);

    @POST("app-server/v1/feedback/user")
    public Observable<CountResult> toGetUserFeedback(@Body FeedbackBody feedbackBody);

    /**
     * toGetKnowLedgeList and toGetKnowledgeListResult build identical requests. The user id is
     * sent under the key evaluationUser, while the hot list below uses userId.
     */
    @GET("app-server/v1/fruitknowledge/page")
    public Observable<KnowledgeListResult> toGetKnowLedgeList(@Query("evaluationUser") String userId, @Query("pageNum") String pageNum);

    @GET("app-server/v1/fruitknowledge/page")
    public Observable<KnowledgeListResult> toGetKnowledgeListResult(@Query("evaluationUser") String userId, @Query("pageNum") String pageNum);

    /**
     * The path keeps its trailing slash, so the ids travel only as query pairs on the
     * fruitknowledge/ root.
     */
    @GET("app-server/v1/fruitknowledge/")
    public Observable<KnowledgeResult> toGetKnowLedgeListDetail(@Query("userId") String userId, @Query("knowledgeId") String knowledgeId);

    @GET("app-server/v1/fruitknowledge/heat")
    public Observable<KnowledgeListResult> toGetHotKnowLedgeList(@Query("userId") String userId, @Query("pageNum") String pageNum);

    /**
     * The knowledge id selects the entry and KnowledgeBody carries the evaluation.
     */
    @PUT("app-server/v1/fruitknowledge/{knowledgeId}/evaluate")
    public Observable<KnowledgeResult> toKnowledgeLike(@Path("knowledgeId") String knowledgeId, @Body KnowledgeBody knowledgeBody);

    @GET("app-server/v1/activity/order/video")
    public Observable<BonusResult> toBonusResult(@Query("userId") String userId, @Query("orderId") String orderId);

    /**
     * The enum query value is converted through Retrofit's string conversion, by default its
     * toString(). A null orderType omits the pair.
     */
    @PUT("app-server/v1/cancle/pay/update/{orderId}")
    Observable<CountResult> toCancelOrderReturn(@Path("orderId") String orderId, @Query("orderType") OrderPreType orderType);


    /**
     * This DELETE of a pre-video order takes only the ordPreId path segment.
     */
    @DELETE("app-server/v1/order/pre/video/order/{ordPreId}")
    public Observable<CountResult> toDeleteOrder(@Path("ordPreId") String ordPreId);

    /**
     * Each pre-video order kind posts to its own path under order/pre/video. The sales, Xgs and
     * cust paths share the CreateCustomVideoParam body type.
     */
    @POST("app-server/v1/order/pre/video/search")
    public Observable<CountResult> toSearhOrder(@Body CreateMapVideoParam createMapVideoParam);

    @POST("app-server/v1/order/pre/video/sales")
    public Observable<CountResult> toFriendGuide(@Body CreateCustomVideoParam createCustomVideoParam);

    @POST("app-server/v1/order/pre/video/Xgs")
    public Observable<CountResult> toFriendXGS(@Body CreateCustomVideoParam createCustomVideoParam);

    /**
     * Store video orders use their own CreateStoreVideoParam body type.
     */
    @POST("app-server/v1/order/pre/video/store")
    public Observable<CountResult> toStoreOrder(@Body CreateStoreVideoParam createStoreVideoParam);

    @POST("app-server/v1/order/pre/video/cust")
    public Observable<CountResult> toCreateCustomVideo(@Body CreateCustomVideoParam createCustomVideoParam);

    /**
     * The order id is a path segment, and the reply is decoded as a single NormalOrderResult.
     */
    @GET("app-server/v1/order/normal/order/{orderId}")
    Observable<NormalOrderResult> toGetVideoNormalOrderList(@Path("orderId") String orderId);
    /**
     * The gift order is sent as SendFriendOrderGoodsListParam in the POST body.
     */
    @POST("app-server/v1/order/present")
    Observable<CountResult> toSendFruitToFriend(@Body SendFriendOrderGoodsListParam sendFriendOrderGoodsListParam);

    @GET("app-server/v1/order/coupons")
    Observable<OrderCouponsResult> toGetOrderCouponResult(@Query("userId") String userId, @Query("totalFee") String totalFee, @Query("storeId") String storeId);

    /**
     * The body comes first in the parameter list, but Retrofit binds each annotated parameter
     * independently of its position.
     */
    @POST("app-server/v1/activity/coupon/{couponId}/entity")
    Observable<CountResultObject> toGetCouponResult(@Body ReceiveCouponParam receiveCouponParam, @Path("couponId") String couponId);


    @GET("app-server/v1/activity/invite/receiveList")
    Observable<InviteReceiveRecordList> toInviteReceiveRecordList(@Query("userId") String userId);

    /**
     * The received gifts list uses mygift and the sent gifts list uses mypresent. Both decode into
     * MyPresentOrderList.
     */
    @GET("app-server/v1/presentOrder/mygift/{userId}")
    Observable<MyPresentOrderList> toGetMyReceivedPresentOrderList(@Path("userId") String userId);

    @GET("app-server/v1/presentOrder/mypresent/{userId}")
    Observable<MyPresentOrderList> toGetMyPresentOrderList(@Path("userId") String userId);

    /**
     * A single present order is fetched from the order-center prefix by ordPresentId in the query.
     */
    @GET("order-center/OrderCenter/PresentOrder/mypresent")
    Observable<MyPresentOrderResult> getMyPresentOrderResult(@Query("ordPresentId") String ordPresentId);

    @GET("app-server/v1/warehouse/goods")
    Observable<WareHouseListResult> toGetWareHouseListResult(@Query("userId") String userId);

    /**
     * This uses the same result type as the list above, narrowed by the goods id in the path plus
     * the userId query pair.
     */
    @GET("app-server/v1/warehouse/goods/{goodsId}")
    Observable<WareHouseListResult> toGetWareHouseListResultDetail(@Path("goodsId") String goodsId, @Query("userId") String userId);

    @GET("app-server/v1/warehouse/convert/{userId}")
    Observable<WareHouseConvertListResult> toGetWareHouseConvertListResult(@Path("userId") String userId);

    /**
     * This repeats toCheckFlashOder's request exactly.
     */
    @GET("app-server/v1/activity/flashOrder/getRecordCount")
    Observable<CountResult> toGetRecordCount(@Query("flashsaleId") String flashsaleId, @Query("userId") String userId);

    /**
     * Four query pairs are sent, including clientType; any that is null is left out of the URL.
     */
    @GET("app-server/v1/user/atlasUser")
    Observable<AtlasUserList> toGetMapNearFriend(@Query("userId")String userId,@Query("locationX")String locationX,@Query("locationY")String locationY,@Query("clientType")String clientType);


}
