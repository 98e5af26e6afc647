/*
 * Bundles two lists for a coupon centre response: array, holding UserCouponResult entries, and
 * couponList, holding CouponInfoResult entries.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

/**
 * @Description: 领券中心列表
 */
@ApiModel
@Builder
@Data
public class CouponsResult extends ParamObject {
    private List<UserCouponResult> array;

    /**
     * 领券中心列表
     */
    @ApiModelProperty(dataType = "CouponInfoResult", notes = "领券中心列表")
    private List<CouponInfoResult> couponList;

    /**
     * Returns the list reference held, or null if none was set. The setters store the caller's
     * list itself, so later changes to that list show through both getters.
     */
    public List<UserCouponResult> getArray() {
        return array;
    }

    public List<CouponInfoResult> getCouponList() {
        return couponList;
    }

    public void setArray(List<UserCouponResult> array) {
        this.array = array;
    }

    public void setCouponList(List<CouponInfoResult> couponList) {
        this.couponList = couponList;
    }


}
