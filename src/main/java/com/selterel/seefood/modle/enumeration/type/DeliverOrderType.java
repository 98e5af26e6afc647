/*
 * Splits delivery orders into normal and custom orders, each constant holding a label exposed
 * through ShowType's getDisplayTag method.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 订单类型
 */
@ApiModel("订单类型")
public enum DeliverOrderType implements ShowType<DeliverOrderType>{
    normalOrder("普通订单"),
    customOrder("订制订单");

    private final String displayTag;

    DeliverOrderType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
