/*
 * Both values are set once in the constructor and never changed, so one instance describes one
 * code.
 */
package com.selterel.seefood.modle;

/**
 * Payload of the personal QR code, written as JSON: the entry type ("friend") and the user id.
 */
public class ZqcodeInfoBean {
    private String type;
    private String userId;

    public ZqcodeInfoBean(String type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
