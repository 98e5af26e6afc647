/*
 * Read-only time, type and fee of one recharge record, all as text, so formatting and parsing are
 * left to the caller.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * One recharge record.
 */
public class RechargesResult extends OutPutObject {
    private String payTime;
    private String payType;
    private String payfee;

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayfee() {
        return payfee;
    }
}
