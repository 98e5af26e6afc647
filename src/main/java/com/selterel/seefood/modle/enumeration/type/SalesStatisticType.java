/*
 * Ranking periods for shopping guides, daily, weekly and monthly, each constant holding the label
 * that getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "导购榜单类型")
public enum SalesStatisticType implements ShowType<SalesStatisticType> {

    day("日榜"),
    week("周榜"),
    month("月榜");

    /**
     * Fixed per constant once the enum is initialized.
     */
    private final String displayTag;

    SalesStatisticType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
