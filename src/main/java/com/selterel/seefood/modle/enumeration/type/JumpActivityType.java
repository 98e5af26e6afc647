/*
 * Single-value enum for activity jump targets; its label is the same text as the constant's name
 * rather than a separate description.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 活动跳转
 */
@ApiModel
public enum JumpActivityType implements ShowType<JumpActivityType> {
    AdvertisementActivity("AdvertisementActivity");

    private final String displayTag;

    JumpActivityType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }

}
