/*
 * Location-sharing switch that mirrors the information-sharing type, close first and open second,
 * each with a final display label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 位置共享类型
 */
@ApiModel("位置共享设置")
public enum LocationSharingType implements ShowType<LocationSharingType>{
    close("关闭"),
    open("打开");

    private final String displayTag;

    LocationSharingType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
