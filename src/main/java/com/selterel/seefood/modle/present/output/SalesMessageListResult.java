/*
 * Pairs a list of SalesMessageResult entries with a propertyId string on the OutPutObject base.
 * Only list carries a Gson @SerializedName, which fixes its JSON key as "list". propertyId has
 * none, so Gson maps it under its field name, and renaming that field would change its key.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * Sales message list result
 */
public class SalesMessageListResult extends OutPutObject {
    /**
     * propertyId
     */
    private String propertyId;
    /**
     * list
     */
    @SerializedName("list")
    private List<SalesMessageResult> list = null;

    public SalesMessageListResult() {
    }

    public List<SalesMessageResult> getList() {
        return list;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setList(List<SalesMessageResult> list) {
        this.list = list;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public String toString() {
        return "SalesMessageListResult{" +
                "list=" + list +
                '}';
    }
}
