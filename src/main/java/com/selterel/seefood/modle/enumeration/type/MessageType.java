/*
 * Defines the two phone message kinds, registration and password recovery; each constant carries a
 * fixed label that getDisplayTag returns unchanged.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "手机消息类型")
public enum MessageType implements ShowType<MessageType> {

    sigup("注册"),
    forgotPassword("找回密码");

    /**
     * Set only in the constructor and never reassigned, so each constant's label is fixed once the
     * enum loads.
     */
    private final String displayTag;

    MessageType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }
}
