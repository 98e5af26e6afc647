/*
 * Describes one coupon for display: its activity and coupon ids, name, image, type and scope,
 * discount and minimum spend, remaining count, expiry, and whether the user has received it. Every
 * accessor reads or writes its field directly, with no defaults or validation, so unset wrapper
 * fields such as couponId or minBuyFee return null. Instances are gathered into lists by
 * CouponsResult.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.CouponScope;
import com.selterel.seefood.modle.enumeration.type.CouponType;
import com.selterel.seefood.modle.enumeration.type.IfReceive;

/**
 * 优惠券信息
 */
@Data
public class CouponInfoResult extends ParamObject {

    /**
     * 活动Id
     */
    @ApiModelProperty(dataType = "Long", notes = "活动Id")
    private Long activityId;

    /**
     * 优惠金额
     */
    private Double couponFee;

    /**
     * 优惠券Id
     */
    @ApiModelProperty(dataType = "Long", notes = "优惠券Id")
    private Long couponId;

    /**
     * 优惠券图片
     */
    @ApiModelProperty(dataType = "String", notes = "优惠券图片")
    private String couponImage;

    /**
     * 优惠券名称
     */
    @ApiModelProperty(dataType = "String", notes = "优惠券名称")
    private String couponName;

    /**
     * 使用范围
     */
    @ApiModelProperty(dataType = "CouponScope", notes = "使用范围")
    private CouponScope couponScope;

    /**
     * 优惠券类型
     */
    @ApiModelProperty(dataType = "CouponType", notes = "优惠券类型:")
    private CouponType couponType;

    /**
     * 有效天数
     */
    private String effectiveDay;

    /**
     * 优惠券失效效时间
     */
    @ApiModelProperty(dataType = "Timestamp", notes = "优惠券失效效时间")
    private String failureTime;

    /**
     * 优惠金额
     */
    @ApiModelProperty(dataType = "Double", notes = "优惠金额")
    private Double favorableCount;

    /**
     * 是否领取
     */
    @ApiModelProperty(dataType = "IfReceive", notes = "是否领取")
    private IfReceive ifReceive;

    /**
     * Issue identifier kept as text, unlike the Long coupon and activity ids, and it carries no
     * property annotation.
     */
    private String issueId;

    /**
     * 使用优惠券的最小购买金额
     */
    @ApiModelProperty(dataType = "Integer", notes = "使用优惠券的最小购买金额")
    private Integer minBuyFee;

    /**
     * 剩余数量
     */
    @ApiModelProperty(dataType = "Integer", notes = "剩余数量")
    private Integer remainderCount;

    /**
     * 门店名称
     */
    @ApiModelProperty(dataType = "String", notes = "门店名称")
    private String storeName;

    public Long getActivityId() {
        return activityId;
    }

    /**
     * couponFee and favorableCount are both Double discount amounts with separate setters. Setting
     * one leaves the other unchanged, and neither is derived from the other.
     */
    public Double getCouponFee() {
        return couponFee;
    }

    public Long getCouponId() {
        return couponId;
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
     * Effective days are held as text, so any day arithmetic needs parsing by the caller. A null
     * value is returned as is.
     */
    public String getEffectiveDay() {
        return effectiveDay;
    }

    /**
     * Failure time is text even though its annotation names Timestamp. Its format is whatever the
     * setter received.
     */
    public String getFailureTime() {
        return failureTime;
    }

    public Double getFavorableCount() {
        return favorableCount;
    }

    /**
     * Returns the stored IfReceive value. It is null until setIfReceive is called.
     */
    public IfReceive getIfReceive() {
        return ifReceive;
    }

    public String getIssueId() {
        return issueId;
    }

    /**
     * Returns an Integer that is null when no minimum was set. Unboxing it straight into an int
     * would then throw NullPointerException; the same holds for getRemainderCount.
     */
    public Integer getMinBuyFee() {
        return minBuyFee;
    }

    public Integer getRemainderCount() {
        return remainderCount;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Setters assign their argument directly, including null. They return nothing, so calls cannot
     * be chained.
     */
    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setCouponFee(Double couponFee) {
        this.couponFee = couponFee;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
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

    public void setEffectiveDay(String effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public void setFavorableCount(Double favorableCount) {
        this.favorableCount = favorableCount;
    }

    public void setIfReceive(IfReceive ifReceive) {
        this.ifReceive = ifReceive;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setMinBuyFee(Integer minBuyFee) {
        this.minBuyFee = minBuyFee;
    }

    public void setRemainderCount(Integer remainderCount) {
        this.remainderCount = remainderCount;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
