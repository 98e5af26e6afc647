/*
 * Carries one goods line with its combo, barcode, quantity, price, media and unit values, all held
 * as strings. The class only stores and returns what its setters receive, and toString renders
 * every field. Nothing is converted or checked, so callers parse any numeric value themselves.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

public class GoodsInfoResult extends OutPutObject {
    /**
     * Several annotations give a numeric dataType while the field is a String, so the documented
     * type and the Java type differ and numeric use needs parsing.
     */
    @ApiModelProperty(dataType = "Long", notes = "套餐商品id")
    private String comboGoodsId;

    @ApiModelProperty(dataType = "Long", notes = "套餐id")
    private String sysComboId;

    @ApiModelProperty(dataType = "Long", notes = "商品id")
    private String goodsId;

    @ApiModelProperty(dataType = "Long", notes = "条码id")
    private String barcodeId;

    /**
     * Held as text. The separate goodsCount field is never related to this one here, so whichever
     * one a caller reads must have been set explicitly.
     */
    @ApiModelProperty(dataType = "Double", notes = "商品数量")
    private String amount;

    @ApiModelProperty(dataType = "String", notes = "商品条码")
    private String barcodeCode;

    /* 规格 */
    @ApiModelProperty(dataType = "String", notes = "商品规格")
    private String goodsStandard;

    public String getAmount() {
        return amount;
    }

    public String getBarcodeCode() {
        return barcodeCode;
    }

    public String getBarcodeId() {
        return barcodeId;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public String getComboGoodsId() {
        return comboGoodsId;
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

    /**
     * Prints all fifteen fields, each string in single quotes, so a null goodsId shows as
     * goodsId='null' and cannot be told apart from the literal string "null".
     */
    @Override
    public String toString() {
        return "GoodsInfoResult{" +
                "comboGoodsId='" + comboGoodsId + '\'' +
                ", sysComboId='" + sysComboId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", barcodeId='" + barcodeId + '\'' +
                ", amount='" + amount + '\'' +
                ", barcodeCode='" + barcodeCode + '\'' +
                ", goodsStandard='" + goodsStandard + '\'' +
                ", goodsCount='" + goodsCount + '\'' +
                ", goodsUnit='" + goodsUnit + '\'' +
                ", hdSkuid='" + hdSkuid + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", baseUnit='" + baseUnit + '\'' +
                '}';
    }

    /**
     * Declared after the methods; field order has no effect on the accessors, which reach these
     * fields like any other.
     */
    @ApiModelProperty(dataType = "String", notes = "海鼎skuid")
    private String hdSkuid;

    @ApiModelProperty(dataType = "double", notes = "商品数量/重量")
    private String goodsCount;

    @ApiModelProperty(dataType = "String", notes = "计量单位")
    private String goodsUnit;

    /**
     * The price is a string even though it is documented as Integer, so as text "100" sorts before
     * "99"; parse it before ordering or summing.
     */
    @ApiModelProperty(dataType = "Integer", notes = "商品价格")
    private String goodsPrice;

    @ApiModelProperty(dataType = "String", notes = "商品名字")
    private String goodsName;

    @ApiModelProperty(dataType = "String", notes = "商品图片")
    private String goodsImage;

    @ApiModelProperty(dataType = "String", notes = "商品介绍视频地址")
    private String videoUrl;

    /**
     * The only field without an ApiModelProperty annotation; the accessors and toString still
     * include it.
     */
    private String baseUnit;
}
