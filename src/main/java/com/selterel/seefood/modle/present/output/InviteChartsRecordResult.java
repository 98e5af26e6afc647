/*
 * Holds the leaderboard rows as a list of InviteChartsRecord, stored by reference under the name
 * array and null until set.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class InviteChartsRecordResult extends ParamObject {
    private List<InviteChartsRecord> array;

    public List<InviteChartsRecord> getArray() {
        return array;
    }

    public void setArray(List<InviteChartsRecord> array) {
        this.array = array;
    }
}
