/*
 * Names the six places where an advertisement can be shown, such as the home popup or the start
 * page, each with its display label.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 广告投放位置
 */
public enum AdvitiseLoactionType implements ShowType<AdvitiseLoactionType>{

    homePop("首页弹窗"),
    videoWait("视频等待页"),
    featured("主推爆款"),
    couponCenter("领券中心"),
    stockTop("仓库头部"),
    startPage("启动广告");

    private final String displayTag;

    AdvitiseLoactionType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
