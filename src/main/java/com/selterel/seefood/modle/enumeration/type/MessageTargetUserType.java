/*
 * Audience of a message, some users or all users, with partUser at ordinal 0; getDisplayTag
 * returns the stored label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 消息目标用户类型
 */
@ApiModel("消息目标用户类型")
public enum MessageTargetUserType implements ShowType<MessageTargetUserType>{
    partUser("部分用户"),
    allUser("所有用户");

    private final String displayTag;

    MessageTargetUserType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
