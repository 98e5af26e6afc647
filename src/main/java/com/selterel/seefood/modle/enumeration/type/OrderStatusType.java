/*
 * Order lifecycle states run from awaiting payment through shipping and receipt to returns and
 * invalidation, each tied to a label returned by getDisplayTag. Declaration order fixes each
 * constant's ordinal.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "订单状态")
public enum OrderStatusType implements ShowType<OrderStatusType>  {

    waitPayment("待付款"),
    paymenting("支付中"),
    waitSendOut("待发货"),
    sendOut("已发货"),
    dispatching("配送中"),
    received("已收货"),
    returning("退货中"),
    alreadyReturn("退货完成"),
    failure("已失效");

    /**
     * Assigned only in the constructor, so a state's label cannot change after the enum loads.
     */
    private final String displayTag;

    OrderStatusType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
