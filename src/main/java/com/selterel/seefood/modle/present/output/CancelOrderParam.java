/*
 * Holds the order id and order type of a cancel request; though in the output package, it is a
 * ParamObject with setters only.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Cancels an order.
 */
public class CancelOrderParam extends ParamObject {
    private String orderId;
    private String orderType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
