/*
 * Holds the result of applying a coupon: the discount amount as a double and the coupon entity id
 * as a Long. Both are reached through plain getters and setters.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel
@Data
public class UsingCouponResult extends ParamObject {
    @ApiModelProperty(dataType = "Integer",notes = "优惠金额")
    private double couponFee;
    @ApiModelProperty(dataType = "Long",notes = "优惠券实体Id")
    private Long entityId;

    public double getCouponFee() {
        return couponFee;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setCouponFee(double couponFee) {
        this.couponFee = couponFee;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }
}
