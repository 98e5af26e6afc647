/*
 * Order kinds: shopping-guide, self-purchase, pickup, normal and flash-sale orders, each holding a
 * label that getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "订单类型")
public enum OrderType implements ShowType<OrderType> {

    shopping("导购订单"),
    selfBuying("自购订单"),
    picking("提货订单"),
    normal("普通订单"),
    rush("抢购订单");

    private final String displayTag;

    OrderType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
