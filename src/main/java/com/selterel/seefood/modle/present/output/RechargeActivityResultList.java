/*
 * Groups RechargeActivityResult entries with an offType string on the OutPutObject base; both
 * fields start null because they have no initializer, and the list is stored and returned by
 * reference.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * Recharge activity result list
 */
public class RechargeActivityResultList extends OutPutObject {
    /**
     * listResult
     */
    private List<RechargeActivityResult> listResult;
    /**
     * offType
     */
    private String offType;

    public RechargeActivityResultList() {
    }

    public List<RechargeActivityResult> getListResult() {
        return listResult;
    }

    public String getOffType() {
        return offType;
    }

    public void setListResult(List<RechargeActivityResult> listResult) {
        this.listResult = listResult;
    }

    public void setOffType(String offType) {
        this.offType = offType;
    }

    @Override
    public String toString() {
        // The list prints unquoted through its elements' toString, while offType is quoted, for
        // example offType='1'.
        return "RechargeActivityResultList{" +
                "listResult=" + listResult +
                ", offType='" + offType + '\'' +
                '}';
    }
}
