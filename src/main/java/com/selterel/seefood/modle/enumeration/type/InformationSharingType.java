/*
 * Information-sharing switch, closed or open, with close declared first; the location-sharing type
 * uses the same constants and labels.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 信息共享类型
 */
@ApiModel("信息共享设置")
public enum InformationSharingType implements ShowType<InformationSharingType>{
    close("关闭"),
    open("打开");

    private final String displayTag;

    InformationSharingType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
