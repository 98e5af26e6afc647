/*
 * Read-only set of the seven values a WeChat pay request is built from, each as text exactly as
 * received; WxpaySignResult reuses them by extending this class.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * WeChat pay signing reply.
 */
public class WxSignResult extends OutPutObject {
    private String appId;
    private String nonceStr;
    private String packageType;
    private String partnerId;
    private String prepayId;
    private String sign;
    /**
     * timestamp is text, so it is passed on without conversion.
     */
    private String timestamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
