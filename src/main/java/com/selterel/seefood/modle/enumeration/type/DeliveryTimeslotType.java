/*
 * Three delivery windows whose labels are plain time-range text such as 9:00-12:00; the enum only
 * returns these strings and does not parse them.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 配送时间类型
 */
@ApiModel("配送时间")
public enum DeliveryTimeslotType implements ShowType<DeliveryTimeslotType>{

    morning("9:00-12:00"),
    afternoon("12:00-18:00"),
    evening("18:00-20:00");

    private final String displayTag;

    DeliveryTimeslotType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
