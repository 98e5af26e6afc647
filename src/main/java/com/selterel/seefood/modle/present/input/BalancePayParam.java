/*
 * Bundles order, user and password for a balance payment; every field can be set but none read
 * back here.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Pays an order from the balance; password is RSA-encrypted.
 */
public class BalancePayParam extends ParamObject {
    private String orderId;
    /**
     * Expects the already encrypted text; the setter stores whatever it is given and does no
     * encryption itself.
     */
    private String password;
    private String userId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
