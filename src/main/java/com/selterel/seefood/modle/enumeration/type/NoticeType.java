/*
 * Lists notice categories: activity, announcement and hot news, each mapped to a fixed display
 * label.
 */
package com.selterel.seefood.modle.enumeration.type;

public enum NoticeType implements ShowType<NoticeType>{

    activity("活动"),
    announcement("公告"),
    hotnews("热讯");

    private final String displayTag;

    NoticeType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
