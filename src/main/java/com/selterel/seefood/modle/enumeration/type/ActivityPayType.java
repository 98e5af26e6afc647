/*
 * Activity purchase kinds, normal order or flash sale, each holding a display label that
 * ShowType's getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 活动购买类型
 */
public enum ActivityPayType implements ShowType<ActivityPayType> {
    normalpay("普通订单"),
    panicbuying("抢购");

    private final String displayTag;

    ActivityPayType(String displayTag) {
        this.displayTag = displayTag;
    }


    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
