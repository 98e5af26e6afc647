/*
 * Declares the goods service endpoints as Retrofit methods that return RxJava Observables;
 * GoodsCenterHttpUtils builds the implementation from this interface and wraps each call with
 * thread scheduling. Every path is relative and begins with the GoodsCenter prefix, so it is
 * resolved against the base URL set on that Retrofit instance. Path parameters fill the braces in
 * the URL, and Query parameters are appended as query-string pairs.
 */
package com.selterel.seefood.net.api.GoodsCenter;

import com.selterel.seefood.modle.present.output.GoodsByKeyword;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.GoodsShareClassificationList;
import com.selterel.seefood.modle.present.output.HotKeyWordsList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime, and each method returns a cold Observable, so
 * no request is sent until something subscribes.
 */
public interface GoodsCenterHttpService {


    /**
     * Shared path prefix joined into every annotation; it must stay a compile-time constant
     * because annotation values accept only constants.
     */
    String GoodsCenter = "goods-center";


    /**
     * 获取扫码信息
     */
    @GET(GoodsCenter + "/goods/standard/{barcodeId}")
    Observable<GoodsResult> getGoodsResult(@Path("barcodeId") String barcodeId);

    /**
     * 获取热门关键字
     */
    @GET(GoodsCenter + "/goods/keywords/hot")
    Observable<HotKeyWordsList> toGetHotKeyWords();

    /**
     * 获取搜索关键字
     *
     * @param keyword 关键字（汉字，数字）
     */
    @GET(GoodsCenter + "/goods/keywords")
    Observable<HotKeyWordsList> toGetSearchGoodsList(@Query("keyword") String keyword);

    /**
     * 获取搜索商品
     *
     * @param keyword 关键字（汉字，数字）
     */
    @GET(GoodsCenter + "/goods/search/keyword")
    Observable<GoodsByKeyword> toGetSearchGoods(@Query("keyword") String keyword, @Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * 获取商品类别
     */
    @GET(GoodsCenter + "/goods/classification/list")
    Observable<GoodsShareClassificationList> toGetGoodsShareClassificationList();

    /**
     * 获取商品列表
     */
    @GET(GoodsCenter + "/goods/classification/{classificationId}/list")
    Observable<GoodsResultList> toGetGoodsClassList(@Path("classificationId") String classificationId, @Query("storeCode") String storeCode);

    /**
     * 获取商品列表
     */
    @GET(GoodsCenter + "/goods/list")
    Observable<GoodsResultList> toGetShopList();

    /**
     * 获取商品列表
     */
    @GET(GoodsCenter + "/goods/list")
    Observable<GoodsResultList> toGetShopLists();

    /**
     * 周围商品
     */
    @GET(GoodsCenter + "/goods/show")
    Observable<GoodsResultList> toGetMapGoodsResultList(@Query("locationX") String locationX, @Query("locationY") String locationY);

    /**
     * 为您推荐
     */
    @GET(GoodsCenter + "/goods/recommend/list")
    Observable<GoodsResultList> toGetRecommendation();


}
