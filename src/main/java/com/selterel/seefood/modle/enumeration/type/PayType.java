/*
 * Payment methods: fresh-fruit coin, WeChat, Alipay, and two mixed forms that combine each wallet
 * with coins; getDisplayTag returns the constant's label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "订单支付类型")
public enum PayType implements ShowType<PayType> {

    freshfruitCoin("鲜果币支付"),
    weixin("微信支付"),
    alipay("支付宝支付"),
    weixinAndCoin("微信混合支付"),
    alipayAndCoin("支付宝混合支付");

    private final String displayTag;

    PayType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
