/*
 * Wraps a list of FriendRequestResult entries on the ParamObject base rather than OutPutObject;
 * the field is named array, while getList and setList expose it as list.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class RequestListResult extends ParamObject {
    private List<FriendRequestResult> array;

    public RequestListResult() {
    }

    public List<FriendRequestResult> getList() {
        return array;
    }

    public void setList(List<FriendRequestResult> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "RequestListResult{" +
                "list=" + array +
                '}';
    }
}
