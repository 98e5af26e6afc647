/*
 * Carries one goods entry with store, barcode, price, media, location, flash-sale timing,
 * purchase-limit and want-count values. Setters store what they receive and getters return it
 * unchanged. No field is derived from another, but the share type is reachable through two
 * accessor pairs over one field. Most values are strings. amount, number, userLimit and saleStatus
 * are primitives, and goodsLat and goodsLng are boxed Doubles, which decides how a missing value
 * shows up.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.ToString;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.MomentShareType;

/**
 * These annotations come from the project's own annotion package; all accessors and toString are
 * written out explicitly in the class body.
 */
@ApiModel
@Data
@ToString
public class GoodsResult extends ParamObject {
    @ApiModelProperty(dataType = "String", notes = "商品名字")
    private String goodsName;

    @ApiModelProperty(dataType = "String", notes = "商品图片")
    private String goodsImage;

    @ApiModelProperty(dataType = "String", notes = "视频url")
    private String videoUrl;

    /**
     * Documented as Long but stored as a String, so as text "12" sorts before "9".
     */
    @ApiModelProperty(dataType = "Long", notes = "条码id")
    private String barcodeId;

    @ApiModelProperty(dataType = "String", notes = "商品条码")
    private String barcodeCode;

    public String getActivityId() {
        return activityId;
    }

    /**
     * amount is a primitive double, so an unset value reads 0.0 and cannot be told from a real
     * zero; goodsLat and goodsLng are boxed and read null when unset.
     */
    public double getAmount() {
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

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    /**
     * count is separate from goodsCount, buyCount and buyAmount; each is set on its own and none
     * is derived from another here.
     */
    public String getCount() {
        return count;
    }

    /**
     * startTime, endTime and nowTime are all plain strings that are never parsed here, so
     * comparing them needs parsing first.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getFlashsaleId() {
        return flashsaleId;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    /**
     * Boxed Double, so unboxing a null into a double throws NullPointerException; check for null
     * first.
     */
    public Double getGoodsLat() {
        return goodsLat;
    }

    public String getGoodsLimit() {
        return goodsLimit;
    }

    public Double getGoodsLng() {
        return goodsLng;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * goodsPrice and salePrice are both kept as text; this class never compares or computes with
     * them.
     */
    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsRank() {
        return goodsRank;
    }

    public String getGoodsResultJson() {
        return goodsResultJson;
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

    /**
     * ifWant and isRecommend are strings, not booleans, so checks must compare against the stored
     * text and treat null as unset.
     */
    public String getIfWant() {
        return ifWant;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public String getMinUnit() {
        return minUnit;
    }

    /**
     * Returns the same type field as getType; the two getters and the two setters are
     * interchangeable, so a value set through setType is read back here too.
     */
    public MomentShareType getMomentShareType() {
        return type;
    }

    public String getNowTime() {
        return nowTime;
    }

    /**
     * Starts at 0 from its initializer, which is the same as the int default.
     */
    public int getNumber() {
        return number;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * A primitive int with no initializer, so it reads 0 until set; toString does not print it.
     */
    public int getSaleStatus() {
        return saleStatus;
    }

    public String getStandardDesc() {
        return standardDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStoreGoodsId() {
        return storeGoodsId;
    }

    public String getStoreId() {
        return storeId;
    }

    public MomentShareType getType() {
        return type;
    }

    /**
     * A primitive int although documented as String, so an unset limit reads 0 rather than null.
     */
    public int getUserLimit() {
        return userLimit;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Text, not a number; incrementing it means parsing the value and writing it back through
     * setWantCount.
     */
    public String getWantCount() {
        return wantCount;
    }

    /**
     * The field is named isCheck and its accessors are isCheck and setCheck. Bean-style tools
     * therefore see a property called check, while Gson with default field naming uses isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Follows the same naming split as isCheck: the bean property is flashGoods and the field is
     * isFlashGoods. It starts false.
     */
    public boolean isFlashGoods() {
        return isFlashGoods;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAmount(double amount) {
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

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * Assigns without this. because the parameter is named check rather than isCheck, so nothing
     * is shadowed.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlashGoods(boolean flashGoods) {
        isFlashGoods = flashGoods;
    }

    public void setFlashsaleId(String flashsaleId) {
        this.flashsaleId = flashsaleId;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsLat(Double goodsLat) {
        this.goodsLat = goodsLat;
    }

    public void setGoodsLimit(String goodsLimit) {
        this.goodsLimit = goodsLimit;
    }

    public void setGoodsLng(Double goodsLng) {
        this.goodsLng = goodsLng;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsRank(String goodsRank) {
        this.goodsRank = goodsRank;
    }

    public void setGoodsResultJson(String goodsResultJson) {
        this.goodsResultJson = goodsResultJson;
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

    public void setIfWant(String ifWant) {
        this.ifWant = ifWant;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    /**
     * Writes the same field as setType; whichever of the two runs last decides what both getters
     * return.
     */
    public void setMomentShareType(MomentShareType type) {
        this.type = type;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setStandardDesc(String standardDesc) {
        this.standardDesc = standardDesc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreGoodsId(String storeGoodsId) {
        this.storeGoodsId = storeGoodsId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setType(MomentShareType type) {
        this.type = type;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWantCount(String wantCount) {
        this.wantCount = wantCount;
    }

    /**
     * Builds one line from the fields in roughly declaration order. Strings are quoted, so a null
     * prints as 'null', while booleans, numbers, the Doubles and type print bare. saleStatus and
     * count are not in the output, so a field only appears in logs once it is added here.
     */
    @Override
    public String toString() {
        return "GoodsResult{" +
                "goodsName='" + goodsName + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", barcodeId='" + barcodeId + '\'' +
                ", barcodeCode='" + barcodeCode + '\'' +
                ", goodsStandard='" + goodsStandard + '\'' +
                ", goodsUnit='" + goodsUnit + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsRank='" + goodsRank + '\'' +
                ", hdSkuid='" + hdSkuid + '\'' +
                ", storeGoodsId='" + storeGoodsId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", isFlashGoods=" + isFlashGoods +
                ", standardDesc='" + standardDesc + '\'' +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", userLimit=" + userLimit +
                ", goodsId='" + goodsId + '\'' +
                ", goodsLat=" + goodsLat +
                ", goodsLng=" + goodsLng +
                ", largeImage='" + largeImage + '\'' +
                ", videoImage='" + videoImage + '\'' +
                ", amount=" + amount +
                ", baseUnit='" + baseUnit + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", goodsCount='" + goodsCount + '\'' +
                ", number=" + number +
                ", buyCount='" + buyCount + '\'' +
                ", endTime='" + endTime + '\'' +
                ", flashsaleId='" + flashsaleId + '\'' +
                ", goodsLimit='" + goodsLimit + '\'' +
                ", ifWant='" + ifWant + '\'' +
                ", nowTime='" + nowTime + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", startTime='" + startTime + '\'' +
                ", wantCount='" + wantCount + '\'' +
                ", minUnit='" + minUnit + '\'' +
                ", type=" + type +
                ", isCheck=" + isCheck +
                ", activityId='" + activityId + '\'' +
                ", buyAmount='" + buyAmount + '\'' +
                ", goodsResultJson='" + goodsResultJson + '\'' +
                '}';
    }

    /* 规格 */
    @ApiModelProperty(dataType = "String", notes = "商品规格")
    private String goodsStandard;

    /* 计量单位 */
    @ApiModelProperty(dataType = "String", notes = "计量单位")
    private String goodsUnit;

    /* 商品价格 */
    @ApiModelProperty(dataType = "Integer", notes = "商品价格")
    private String goodsPrice;

    /* 排序 */
    @ApiModelProperty(dataType = "String", notes = "排序")
    private String goodsRank;

    /**
     * The SerializedName value equals the field name, so under Gson the JSON key stays hdSkuid
     * even if the field is renamed; storeGoodsId and storeId below work the same way.
     */
    @SerializedName("hdSkuid")
    private String hdSkuid = null;

    @SerializedName("storeGoodsId")
    private String storeGoodsId = null;

    @SerializedName("storeId")
    private String storeId = null;

    private boolean isFlashGoods = false;

    /**
     * The explicit null and false initializers in this block match Java's defaults and change
     * nothing at construction.
     */
    private String standardDesc = null;

    private String goodsDesc = null;

    @ApiModelProperty(dataType = "String", notes = "限购数量")
    private int userLimit;

    private String goodsId = null;

    private Double goodsLat = null;

    private Double goodsLng = null;

    private String largeImage = null;

    private String videoImage = null;

    private double amount;

    private String baseUnit;

    private String isRecommend;

    private String goodsCount;

    private int number = 0;

    private String buyCount = null;

    private String endTime = null;

    private String flashsaleId = null;

    private String goodsLimit = null;

    private String ifWant = null;

    private String nowTime = null;

    private String salePrice = null;

    private String startTime = null;

    private String wantCount = null;

    // 限制最小计量单位
    private String minUnit;

    private int saleStatus;

    /**
     * Shared by getType/setType and getMomentShareType/setMomentShareType, and printed by toString
     * under the name type.
     */
    private MomentShareType type;

    private boolean isCheck = false;

    //活动id
    private String activityId = null;

    //活动商品在订单中商品数量
    private String buyAmount = null;

    /**
     * Held as an opaque string; this class never parses it, and toString embeds it verbatim inside
     * quotes.
     */
    private String goodsResultJson = null;

    //商品个数
    private String count = null;

}
