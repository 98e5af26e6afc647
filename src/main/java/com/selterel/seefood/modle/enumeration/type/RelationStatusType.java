/*
 * An information-sharing setting, closed or open, with each constant's label supplied through
 * getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value="信息共享设置")
public enum  RelationStatusType implements ShowType<RelationStatusType>{

    close("关闭"),
    open("打开");

    /**
     * Assigned once in the constructor and never changed.
     */
    private final String displayTag;

    RelationStatusType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
