/*
 * Carries the four text fields of a WeChat pay signing request; none of them can be read back
 * here.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * WeChat pay signing request.
 */
public class WxpaySignParam extends ParamObject {
    private String attach;
    private String body;
    private String ordCode;
    /**
     * totalFee is text and never converted here, so its unit is whatever the caller writes.
     */
    private String totalFee;

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOrdCode(String ordCode) {
        this.ordCode = ordCode;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
