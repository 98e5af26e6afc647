/*
 * Wraps a list of ActivityFruiterSharePrize under the property name array; the list starts null
 * and is stored and returned as the same reference.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;

import java.util.List;

@ApiModel
public class ActivityFruiterSharePrizeList {
    List<ActivityFruiterSharePrize> array;

    public List<ActivityFruiterSharePrize> getArray() {
        return this.array;
    }

    public void setArray(List<ActivityFruiterSharePrize> array) {
        this.array = array;
    }
}
