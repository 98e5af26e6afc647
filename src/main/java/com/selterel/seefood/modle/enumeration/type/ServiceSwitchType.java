/*
 * A service switch with open and close constants; each label is set in the constructor and read
 * via getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel
public enum ServiceSwitchType implements ShowType<ServiceSwitchType> {

    open("开"),
    close("关");

    /**
     * Never reassigned after construction.
     */
    private final String displayTag;

    ServiceSwitchType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
