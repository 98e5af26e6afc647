/*
 * Request lifecycle: not accepted, accepted, rejected or expired; each constant stores a label
 * that getDisplayTag returns unchanged.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "请求状态")
public enum RequestStatusType implements ShowType<RequestStatusType>{

    unAccept("未接受"),
    accepted("已接受"),
    reject("已拒绝"),
    expired("已过期");

    private final String displayTag;

    RequestStatusType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
