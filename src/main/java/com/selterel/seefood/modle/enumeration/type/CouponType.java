/*
 * Three coupon kinds: spend-threshold reduction, discount and cash; the enum holds only labels and
 * does no discount arithmetic itself.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 优惠券类型
 */
@ApiModel
public enum CouponType implements ShowType<CouponType>{
    fillFavorableCoupon("满减券"),
    discountCoupon("折扣券"),
    cashCoupon("现金");

    private final String displayTag;

    CouponType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
