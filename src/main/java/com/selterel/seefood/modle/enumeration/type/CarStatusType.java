/*
 * Two-state availability flag for vehicles; notCanUse is declared first, so it has ordinal 0 and
 * canUse has ordinal 1.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 车辆是否可用
 */
@ApiModel("车辆是否可用")
public enum CarStatusType implements ShowType<CarStatusType>{
    notCanUse("不可用"),
    canUse("可用");

    private final String displayTag;

    CarStatusType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
