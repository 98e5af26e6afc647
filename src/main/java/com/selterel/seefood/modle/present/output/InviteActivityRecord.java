/*
 * Records one friend invited under an invite activity: the friend's id, when the invite happened,
 * and the friend's mobile number and nickname. Each is kept as a String with plain accessors.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

public class InviteActivityRecord extends OutPutObject {
    /**
     * friendId is annotated as Long but held as text, so numeric comparison needs parsing first.
     */
    @ApiModelProperty(dataType = "Long",notes = "好友Id")
    private String friendId;
    /**
     * 邀请时间
     */
    @ApiModelProperty(dataType = "Timestamp",notes = "好友Id")
    private String inviteTime;
    /**
     * 邀请友手机号码
     */
    @ApiModelProperty(dataType = "String",notes = "好友Id")
    private String userMobile;

    /**
     * 邀请友昵称
     */
    @ApiModelProperty(dataType = "String",notes = "好友昵称")
    private String userNickname;

    public String getFriendId() {
        return friendId;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    /**
     * Returns the mobile number as stored, without masking or formatting.
     */
    public String getUserMobile() {
        return userMobile;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
