/*
 * Carries one goods entry placed on an activity map: its identifiers, image, position, stock
 * counts and price, all as String values set and read without conversion. It extends OutPutObject
 * and adds only accessors and a toString that prints all ten of its own fields.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

public class MapActivityGoodsInfo extends OutPutObject {

    /**
     * No field has an initializer, so each reads back as null until its setter is called.
     */
    private String activityMapId;
    private String allAmount;
    private String goodsId;
    private String goodsImg;
    /**
     * Latitude and longitude are kept as text, so a caller plotting the point must parse both and
     * handle null or non-numeric values itself.
     */
    private String goodsLat;
    private String goodsLng;
    private String mapGoodsId;
    /**
     * remainAmount and allAmount are independent strings; nothing here checks that the remainder
     * stays within the total.
     */
    private String remainAmount;
    private String unitPrice;
    private String detailGoodsId;

    public String getActivityMapId() {
        return activityMapId;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public String getDetailGoodsId() {
        return detailGoodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsLat() {
        return goodsLat;
    }

    public String getGoodsLng() {
        return goodsLng;
    }

    public String getMapGoodsId() {
        return mapGoodsId;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setActivityMapId(String activityMapId) {
        this.activityMapId = activityMapId;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public void setDetailGoodsId(String detailGoodsId) {
        this.detailGoodsId = detailGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsLat(String goodsLat) {
        this.goodsLat = goodsLat;
    }

    public void setGoodsLng(String goodsLng) {
        this.goodsLng = goodsLng;
    }

    public void setMapGoodsId(String mapGoodsId) {
        this.mapGoodsId = mapGoodsId;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null coordinate prints as goodsLat='null'.
        return "MapActivityGoodsInfo{" +
                "activityMapId='" + activityMapId + '\'' +
                ", allAmount='" + allAmount + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", goodsLat='" + goodsLat + '\'' +
                ", goodsLng='" + goodsLng + '\'' +
                ", mapGoodsId='" + mapGoodsId + '\'' +
                ", remainAmount='" + remainAmount + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", detailGoodsId='" + detailGoodsId + '\'' +
                '}';
    }
}
