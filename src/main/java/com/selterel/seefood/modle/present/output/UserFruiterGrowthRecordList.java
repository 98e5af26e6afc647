/*
 * Wraps a list of UserFruiterGrowthRecord rows.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * Growth records of the user's fruit tree.
 */
public class UserFruiterGrowthRecordList extends OutPutObject {
    private List<UserFruiterGrowthRecord> array;

    /**
     * Returns the field array under the name getList; null if the reply carried no rows.
     */
    public List<UserFruiterGrowthRecord> getList() {
        return array;
    }
}
