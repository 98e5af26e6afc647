/*
 * Records whether a demand order has closed as a deal, with unDeal first and dealed second in
 * declaration order.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 需求订单是否成交
 */
@ApiModel("需求订单是否成交")
public enum DealStatusType implements ShowType<DealStatusType>{

    unDeal("未成交"),
    dealed("已成交");

    private final String displayTag;

    DealStatusType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
