/*
 * Fixes user, order code and password at construction; with no setters or getters the values
 * cannot change after the object is built.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Pays a normal order from the balance with the payment password.
 */
public class PayNormalOrdertParam extends ParamObject {
    private String userId;
    private String orderCode;
    private String password;

    public PayNormalOrdertParam(String userId, String orderCode, String password) {
        this.userId = userId;
        this.orderCode = orderCode;
        this.password = password;
    }
}
