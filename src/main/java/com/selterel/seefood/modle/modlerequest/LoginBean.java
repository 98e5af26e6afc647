/*
 * The constructor takes the four fields that both logins share. verifyCode and the coordinates are
 * set afterwards and stay null when not set.
 */
package com.selterel.seefood.modle.modlerequest;

/**
 * Body of the password login and of the shortcut (verify code) login. userPassword is the MD5 of
 * the password, null for the shortcut login; ukey is the device id.
 */
public class LoginBean {
    private String userMobile;
    private String userPassword;
    private String clientType;
    private String ukey;
    private String verifyCode;
    private String userLng;
    private String userLat;

    public LoginBean(String userMobile, String userPassword, String clientType, String ukey) {
        this.userMobile = userMobile;
        this.userPassword = userPassword;
        this.clientType = clientType;
        this.ukey = ukey;
    }

    /**
     * Only the shortcut login sets this; for the password login it stays null.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }
}
