/*
 * Gender options, male, female or undisclosed, each constant carrying the label that getDisplayTag
 * returns.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value="性别")
public enum SexType implements ShowType<SexType> {

    man("男"),
    women("女"),
    privary("保密");

    /**
     * Final, so each option's label stays fixed.
     */
    private final String displayTag;

    SexType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
