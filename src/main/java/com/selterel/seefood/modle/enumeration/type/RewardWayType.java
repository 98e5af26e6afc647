/*
 * Reward forms: fixed or random fresh-fruit coins, a coupon, or a fruit gift pack, each tied to a
 * label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value="奖励方式")
public enum RewardWayType implements ShowType<RewardWayType>{

    fixedFruit("固定鲜果币"),
    randomFruit("随机鲜果币"),
    coupon("优惠券"),
    goods("水果礼包");

    /**
     * Final and set only by the constructor.
     */
    private final String displayTag;

    RewardWayType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
