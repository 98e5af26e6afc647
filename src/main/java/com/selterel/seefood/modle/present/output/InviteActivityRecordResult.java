/*
 * Carries the list of InviteActivityRecord entries inside a ParamObject, accessed as array. The
 * list is stored by reference and is null until set.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class InviteActivityRecordResult extends ParamObject {

    private List<InviteActivityRecord> array;

    public List<InviteActivityRecord> getArray() {
        return array;
    }

    public void setArray(List<InviteActivityRecord> array) {
        this.array = array;
    }
}
