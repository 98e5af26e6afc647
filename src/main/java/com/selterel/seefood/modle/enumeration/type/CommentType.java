/*
 * Kinds of interaction on content: comment, like or reply, each storing a display label that
 * cannot change.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 类型
 */
public enum CommentType implements ShowType<CommentType>{

    comment("评论"),
    like("点赞"),
    reply("回复");

    private final String displayTag;

    CommentType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
