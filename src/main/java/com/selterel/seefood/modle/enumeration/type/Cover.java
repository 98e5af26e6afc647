/*
 * Yes-or-no choice of whether something may be overwritten; iscover is declared first and so has
 * ordinal 0.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 是否可以覆盖
 */
@ApiModel("是否覆盖")
public enum Cover implements ShowType<Cover>{
    iscover("覆盖"),
    uncover("不覆盖");

    private final String displayTag;

    Cover(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
