/*
 * Store opening state, closed or open for business, each constant mapped to a label returned by
 * getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "门店状态")
public enum StoreType implements ShowType<StoreType>{

    shutdown("关门中"),
    open("营业中");

    /**
     * Set once per constant and never reassigned.
     */
    private final String displayTag;

    StoreType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
