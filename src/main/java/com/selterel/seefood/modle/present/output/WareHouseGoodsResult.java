/*
 * Describes one goods entry in a warehouse listing. Nearly every value, count and price included,
 * is kept as a String, and only num is an int. WareHouseListResult holds a list of these together
 * with a total fee. The accessors store and return fields directly, and toString prints all
 * thirteen fields.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

public class WareHouseGoodsResult extends ParamObject {
    /**
     * The explicit null initializers match Java's default, so removing them changes nothing;
     * barcodeId already relies on that default.
     */
    private String baseUnit = null;
    /**
     * count and price are text, so any arithmetic on them needs parsing by the caller, and a
     * non-numeric value is not rejected here.
     */
    private String count = null;
    private String goodsId = null;
    private String goodsImage = null;
    private String goodsName = null;
    private String price = null;
    private String minUnit = null;
    private String smartImage = null;
    private String buyTime = null;
    /**
     * remainingTime is stored as given and is not derived from buyTime anywhere in this class.
     */
    private String remainingTime = null;
    private String presentMinUnit = null;
    private String barcodeId;
    /**
     * num is separate from the String count field and defaults to 0 when it is never set.
     */
    private int num = 0;

    public String getBaseUnit() {
        return baseUnit;
    }

    public String getCount() {
        return count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public String getSmartImage() {
        return smartImage;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    public void setSmartImage(String smartImage) {
        this.smartImage = smartImage;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getPresentMinUnit() {
        return presentMinUnit;
    }

    public void setPresentMinUnit(String presentMinUnit) {
        this.presentMinUnit = presentMinUnit;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        // Every String field is quoted, so an unset one shows as 'null' in quotes while num prints
        // bare.
        return "WareHouseGoodsResult{" +
                "baseUnit='" + baseUnit + '\'' +
                ", count='" + count + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", price='" + price + '\'' +
                ", minUnit='" + minUnit + '\'' +
                ", smartImage='" + smartImage + '\'' +
                ", buyTime='" + buyTime + '\'' +
                ", remainingTime='" + remainingTime + '\'' +
                ", presentMinUnit='" + presentMinUnit + '\'' +
                ", barcodeId='" + barcodeId + '\'' +
                ", num=" + num +
                '}';
    }
}
