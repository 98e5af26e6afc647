/*
 * Wraps a list of RechargesResult entries; the field is named array, but getList and setList
 * expose it as the bean property list, so accessor-based and field-based mapping see different
 * names.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * Recharge list result
 */
public class RechargeListResult extends OutPutObject {
    /**
     * array
     */
    private List<RechargesResult> array =null;

    public RechargeListResult() {
    }

    public List<RechargesResult> getList() {
        return array;
    }

    public void setList(List<RechargesResult> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "RechargeListResult{" +
                "list=" + array +
                '}';
    }
}
