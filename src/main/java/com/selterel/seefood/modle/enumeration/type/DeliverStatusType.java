/*
 * Delivery progress states from not yet accepted, through in transit, to success or failure; the
 * enum itself enforces no transitions between them.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 订单配送状态
 */
@ApiModel("订单配送状态")
public enum DeliverStatusType implements ShowType<DeliverStatusType>{
    unReciveOrder("未接单"),
    dispatching("配送中"),
    dispatcheSuccessed("配送完成"),
    dispatcheFailure("配送失败");

    private final String displayTag;

    DeliverStatusType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
