/*
 * Carries one goods line as an OutPutObject. Fifteen fields are bound to fixed JSON keys through
 * Gson's SerializedName, and baseUnit is added with no annotation. Each field has a plain getter
 * and setter, and toString prints them all. Every value is held as a String, including counts,
 * prices and ids, so nothing here parses or checks numbers. Callers that do arithmetic must
 * convert the text and handle null or malformed values themselves.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

public class Goodslist extends OutPutObject {
    /**
     * Each SerializedName fixes the JSON key, so a Java field can be renamed without changing the
     * wire name. Changing the annotation string changes the key.
     */
    @SerializedName("amount")
    private String amount = null;

    @SerializedName("barcodeCode")
    private String barcodeCode = null;

    @SerializedName("barcodeId")
    private String barcodeId = null;

    @SerializedName("comboGoodsId")
    private String comboGoodsId = null;

    @SerializedName("custComboId")
    private String custComboId = null;

    /**
     * goodsCount and amount are text, not numbers. A value such as "2" must be parsed by the
     * caller, and a key absent from the input leaves the field null.
     */
    @SerializedName("goodsCount")
    private String goodsCount = null;

    @SerializedName("goodsId")
    private String goodsId = null;

    @SerializedName("goodsImage")
    private String goodsImage = null;

    @SerializedName("goodsName")
    private String goodsName = null;

    /**
     * goodsPrice is kept as a plain string, so no rounding or decimal formatting happens in this
     * class.
     */
    @SerializedName("goodsPrice")
    private String goodsPrice = null;

    @SerializedName("goodsStandard")
    private String goodsStandard = null;

    @SerializedName("goodsUnit")
    private String goodsUnit = null;

    @SerializedName("hdSkuid")
    private String hdSkuid = null;

    @SerializedName("sysComboId")
    private String sysComboId = null;

    @SerializedName("videoUrl")
    private String videoUrl = null;
    /**
     * baseUnit has no SerializedName, so Gson maps it under its field naming policy, which by
     * default uses the name baseUnit. Unlike the others it has no explicit null initializer, but
     * as an object field it starts null all the same.
     */
    private String baseUnit;

    /**
     * Getters return the stored reference with no defaulting, so any field never set or absent
     * from the input comes back null.
     */
    public String getAmount() {
        return amount;
    }

    public String getBarcodeCode() {
        return barcodeCode;
    }

    public String  getBarcodeId() {
        return barcodeId;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public String getComboGoodsId() {
        return comboGoodsId;
    }

    public String getCustComboId() {
        return custComboId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsStandard() {
        return goodsStandard;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getHdSkuid() {
        return hdSkuid;
    }

    public String getSysComboId() {
        return sysComboId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Setters store the argument as given and accept null or empty strings without checks.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBarcodeCode(String barcodeCode) {
        this.barcodeCode = barcodeCode;
    }

    public void setBarcodeId(String barcodeId) {
        this.barcodeId = barcodeId;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public void setComboGoodsId(String comboGoodsId) {
        this.comboGoodsId = comboGoodsId;
    }

    public void setCustComboId(String custComboId) {
        this.custComboId = custComboId;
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsStandard(String goodsStandard) {
        this.goodsStandard = goodsStandard;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setHdSkuid(String hdSkuid) {
        this.hdSkuid = hdSkuid;
    }

    public void setSysComboId(String sysComboId) {
        this.sysComboId = sysComboId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Builds a debug string listing all sixteen fields in declaration order, with baseUnit
        // last. Each value is wrapped in single quotes, so a null shows as 'null' and an empty
        // string as ''.
        return "Goodslist{" +
                "amount='" + amount + '\'' +
                ", barcodeCode='" + barcodeCode + '\'' +
                ", barcodeId='" + barcodeId + '\'' +
                ", comboGoodsId='" + comboGoodsId + '\'' +
                ", custComboId='" + custComboId + '\'' +
                ", goodsCount='" + goodsCount + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsStandard='" + goodsStandard + '\'' +
                ", goodsUnit='" + goodsUnit + '\'' +
                ", hdSkuid='" + hdSkuid + '\'' +
                ", sysComboId='" + sysComboId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", baseUnit='" + baseUnit + '\'' +
                '}';
    }
}
