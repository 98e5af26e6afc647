/*
 * Demand-order kinds split on two axes, normal or custom video and exclusive or not, giving four
 * constants with fixed labels.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value="需求单类型")
public enum RedisPreOrderType implements ShowType<RedisPreOrderType>{

    normalVideo("普通视频订单"),
    exclusiveNormalVideo("专署普通视频订单"),
    customVideo("定制视频订单"),
    exclusiveCustomVideo("专署定制视频订单");

    private final String displayTag;

    RedisPreOrderType (String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
