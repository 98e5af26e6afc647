/*
 * Holds order, user, reason and the barcodes to return for a goods return, all as text set through
 * setters.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Returns goods of an order; orderBarcodeIds is a comma separated list.
 */
public class ReturnOderParam extends ParamObject {
    /**
     * Kept as one string, for example "b1,b2" for two barcodes; nothing here splits it or rejects
     * an empty value.
     */
    private String orderBarcodeIds;
    private String orderId;
    private String returnReason;
    private String userId;

    public void setOrderBarcodeIds(String orderBarcodeIds) {
        this.orderBarcodeIds = orderBarcodeIds;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
