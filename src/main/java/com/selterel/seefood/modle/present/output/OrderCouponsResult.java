/*
 * Wraps the list of OrderCouponResult entries for an order in a single object.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Builder.Builder;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

@ApiModel
@Builder
@Data
public class OrderCouponsResult extends ParamObject {
    @ApiModelProperty(dataType = "OrderCouponResult", notes = "订单可使用优惠券列表")
    private List<OrderCouponResult> list;

    /**
     * Returns the stored reference itself, so the result is null if setList was never called.
     */
    public List<OrderCouponResult> getList() {
        return list;
    }

    public void setList(List<OrderCouponResult> list) {
        this.list = list;
    }
}
