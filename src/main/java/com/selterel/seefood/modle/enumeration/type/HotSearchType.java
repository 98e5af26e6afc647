/*
 * Yes-or-no flag for hot-search terms; yes is declared before no, so yes has ordinal 0.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 是否热门搜索
 */
@ApiModel("是否热门搜索")
public enum HotSearchType implements ShowType<HotSearchType>{
    yes("是"),
    no("否");

    private final String displayTag;

    HotSearchType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
