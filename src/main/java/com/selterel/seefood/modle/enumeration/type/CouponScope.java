/*
 * Whether a coupon applies only at designated stores or everywhere; getDisplayTag returns the
 * label given at construction.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 优惠券可用范围
 */
public enum CouponScope implements ShowType<CouponScope>{

    assignationStore("指定门店"),
    overallUse("全场通用");

    private final String displayTag;

    CouponScope(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
