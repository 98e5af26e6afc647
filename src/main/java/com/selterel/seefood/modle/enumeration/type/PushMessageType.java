/*
 * Push message categories: consumption, fresh-fruit coins earned, refund and expired, each bound
 * to a fixed label.
 */
package com.selterel.seefood.modle.enumeration.type;

public enum PushMessageType implements ShowType<PushMessageType> {

    consumption("消费通知"),
    freshFruit("获得鲜果币"),
    returnGoods("退款通知"),
    expired("已过期");

    private final String displayTag;

    PushMessageType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
