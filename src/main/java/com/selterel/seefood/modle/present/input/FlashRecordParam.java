/*
 * Holds the flash sale, order and user ids plus the purchased count for one flash sale record, all
 * set through setters only.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Records a flash sale purchase for an order.
 */
public class FlashRecordParam extends ParamObject {
    /**
     * The count is kept as text, so a value such as "2" is stored as given and never checked to be
     * a positive number.
     */
    private String flashCount;
    private String flashsaleId;
    private String orderId;
    private String userId;

    public void setFlashCount(String flashCount) {
        this.flashCount = flashCount;
    }

    public void setFlashsaleId(String flashsaleId) {
        this.flashsaleId = flashsaleId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
