/*
 * A two-state on/off switch whose constants carry the label that getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

public enum OnOffType implements ShowType<OnOffType> {

    on("开启"),
    off("关闭");

    private final String displayTag;

    OnOffType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
