/*
 * How an order is received: store pickup, home delivery or storage in the fruit warehouse, each
 * with a label returned by getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value="订单收货方式")
public enum ReceivingWayType implements ShowType<ReceivingWayType>{

    toTheStore("门店自提"),
    toTheHome("送货上门"),
    toTheWarehouse("存入水果仓库");

    private final String displayTag;

    ReceivingWayType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
