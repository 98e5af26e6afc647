/*
 * Wraps a list of RCSysCombo entries on the OutPutObject base; the list is held by reference and
 * starts null, and toString prints each element through RCSysCombo's own toString.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * Rc sys combo list
 */
public class RCSysComboList extends OutPutObject {
    /**
     * list
     */
    private List<RCSysCombo> list=null;

    public RCSysComboList() {
    }

    public List<RCSysCombo> getList() {
        return list;
    }

    public void setList(List<RCSysCombo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RCSysComboList{" +
                "list=" + list +
                '}';
    }
}
