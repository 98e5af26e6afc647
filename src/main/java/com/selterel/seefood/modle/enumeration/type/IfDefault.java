/*
 * Flag marking whether an item is the default, with undefault, labelled no, at ordinal 0;
 * getDisplayTag returns the tag field.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.Getter;

/**
 * 是否是默认
 */
@ApiModel
public enum  IfDefault implements  ShowType<IfDefault>{

    undefault("否"),
    todefault("是");

    @Getter
    private final String tag;

    IfDefault(String tag) {
        this.tag = tag;
    }

    @Override
    public String getDisplayTag() {
        return tag;
    }
}
