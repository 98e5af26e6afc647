/*
 * Describes one goods line of an order, as held in NormalOrderResult's orderGoods list: ids,
 * barcode, name, image, video link, unit, standard, count, weight and prices. Every value,
 * including those the annotations document as Long, Integer or double, is kept as a String, so
 * nothing is parsed or range-checked. Access is through plain getters and setters, except
 * isSelect, which is a public field. toString prints only the String fields.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.EqualsAndHashCode.EqualsAndHashCode;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class OrderGoods extends ParamObject {
    /**
     * Documented as a double weight but stored as text, so a value such as 1.5 stays the string
     * 1.5 with no rounding or conversion.
     */
    @ApiModelProperty(dataType = "double", notes = "商品重量")
    private String amount;
    @ApiModelProperty(dataType = "String", notes = "商品条码")
    private String barcodeCode;
    @ApiModelProperty(dataType = "Long", notes = "商品规格id")
    private String barcodeId;
    /**
     * Has no annotation, unlike its neighbours, but has the same plain getter and setter pair.
     */
    private String baseUnit;
    /**
     * Holds either a count or a weight in one text field, and nothing here tells the two apart.
     */
    @ApiModelProperty(dataType = "double", notes = "商品数量/重量")
    private String goodsCount;
    @ApiModelProperty(dataType = "Long", notes = "商品id")
    private String goodsId;
    @ApiModelProperty(dataType = "String", notes = "商品主图")
    private String goodsImage;
    @ApiModelProperty(dataType = "String", notes = "商品名称")
    private String goodsName;
    /**
     * Documented as Integer but held as a String, as unitPrice is. The class neither relates the
     * two prices nor computes one from the other.
     */
    @ApiModelProperty(dataType = "Integer", notes = "商品价格")
    private String goodsPrice;
    @ApiModelProperty(dataType = "String", notes = "商品规格")
    private String goodsStandard;
    @ApiModelProperty(dataType = "String", notes = "计量单位")
    private String goodsUnit;
    @ApiModelProperty(dataType = "String", notes = "海鼎skuid")
    private String hdSkuid;
    /**
     * A public field with no getter or setter, read and written directly. It is false until
     * assigned and is left out of toString.
     */
    public boolean isSelect;
    /**
     * Printed first by toString, ahead of goodsId, although it is declared later.
     */
    @ApiModelProperty(dataType = "Long", notes = "订单商品id")
    private String ordProductId;
    @ApiModelProperty(dataType = "Integer", notes = "单位商品价格")
    private String unitPrice;
    @ApiModelProperty(dataType = "String", notes = "商品介绍视频地址")
    private String videoUrl;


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

    public String getOrdProductId() {
        return ordProductId;
    }

    public String getUnitPrice() {
        return unitPrice;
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

    public void setOrdProductId(String ordProductId) {
        this.ordProductId = ordProductId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Written out by hand. It lists the fields in an order different from their declaration order,
     * puts each String in single quotes, shows null as null and omits isSelect.
     */
    @Override
    public String toString() {
        return "OrderGoods{" +
                "ordProductId='" + ordProductId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", barcodeId='" + barcodeId + '\'' +
                ", amount='" + amount + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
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
}
