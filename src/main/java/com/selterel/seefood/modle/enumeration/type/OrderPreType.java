/*
 * Separates normal orders from custom orders, each constant holding a fixed label that
 * getDisplayTag exposes.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "订单类型")
public enum OrderPreType implements ShowType<OrderPreType>  {

    nomalOrder("普通订单"),
    customOrder("定制订单");

    /**
     * valueOf and name() use the constant identifiers, not these labels.
     */
    private final String displayTag;

    OrderPreType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
