/*
 * Direction of an intimacy-point record, given or received, each constant holding a fixed display
 * label.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 亲密数类型
 */
public enum IntimateType implements ShowType<IntimateType>{

    prsent("赠送"),
    receive("接收");

    private final String displayTag;

    IntimateType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
