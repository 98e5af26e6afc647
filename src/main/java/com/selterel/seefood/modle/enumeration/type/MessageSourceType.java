/*
 * Sources that produce messages, from order and recharge payments to warehouse conversion into
 * fruit coins, expired gifts and activity coin bonuses.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 产生消息的来源类型
 */
public enum MessageSourceType implements ShowType<MessageSourceType>{
    normalPay("普通订单消费"),
    customPay("定制订单消费"),
    rechargePay("充值支付"),
    warehouseConversion("仓库转换为鲜果币"),
    giftExpired("赠送水果过期"),
    activitiesGift("活动赠送鲜果币");

    private final String displayTag;

    MessageSourceType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
