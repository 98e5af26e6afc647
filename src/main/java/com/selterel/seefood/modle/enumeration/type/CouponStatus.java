/*
 * Coupon states: unused, used and expired, where the constants using and expiring carry the used
 * and expired labels.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 优惠券状态
 */
public enum CouponStatus implements ShowType<CouponStatus>{
    unUse("未使用"),
    using("已使用"),
    expiring("已过期");

    private final String displayTag;

    CouponStatus(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
