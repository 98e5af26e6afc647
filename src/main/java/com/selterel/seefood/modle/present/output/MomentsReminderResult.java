/*
 * Wraps a list of CircleItem entries, under the name array, as one ParamObject result. The list
 * starts as null and is stored and returned as given.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.CircleItem;
import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class MomentsReminderResult extends ParamObject {
    private List<CircleItem> array;

    public List<CircleItem> getArray() {
        return array;
    }

    public void setArray(List<CircleItem> array) {
        this.array = array;
    }
}
