/*
 * Wraps a list of ActivityMessageResult in a field named array that is exposed only through
 * getList and setList, so bean mapping sees the property as list. The list starts null.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class ActivityMessagesResult extends OutPutObject {
    private List<ActivityMessageResult> array = null;

    public List<ActivityMessageResult> getList() {
        return this.array;
    }

    public void setList(List<ActivityMessageResult> list) {
        this.array = list;
    }

    public String toString() {
        return "ActivityMessagesResult{list=" + this.array + '}';
    }
}
