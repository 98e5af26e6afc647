/*
 * Pre-order state with three values: not pre-ordered, pre-ordered and already bought, each storing
 * its display label.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 是否预购
 */
public enum IfWant implements ShowType<IfWant>{

    unwant("未预购"),
    want("预购"),
    havaToBuy("已买");

    private final String displayTag;

    IfWant(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
