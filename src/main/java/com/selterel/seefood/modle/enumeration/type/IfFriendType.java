/*
 * Friendship flag with no declared before yes, so no has ordinal 0; the label is stored in a field
 * named tag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 是否好友
 */
@ApiModel("是否好友")
public enum IfFriendType implements ShowType<IfFriendType>{

    no("否"),
    yes("是");

    private final String tag;

    IfFriendType(String tag) {
        this.tag = tag;
    }

    @Override
    public String getDisplayTag() {
        return tag;
    }
}
