/*
 * Listing status of goods, off shelf or on shelf, with unShelves at ordinal 0; getDisplayTag
 * returns the constructor's label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 是否上架
 */
@ApiModel("是否上架")
public enum IfShelvesType implements ShowType<IfShelvesType>{

    unShelves("下架"),
    shelvesed("上架");

    private final String displayTag;

    IfShelvesType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
