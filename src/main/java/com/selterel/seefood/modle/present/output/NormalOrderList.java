/*
 * Wraps a list of NormalOrderResult entries as one ParamObject. The field is array, but getList,
 * setList and toString all call it list, and it stays null until set.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class NormalOrderList extends ParamObject {

    private List<NormalOrderResult> array;

    public List<NormalOrderResult> getList() {
        return array;
    }

    public void setList(List<NormalOrderResult> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "NormalOrderList{" +
                "list=" + array +
                '}';
    }
}
