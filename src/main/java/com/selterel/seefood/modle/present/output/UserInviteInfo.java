/*
 * Holds a user's invite data: the invite code, the number of people invited, the remaining
 * integral value and the user id. Every field is a String even where the annotation documents
 * Long, so a total of 12 is "12" and must be parsed before use. Unset fields are null.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

@ApiModel
public class UserInviteInfo extends OutPutObject {
    @ApiModelProperty(dataType = "String", notes = "邀请码")
    private String inviteCode;

    @ApiModelProperty(dataType = "Long", notes = "邀请总人数")
    private String inviteTotal;

    @ApiModelProperty(dataType = "Long", notes = "剩余积分数")
    private String overIntegral;

    @ApiModelProperty(dataType = "Long", notes = "用户id")
    private String userId;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteTotal() {
        return inviteTotal;
    }

    public String getOverIntegral() {
        return overIntegral;
    }

    public String getUserId() {
        return userId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteTotal(String inviteTotal) {
        this.inviteTotal = inviteTotal;
    }

    public void setOverIntegral(String overIntegral) {
        this.overIntegral = overIntegral;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * toString prints userId first, ahead of the declaration order, so each log line opens with
     * the user id.
     */
    @Override
    public String toString() {
        return "UserInviteInfo{" +
                "userId='" + userId + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", inviteTotal='" + inviteTotal + '\'' +
                ", overIntegral='" + overIntegral + '\'' +
                '}';
    }
}
