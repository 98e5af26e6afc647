/*
 * Gathers the order and payment fields: user, order code, total fee, subject, body, pay source and
 * pay type. Every field except body starts null, and body starts with a fixed default text.
 * toString prints every field on one line, which makes the object readable in logs.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.PaySourceType;
import com.selterel.seefood.modle.enumeration.type.PayType;

public class SignParam extends ParamObject {
    /**
     * Pre-filled so a caller that never sets body still gets this text; calling setBody with null
     * replaces the default with null.
     */
    private String body = "Example Foods Ltd";
    private String orderCode;
    private PayType payType;
    private PaySourceType sourceType;
    private String subject;
    /**
     * Kept as a string, so the amount is passed on exactly as given, with no numeric parsing or
     * rounding here.
     */
    private String totalFee;
    private String userId;

    public String getBody() {
        return this.body;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public PayType getPayType() {
        return this.payType;
    }

    public PaySourceType getSourceType() {
        return this.sourceType;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getTotalFee() {
        return this.totalFee;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public void setSourceType(PaySourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Enum fields are printed through their own toString inside quotes, so an unset field shows as
     * 'null'.
     */
    public String toString() {
        return "SignParam{userId='" + this.userId + '\'' + ", orderCode='" + this.orderCode + '\'' + ", totalFee='" + this.totalFee + '\'' + ", subject='" + this.subject + '\'' + ", body='" + this.body + '\'' + ", sourceType='" + this.sourceType + '\'' + ", payType='" + this.payType + '\'' + '}';
    }
}
