/*
 * Declares the Retrofit endpoints of the provider center: listing all stops, a vehicle's location
 * by device code, a user's customer-service contact, the next store for given coordinates, and
 * updating a customer-service chat time. Every method returns an RxJava Observable whose GET is
 * sent only when subscribed; ProviderCenterHttpUtils creates the implementation.
 */
package com.selterel.seefood.net.api.ProviderCenter;

import com.selterel.seefood.modle.ReminderInfo;
import com.selterel.seefood.modle.present.output.BusResult;
import com.selterel.seefood.modle.present.output.CustomerServiceResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Query parameters are appended as ?locationX=…&locationY=…, and Retrofit leaves out any query
 * parameter whose value is null.
 */
public interface ProviderCenterHttpService {
    /**
     * Prefix with no leading slash, so each path below resolves under the base URL's path.
     */
    public static final String provider_center="provider-center";

    /**
     * 获取所有停靠点
     * @return
     */
    @GET(provider_center + "/bus/list")
    Observable<BusResult> getAllBusListResult();

    /**
     * 获取车辆位置信息
     * @param deviceCode
     * @return
     */
    @GET(provider_center + "/bus/{deviceCode}/location")
    Observable<ReminderInfo> getBusDetailResult(@Path("deviceCode") String deviceCode);


    /**
     * 获取客服信息
     * @param userId
     * @return
     */
    @GET(provider_center + "/customerService/get/{userId}")
    Observable<CustomerServiceResult> getCustomerService(@Path("userId") String userId);

    /**
     * 获取下一个停靠点
     * @return
     */
    @GET(provider_center + "/storeManager/storeInfo")
    Observable<StoreInfoResult> toGetNextStoreInfo(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * 更新客服最后的沟通时间
     * @param imId
     * @param userImId
     * @return
     */
    @GET(provider_center + "/customerService/updateLastChatTime/{imId}/{userImId}")
    Observable<Void> updateCustomerService(@Path("imId") String imId, @Path("userImId") String userImId);
}
