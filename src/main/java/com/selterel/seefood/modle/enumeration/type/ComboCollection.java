/*
 * Marks whether a combo package is saved as a favourite; uncollect is declared first, so values()
 * yields it before collection.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 套餐手否收藏
 */
@ApiModel("套餐手否收藏")
public enum ComboCollection implements ShowType<ComboCollection>{

    uncollect("不收藏"),
    collection("收藏");

    private final String displayTag;

    ComboCollection(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
