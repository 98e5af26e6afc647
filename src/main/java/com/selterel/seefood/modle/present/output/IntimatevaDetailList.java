/*
 * Wraps a list of IntimatevaDetail entries as an OutPutObject result.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

@ApiModel
public class IntimatevaDetailList extends OutPutObject {

    /**
     * Starts null, not empty, so callers must check before iterating when the setter was never
     * called. The accessors name it intimatevaDetailList while the field itself is array.
     */
    private List<IntimatevaDetail> array = null;

    public List<IntimatevaDetail> getIntimatevaDetailList() {
        return array;
    }

    public void setIntimatevaDetailList(List<IntimatevaDetail> intimatevaDetailList) {
        this.array = intimatevaDetailList;
    }

    @Override
    public String toString() {
        return "IntimatevaDetailList{" +
                "intimatevaDetailList=" + array +
                '}';
    }
}
