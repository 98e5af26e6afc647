/*
 * Holds one mobile number in a public field, which the constructor, getter and setter each read or
 * write directly.
 */
package com.selterel.seefood.modle.modlerequest;

public class VerifyBean {
    public String USER_MOBILE;

    public VerifyBean(String USER_MOBILE) {
        this.USER_MOBILE = USER_MOBILE;
    }

    public String getUSER_MOBILE() {
        return USER_MOBILE;
    }

    public void setUSER_MOBILE(String USER_MOBILE) {
        this.USER_MOBILE = USER_MOBILE;
    }
}
