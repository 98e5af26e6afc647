/*
 * Availability flag for categories with the same two constants as the vehicle status type, each
 * returning its label through getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 分类状态
 */
@ApiModel("分类状态")
public enum ClassStatusType implements ShowType<ClassStatusType>{
    notCanUse("不可用"),
    canUse("可用");

    private final String displayTag;

    ClassStatusType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
