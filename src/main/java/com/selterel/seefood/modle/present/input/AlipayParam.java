/*
 * Holds the five text fields of an Alipay signing request, set one by one through setters; nothing
 * here checks or converts them.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Alipay signing request; fen is the amount in fen.
 */
public class AlipayParam extends ParamObject {
    private String body;
    /**
     * The amount stays text in fen, the hundredth part of a yuan, so 12.50 yuan is "1250"; nothing
     * here parses it or checks that it is positive.
     */
    private String fen;
    private String orderCode;
    private String passbackParams;
    private String subject;

    public void setBody(String body) {
        this.body = body;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPassbackParams(String passbackParams) {
        this.passbackParams = passbackParams;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
