/*
 * Carries one coupon's fee as text and an int entity id as an OutPutObject. The id is primitive,
 * so an unset id reads as 0 rather than null.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * 返回实体
 */
public class CouponBestOneResult extends OutPutObject {
    private String  couponFee;
    private int entityId;

    public String getCouponFee() {
        return couponFee;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }
}
