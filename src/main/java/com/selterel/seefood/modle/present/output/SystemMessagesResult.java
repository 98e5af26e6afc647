/*
 * Wraps a list of SystemMessageResult entries held in a field named array but reached through
 * getList and setList. It stays null until setList is called or a parser fills the array key.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class SystemMessagesResult extends OutPutObject {
    private List<SystemMessageResult> array=null;

    public List<SystemMessageResult> getList() {
        return array;
    }

    public void setList(List<SystemMessageResult> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "SystemMessagesResult{" +
                "list=" + array +
                '}';
    }
}
