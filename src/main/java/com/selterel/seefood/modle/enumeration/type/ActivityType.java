/*
 * Six activity kinds, such as registration gifts, invitations and recharge bonuses; each constant
 * stores a fixed label that getDisplayTag returns unchanged.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 活动种类
 */
public enum ActivityType implements ShowType<ActivityType> {
    registereActive("注册送礼"),
    inviteActive("邀请送礼"),
    videoShoppingRebate("购物返利"),
    flashActive("限时抢购"),
    fruitProfusion("天降水果"),
    rechargeActive("充值赠送");

    private final String displayTag;

    ActivityType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
