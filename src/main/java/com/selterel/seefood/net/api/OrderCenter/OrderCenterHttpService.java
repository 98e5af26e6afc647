/*
 * Declares the order-center endpoints as a Retrofit interface. They cover server time; creating,
 * cancelling, viewing and listing normal orders; creating an order from the warehouse; sent and
 * received present orders; receiving a present; paying by balance; and returning goods. Every
 * method returns an Observable that sends no request until it is subscribed.
 * OrderCenterHttpUtils.setSubscribe does that subscribing, with the network work on the io
 * scheduler.
 */
package com.selterel.seefood.net.api.OrderCenter;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderCenterHttpService {

    /**
     * The prefix is relative with no leading slash, so paths resolve under the base URL's path.
     * For example, cancelling order 42 requests base + "order-center/order/cancel?orderId=42".
     */
    String OrderCenter = "order-center";

    /**
     * 获取现在的日期
     * @return
     */
    @GET(OrderCenter+"/order/now")
    Observable<CountResult> getSysTime();

    /**
     * 点击生成支付中的订单
     * @param crNormalOrderParam
     * @return
     */
    @POST(OrderCenter+"/order/normal")
    Observable<NormalOrderResult> toCreateNormalOrder(@Body CrNormalOrderParam crNormalOrderParam);

    /**
     * 取消订单
     * @param orderId
     * @return
     */
    @PUT(OrderCenter+"/order/cancel")
    Observable<CountResultObject> toGetCountResult(@Query("orderId") String orderId);

    /**
     * 获得订单详情
     * @param orderId
     * @return
     */
    @GET(OrderCenter+"/order/detail/{orderId}")
    Observable<NormalOrderResult> toGetVideoNormalOrderList(@Path("orderId") String orderId);

    /**
     * 从仓库生成订单
     * @param crPickNormalOrderParam
     * @return
     */
    @POST(OrderCenter+"/order/normal/warehourse")
    Observable<NormalOrderResult> toPayOrderRepertroy(@Body CrPickNormalOrderParam crPickNormalOrderParam);

    /**
     * 获得全部的商品订单
     * @param orderCenter
     * @return
     */
    @GET(OrderCenter+"/order/normal/user/{userId}")
    Observable<NormalOrderList> toGetNormalOrderResult(@Path("userId") String orderCenter);

    /**
     * 获取礼物订单详情
     * @param shareOrderId
     * @return
     */
    @GET(OrderCenter+"/present/detial")
    Observable<MyPresentOrderResult> getMyPresentOrderResult(@Query("presentId") String shareOrderId,
                                                             @Query("userId")String userId,
                                                             @Query("sourceType")String sourceType);

    /**
     * 根据用户id获得用户送出的订单列表
     * @param sateNum
     * @return
     */
    @GET(OrderCenter+"/present/mypresent/{userId}")
    Observable<MyPresentOrderList> toGetMyPresentOrderList(@Path("userId") String sateNum);

    /**
     * 根据用户id得到用户收到的订单列表
     * @param userId
     * @return
     */
    @GET(OrderCenter+"/present/mygift/{userId}")
    Observable<MyPresentOrderList> toGetMyReceivedPresentOrderList(@Path("userId") String userId);


    /**
     * 根据id点开 领取礼物
     * @param activityId
     * @return
     */
    @PUT(OrderCenter+"/present/receive/{ordPresentId}")
    Observable<CountResult> toReceive(@Path("ordPresentId") String activityId);

    /**
     * 生成礼物订单
     * @param sendFriendOrderGoodsListParam
     * @return
     */
    @POST(OrderCenter+"/present/create")
    Observable<CountResult> toSendFruitToFriend(@Body SendFriendOrderGoodsListParam sendFriendOrderGoodsListParam);

    /**
     * Looks up a present order by its id in the path alone. getMyPresentOrderResult instead also
     * sends userId and sourceType as query values, though both parse into MyPresentOrderResult.
     */
    @GET(OrderCenter+"/present/wechat/gift/{presentOrderId}")
    Observable<MyPresentOrderResult> toSendFruitToFrienddetail(@Path("presentOrderId") String presentOrderId);

    /**
     * 使用余额进行支付
     * @param balancePayParam
     * @return
     */
    @POST(OrderCenter+"/order/normal/pay/balance")
    Observable<CountResult> toXGBPay(@Body BalancePayParam balancePayParam);

    /**
     * 退货
     * @param normalOderParam
     * @return
     */
    @PUT(OrderCenter+"/order/normal/return")
    Observable<CountResult> toReturnNormalOrder(@Body ReturnOderParam normalOderParam);


}
