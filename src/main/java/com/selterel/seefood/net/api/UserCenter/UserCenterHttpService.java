/*
 * Declares the Retrofit endpoints of the user-center service: verification codes, WeChat
 * identification and binding, login and payment passwords, profile and permission updates,
 * balance, location reports and warehouse goods and exchanges. Each method maps one HTTP verb and
 * relative path, putting its arguments into the query string, a path segment or a JSON body, and
 * returns an rx Observable of the decoded result type. UserCenterHttpUtils turns the interface
 * into a live implementation with Retrofit.create and wraps each method in a static helper that
 * subscribes for the caller.
 */
package com.selterel.seefood.net.api.UserCenter;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation at run time, and each call returns a cold Observable: no
 * request goes out until something subscribes, and subscribing twice sends the request twice.
 */
public interface UserCenterHttpService {
    /**
     * The paths are joined at compile time and have no leading slash, so Retrofit resolves them
     * relative to the base URL: a base ending in a slash gets user-center/user/verifycode appended
     * after its own path, while a leading slash would replace that path.
     */
    String UserCenter = "user-center";

    @GET(UserCenter + "/user/verifycode")
    Observable<VerifycodeBean> getVerifycode(@Query("userMobile") String userMobile, @Query("verifyType") String verifyType);

    /**
     * Adds the tag as a third query value, e.g. mobile m, type t and tag w give
     * ?userMobile=m&verifyType=t&wechatRegisterTag=w.
     */
    @GET(UserCenter + "/user/verifycode")
    Observable<VerifycodeBean> getVerifycode(@Query("userMobile") String userMobile, @Query("verifyType") String verifyType, @Query("wechatRegisterTag") String wechatRegisterTag);

    //post 完善资料
    @POST(UserCenter + "/user/info/perfect")
    Observable<CountResultObject> toGetPerfectCountResult(@Body UserInfoParam registBean);

    //微信识别
    @GET(UserCenter + "/wechat/wechatidentify")
    Observable<WxRegistUser> wechatIdentify(@Query("code") String Code, @Query("ukey") String ukey);

    //绑定微信
    @GET(UserCenter + "/wechat/boundwechat")
    Observable<WxRegistUser> wechatIdentifyMeFrament(@Query("userIdStr") String Code, @Query("code") String ukey);


    //微信绑定
    @POST(UserCenter + "/wechat/bounduserinfo")
    Observable<WxUserInfoBean> bounduserinfo(@Body WxRegistParam registBean);

    //是否设置密码
    @GET(UserCenter + "/wechat/issetpassword")
    Observable<WxUserInfoBean> issetpassword(@Query("userIdStr") String userIdStr);

    //解绑设备
    @POST(UserCenter + "/user/unBandingDevice")
    Observable<CountResultObject> unBandingDevice(@Query("userId") String userId, @Query("ukey") String ukey);


    //是否绑定微信
    @GET(UserCenter + "/wechat/isboundwechat")
    Observable<WxUserInfoBean> isboundwechat(@Query("userIdStr") String userIdStr);

    //用户信息
    @GET(UserCenter + "/user/info/{userId}")
    Observable<UserRegResult> getUserInfoResult(@Path("userId") String userId);

    //登录密码设置状况
    @GET(UserCenter + "/user/login/password")
    Observable<CountResult> getPwdSecurityHintResult(@Query("userId") String userId);

    /**
     * Here userId travels as a query parameter, while the expiry calls below put it in the path;
     * Retrofit URL-encodes both kinds.
     */
    @GET(UserCenter + "/warehouse/detail")
    Observable<StockInfoResult> getWarehouseDetailResult(@Query("userId") String userId);

    @GET(UserCenter + "/warehouse/expiry/{userId}")
    Observable<MessageResult> getIsExchange(@Path("userId") String userId);

    //修改密码
    @PUT(UserCenter + "/user/password")
    Observable<FixPasswordBean> toFixPassWord(@Body RegistBean registBean);

    //修改支付密码
    @PUT(UserCenter + "/user/modify/payment/password")
    Observable<CountEmptyResult> toFixPayPassWord(@Body RegistBean registBean);

    //修改用户信息
    @PUT(UserCenter + "/user/update")
    Observable<UserInfoBean> toFixPerssonMessage(@Body EditUeserBean registBean);

    /**
     * The body is turned into JSON by the Gson converter registered in UserCenterHttpUtils, and
     * the reply decodes into the same UserInfoBean as the profile update above.
     */
    @PUT(UserCenter + "/user/permission")
    Observable<UserInfoBean> toFixPermission(@Body FixPermissionParam registBean);

    //查询是否有支付密码
    @GET(UserCenter + "/user/exist/payment/password")
    Observable<CountResult> toIfSetPayPassword(@Query("userId") String userId);

    //校验验证码
    @GET(UserCenter + "/user/verify")
    Observable<CountResult> toIfVerifyCorrect(@Query("userMobile") String userMobile, @Query("verifyCode") String verifyCode);


    //查询余额
    @GET(UserCenter + "/commonuser/findCurrency/{userId}")
    Observable<CountResult> toGetCurrency(@Path("userId") String userId);

    /**
     * POSTs the location object as the JSON body; the reply is read as a CountResult like the
     * other status checks.
     */
    @POST(UserCenter + "/user/nowLocation")
    Observable<CountResult> toSendMyLocation(@Body SendMyLoctionParam sendMyLoctionParam);

    @GET(UserCenter + "/warehouse/convert/{userId}")
    Observable<WareHouseConvertListResult> toGetWareHouseConvertListResult(@Path("userId") String userId);

    @GET(UserCenter + "/warehouse/goods")
    Observable<WareHouseListResult> toGetWareHouseListResult(@Query("userId") String userId);


    /**
     * Mixes a path segment with a query value: goodsId 7 and userId 42 request
     * user-center/warehouse/goods/7?userId=42.
     */
    @GET(UserCenter + "/warehouse/goods/{goodsId}")
    Observable<WareHouseListResult> toGetWareHouseListResultDetail(@Path("goodsId") String goodsId, @Query("userId") String userId);


    /**
     * Paged list under the expiry path; pageNum is sent as text, so userId 42 and pageNum 2 give
     * user-center/warehouse/expiry/42/goods?pageNum=2.
     */
    @GET(UserCenter + "/warehouse/expiry/{userId}/goods")
    Observable<WareHouseConvertListResult> getExchangeList(@Path("userId") String userId, @Query("pageNum") String pageNum);

    //仓库兑换
    @POST(UserCenter + "/warehouse/converting/goods")
    Observable<ConvertOverdueGoodsResult> getWarseExchange(@Query("overdueIds") String overdueIds);

    //即时通讯接口
    @PUT(UserCenter + "/user/im/password/{user_id}")
    Observable<Void> fixImPassword(@Path("user_id") String user_id);
}
