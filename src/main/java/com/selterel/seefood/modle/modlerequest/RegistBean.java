/*
 * Built either through the five-argument constructor, which fills the registration fields, or
 * through the empty constructor and its setters. userPassword and ukey have no setters, so only
 * the constructor can fill them.
 */
package com.selterel.seefood.modle.modlerequest;

/**
 * Body of registering and of changing the login or payment password; ukey is the device id.
 */
public class RegistBean {
    private String userMobile;
    private String userPassword;
    private String verifyCode;
    private String clientType;
    private String ukey;
    private String paymentPassword;
    private String paymentUpdateFlag;

    public RegistBean() {
    }

    public RegistBean(String userMobile, String userPassword, String verifyCode, String clientType,
                      String ukey) {
        this.userMobile = userMobile;
        this.userPassword = userPassword;
        this.verifyCode = verifyCode;
        this.clientType = clientType;
        this.ukey = ukey;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Kept apart from userPassword, so one body can carry the payment password without the login
     * one.
     */
    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public void setPaymentUpdateFlag(String paymentUpdateFlag) {
        this.paymentUpdateFlag = paymentUpdateFlag;
    }
}
