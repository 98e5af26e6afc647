/*
 * Lists what a payment is for, a normal order, a custom order or a recharge, each constant
 * carrying a fixed label.
 */
package com.selterel.seefood.modle.enumeration.type;

public enum PaySourceType implements ShowType<PaySourceType> {

    normalPay("普通订单支付"),
    customPay("定制订单支付"),
    rechargePay("充值支付");

    private final String displayTag;

    PaySourceType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
