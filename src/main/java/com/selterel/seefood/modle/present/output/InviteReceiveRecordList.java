/*
 * Wraps the list of a user's InviteReceiveRecord reward receipts as an OutPutObject, with the
 * field and its accessors sharing one name.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class InviteReceiveRecordList extends OutPutObject {
    @ApiModelProperty(dataType = "InviteReceiveRecord",notes = "用户的邀请有礼活动领取记录列表")
    private List<InviteReceiveRecord> inviteReceiveRecordList;

    /**
     * Returns the stored list itself, or null if none was set, so callers must check before
     * iterating.
     */
    public List<InviteReceiveRecord> getInviteReceiveRecordList() {
        return inviteReceiveRecordList;
    }

    public void setInviteReceiveRecordList(List<InviteReceiveRecord> inviteReceiveRecordList) {
        this.inviteReceiveRecordList = inviteReceiveRecordList;
    }

    @Override
    public String toString() {
        return "InviteReceiveRecordList{" +
                "inviteReceiveRecordList=" + inviteReceiveRecordList +
                '}';
    }
}
