/*
 * Returns a single pre-order id as a string, under the field name OrderNormal also uses, and
 * toString prints it quoted, for example ordPreId='7'.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Pre or id result
 */
public class PreOrIdResult extends OutPutObject {
    /**
     * ordPreId
     */
    private String ordPreId;

    public String getOrdPreId() {
        return ordPreId;
    }

    public void setOrdPreId(String ordPreId) {
        this.ordPreId = ordPreId;
    }

    @Override
    public String toString() {
        return "PreOrIdResult{" +
                "ordPreId='" + ordPreId + '\'' +
                '}';
    }
}
