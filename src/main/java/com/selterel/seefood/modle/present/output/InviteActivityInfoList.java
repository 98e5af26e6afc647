/*
 * Wraps the list of InviteActivityInfoResult activities as an OutPutObject result. Unlike the
 * array-backed wrappers, the field and its accessors share the name inviteActivityInfoList.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

@ApiModel
public class InviteActivityInfoList extends OutPutObject {
    /**
     * Has no initializer, so the list is null until set.
     */
    private List<InviteActivityInfoResult> inviteActivityInfoList;

    public List<InviteActivityInfoResult> getInviteActivityInfoList() {
        return inviteActivityInfoList;
    }

    public void setInviteActivityInfoList(List<InviteActivityInfoResult> inviteActivityInfoList) {
        this.inviteActivityInfoList = inviteActivityInfoList;
    }

    @Override
    public String toString() {
        return "InviteActivityInfoList{" +
                "inviteActivityInfoList=" + inviteActivityInfoList +
                '}';
    }
}
