/*
 * Holds the custom order id, user id and reason of a return request. Though placed in the output
 * package, it is a ParamObject set through setters only.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Returns a custom order with a reason.
 */
public class ReturnCustomParam extends ParamObject {
    private String ordCustomId;
    private String returnReason;
    private String userId;

    public void setOrdCustomId(String ordCustomId) {
        this.ordCustomId = ordCustomId;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
