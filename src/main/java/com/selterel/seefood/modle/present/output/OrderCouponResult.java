/*
 * Describes one coupon an order may use: discount, image, name, scope and type enums, end time as
 * text, entity id, minimum spend and store name. Data moves only through plain setters and
 * getters, and no field is derived or validated here.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.CouponScope;
import com.selterel.seefood.modle.enumeration.type.CouponType;

@ApiModel
@Data
public class OrderCouponResult extends ParamObject {

    /**
     * A boxed Double, so an unset discount reads back as null rather than 0.
     */
    @ApiModelProperty(dataType = "Double", notes = "优惠金额")
    private Double couponFee;
    @ApiModelProperty(dataType = "String", notes = "优惠券图片")
    private String couponImage;
    @ApiModelProperty(dataType = "String", notes = "优惠券名称")
    private String couponName;
    @ApiModelProperty(dataType = "CouponScope", notes = "使用范围")
    private CouponScope couponScope;
    @ApiModelProperty(dataType = "CouponType", notes = "优惠券类型:")
    private CouponType couponType;
    /**
     * The end time is kept as a String, and this class does no parsing and no comparison with the
     * current time.
     */
    @ApiModelProperty(dataType = "Timestamp", notes = "优惠券失效效时间")
    private String effectiveEndTime;
    /**
     * A boxed Long, so it is null until setEntityId is called.
     */
    @ApiModelProperty(dataType = "Long", notes = "优惠券实体Id")
    private Long entityId;
    /**
     * A primitive int, so an unset minimum reads back as 0 and can never be null, unlike the other
     * amounts here.
     */
    @ApiModelProperty(dataType = "String", notes = "最小金额")
    private int minBuyFee;
    @ApiModelProperty(dataType = "String", notes = "门店名称")
    private String storeName;

    public Double getCouponFee() {
        return couponFee;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public String getCouponName() {
        return couponName;
    }

    public CouponScope getCouponScope() {
        return couponScope;
    }

    public CouponType getCouponType() {
        return couponType;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public Long getEntityId() {
        return entityId;
    }

    public int getMinBuyFee() {
        return minBuyFee;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCouponFee(Double couponFee) {
        this.couponFee = couponFee;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponScope(CouponScope couponScope) {
        this.couponScope = couponScope;
    }

    public void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setMinBuyFee(int minBuyFee) {
        this.minBuyFee = minBuyFee;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
