/*
 * Describes one flash-sale item for output: activity and sale ids, goods details, original and
 * sale price, per-user limit, purchase and want counts, the sale window and the server's current
 * time. Every value, numeric ones included, is a String set and returned unchanged, so counts,
 * prices, flags and times must be parsed by whoever compares or computes with them. Relations
 * between fields, such as buyCount against goodsCount or startTime against endTime, are not
 * enforced here and must be kept by the code that fills the object.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Field initialisers set every value to null, matching the default, so an unset field reads as
 * null from its getter and as 'null' in toString.
 */
public class FlashGoodsResult extends OutPutObject {
    /**
     * 活动表ID
     */
    private String activityId = null;
    /**
     * 商品海报图
     */
    private String barcodeId = null;
    /**
     * 商品的单位，例如公斤、个、箱
     */
    private String baseUnit = null;
    /**
     * 单个用户限购数量
     */
    private String buyAmount = null;
    /**
     * 抢购记录,已抢到多少份
     */
    private String buyCount = null;
    /**
     * 	秒杀活动的结束时间
     */
    private String endTime = null;
    /**
     * 秒杀表ID
     */
    private String flashsaleId = null;
    /**
     * 商品总数量
     */
    private String goodsCount = null;
    /**
     * 商品表ID
     */
    private String goodsId = null;
    /**
     * 商品主图
     */
    private String goodsImage = null;
    /**
     * 是否限购，0代表无限制，1代表有限制
     */
    private String goodsLimit = null;
    /**
     * 商品名称，例如牛肉，哈密瓜
     */
    private String goodsName = null;
    /**
     * 商品的原价
     */
    private String goodsPrice = null;
    /**
     * 商品的的规格单位，例如XX公斤，XX个
     */
    private String goodsUnit = null;
    /**
     * 是否想要，0代表无列表，1代表有列表
     */
    private String ifWant = null;
    /**
     * 服务器当前时间(时间戳:秒)
     */
    private String nowTime = null;
    /**
     * 秒杀价格
     */
    private String salePrice = null;
    /**
     * 秒杀活动的开始时间
     */
    private String startTime = null;
    /**
     * 想要数量
     */
    private String wantCount = null;

    public String getActivityId() {
        return activityId;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    /**
     * Text comparison misleads for counts: "10".compareTo("9") is negative, ranking ten below
     * nine; parse with Integer.parseInt before comparing with goodsCount, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public String getBuyCount() {
        return buyCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFlashsaleId() {
        return flashsaleId;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    /**
     * Returns the flag text, "0" or "1" per the field note; test it as "1".equals(getGoodsLimit())
     * so a null flag yields false instead of throwing.
     */
    public String getGoodsLimit() {
        return goodsLimit;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getIfWant() {
        return ifWant;
    }

    /**
     * Seconds per the field note; multiply by 1000 before comparing with System.currentTimeMillis,
     * so "60" becomes 60000 milliseconds.
     */
    public String getNowTime() {
        return nowTime;
    }

    /**
     * Like goodsPrice this is text; a discount of goodsPrice minus salePrice needs both parsed,
     * for instance with new BigDecimal, which keeps amounts such as 12.50 exact.
     */
    public String getSalePrice() {
        return salePrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getWantCount() {
        return wantCount;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlashsaleId(String flashsaleId) {
        this.flashsaleId = flashsaleId;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsLimit(String goodsLimit) {
        this.goodsLimit = goodsLimit;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setIfWant(String ifWant) {
        this.ifWant = ifWant;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWantCount(String wantCount) {
        this.wantCount = wantCount;
    }

    @Override
    public String toString() {
        // Prints all nineteen fields in declaration order, each in single quotes, so an unset
        // field appears as, for example, nowTime='null'.
        return "FlashGoodsResult{" +
                "activityId='" + activityId + '\'' +
                ", barcodeId='" + barcodeId + '\'' +
                ", baseUnit='" + baseUnit + '\'' +
                ", buyAmount='" + buyAmount + '\'' +
                ", buyCount='" + buyCount + '\'' +
                ", endTime='" + endTime + '\'' +
                ", flashsaleId='" + flashsaleId + '\'' +
                ", goodsCount='" + goodsCount + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsLimit='" + goodsLimit + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsUnit='" + goodsUnit + '\'' +
                ", ifWant='" + ifWant + '\'' +
                ", nowTime='" + nowTime + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", startTime='" + startTime + '\'' +
                ", wantCount='" + wantCount + '\'' +
                '}';
    }
}
