/*
 * Tells whether a history record is a purchase or a withdrawal; each constant has a fixed label
 * that getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 历史订单状态是购买还体现
 */
@ApiModel("历史订单状态是购买还体现")
public enum HistoryType implements ShowType<HistoryType>{
    buy("购买"),
    reflect("提现");

    private final String displayTag;

    HistoryType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
