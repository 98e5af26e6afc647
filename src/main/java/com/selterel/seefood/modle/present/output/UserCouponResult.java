/*
 * Describes one user coupon: entity id, amount, image, name, scope and type enums, a start and end
 * of validity, a minimum purchase amount and a store name. The ApiModel, ApiModelProperty and Data
 * annotations come from the project's own annotion package and label each field. Callers read and
 * write through the explicit getters and setters, which pass values through unchanged.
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
public class UserCouponResult extends ParamObject {


    /**
     * 优惠劵实体Id
     */
    @ApiModelProperty(dataType = "Long",notes = "优惠券实体Id")
    private Long entityId;


    /**
     * 优惠金额
     */
    @ApiModelProperty(dataType = "Double",notes = "优惠金额")
    private Double couponFee;


    /**
     * 优惠劵图片
     */
    @ApiModelProperty(dataType = "String",notes = "优惠券图片")
    private String couponImage;


    /**
     * 优惠劵名称
     */
    @ApiModelProperty(dataType = "String",notes = "优惠券名称")
    private String couponName;


    /**
     * 使用范围
     */
    @ApiModelProperty(dataType = "CouponScope",notes = "使用范围")
    private CouponScope couponScope;


    /**
     * 优惠劵类型
     */
    @ApiModelProperty(dataType = "CouponType",notes = "优惠券类型:")
    private CouponType couponType;


    /**
     * 优惠劵失效时间
     */
    @ApiModelProperty(dataType = "Timestamp",notes = "优惠券失效时间")
    private String effectiveEndTime;


    /**
     * 优惠劵生效时间
     */
    @ApiModelProperty(dataType = "Timestamp",notes = "优惠券生效时间")
    private String effectiveStartTime;


    /**
     * 使用优惠劵的最小购买金额
     */
    @ApiModelProperty(dataType = "Integer",notes = "使用优惠券的最小购买金额")
    private Integer minBuyFee;


    /**
     * 门店名称
     */
    @ApiModelProperty(dataType = "String",notes = "门店名称")
    private String storeName;

    /**
     * couponFee is a Double while minBuyFee is an Integer, so comparing a purchase against both
     * needs a conversion, for example minBuyFee 100 against 100.0. Both are boxed and return null
     * when unset, so unboxing them unchecked throws NullPointerException.
     */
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

    /**
     * The annotation documents both validity times as Timestamp, but the fields hold Strings.
     * Callers must parse them before comparing with the current time, and nothing here checks that
     * the start comes before the end.
     */
    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    /**
     * The id is a boxed Long, so compare with equals. Two separately boxed values such as 1000L
     * may not be == because only -128 to 127 are cached.
     */
    public Long getEntityId() {
        return entityId;
    }

    public Integer getMinBuyFee() {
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

    /**
     * Scope and type are enums and stay null until set, so a switch on them needs a null check
     * first.
     */
    public void setCouponScope(CouponScope couponScope) {
        this.couponScope = couponScope;
    }

    public void setCouponType(CouponType couponType) {
        this.couponType = couponType;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setMinBuyFee(Integer minBuyFee) {
        this.minBuyFee = minBuyFee;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
