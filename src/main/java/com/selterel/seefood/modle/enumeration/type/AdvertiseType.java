/*
 * Lists the targets an advertisement can lead to, from goods details to external links and
 * recharge, each paired with a display label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 广告类型
 */
@ApiModel
public enum AdvertiseType implements ShowType<AdvertiseType>{

    goodsInfo("商品详情"),
    storeLive("门店直播"),
    amusement("多娱"),
    externalLink("外部链接"),
    game("游戏"),
    recharge("充值");

    private final String displayTag;

    AdvertiseType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
