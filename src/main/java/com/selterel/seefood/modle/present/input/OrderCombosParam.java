/*
 * Pairs a combo id with its amount, both as text and both only settable; one instance stands for
 * one combo line of an order.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * One combo of an order and its amount.
 */
public class OrderCombosParam extends ParamObject {
    private String comboAmount;
    private String comboId;

    public void setComboAmount(String comboAmount) {
        this.comboAmount = comboAmount;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }
}
