/*
 * Separates advertisements from announcements; the label passed to the constructor is kept final
 * and returned by getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 广告或者通知类型
 */
public enum AdOrNoticeType  implements ShowType<AdOrNoticeType>{

    ad("广告"),
    notice("公告");

    private final String displayTag;

    AdOrNoticeType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
