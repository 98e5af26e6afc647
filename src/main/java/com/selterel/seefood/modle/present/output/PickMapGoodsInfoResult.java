/*
 * Carries one goods item picked from an activity map: the ids of the activity map, the map entry
 * and the goods, display data such as name, image and price, the picked amount with its base unit,
 * and whether the item is a gift and its gift text. Every value except the gift flag is a string
 * that the getters and setters pass through unchanged. The class adds Serializable on top of the
 * OutPutObject base.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.io.Serializable;

/**
 * Pick map goods info result
 */
public class PickMapGoodsInfoResult extends OutPutObject implements Serializable {
    /**
     * activityMapId
     */
    private String activityMapId=null;
    /**
     * goodsId
     */
    private String goodsId=null;
    /**
     * goodsImg
     */
    private String goodsImg=null;
    /**
     * goodsName
     */
    private String goodsName=null;
    /**
     * goodsPrice
     */
    private String goodsPrice=null;
    /**
     * mapGoodsId
     */
    private String mapGoodsId=null;
    /**
     * pickAmount
     */
    private String pickAmount=null;
    /**
     * 选取商品的base unit
     */
    private String baseUnit=null;

    /**
     * giftContent
     */
    private String giftContent;

    /**
     * 是否是赠品
     */
    private boolean  isGift;
    public String getActivityMapId() {
        return activityMapId;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    /**
     * giftContent has no initializer but still starts null, as every reference field does.
     */
    public String getGiftContent() {
        return giftContent;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getMapGoodsId() {
        return mapGoodsId;
    }

    /**
     * The picked amount is a string, so a value like "2" must be parsed by the caller and read
     * with baseUnit to know which unit it counts.
     */
    public String getPickAmount() {
        return pickAmount;
    }

    /**
     * The flag starts false, so an item is not a gift until setGift(true) is called; under
     * JavaBeans naming, isGift and setGift form a boolean property called gift.
     */
    public boolean isGift() {
        return isGift;
    }

    public void setActivityMapId(String activityMapId) {
        this.activityMapId = activityMapId;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setMapGoodsId(String mapGoodsId) {
        this.mapGoodsId = mapGoodsId;
    }

    public void setPickAmount(String pickAmount) {
        this.pickAmount = pickAmount;
    }

    @Override
    public String toString() {
        return "PickMapGoodsInfoParam{" +
                "activityMapId='" + activityMapId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", mapGoodsId='" + mapGoodsId + '\'' +
                ", pickAmount='" + pickAmount + '\'' +
                '}';
    }
}
