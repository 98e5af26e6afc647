/*
 * Received-or-not flag where the positive value receive is declared first, so it has ordinal 0.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 是否领取
 */
public enum IfReceive implements ShowType<IfReceive>{

    receive("领取"),
    unReceive("未领取");

    private final String tag;

    IfReceive(String tag) {
        this.tag = tag;
    }

    @Override
    public String getDisplayTag() {
        return tag;
    }
}
