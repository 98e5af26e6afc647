/*
 * Status of a received gift: unchecked, checked or expired; the constructor stores each label and
 * getDisplayTag returns it.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel
public enum PresentStatusType implements ShowType<PresentStatusType> {

    unCheck("未查收"),
    checked("已查收"),
    expired("已过期");

    private final String displayTag;

    PresentStatusType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
