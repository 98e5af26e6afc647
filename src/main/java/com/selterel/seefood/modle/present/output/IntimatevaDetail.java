/*
 * Describes one friend entry in an intimacy-value list. It holds the friend's nickname and user
 * id, when and of what type the intimacy was recorded, and the value itself. Each field is bound
 * by Gson SerializedName to a JSON key of the same spelling and stored as a String. toString
 * prints all five fields for logging.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

/**
 * 亲密值好友列表
 **/
public class IntimatevaDetail extends OutPutObject {

    @SerializedName("friendNickname")
    private String friendNickname = null;

    @SerializedName("friendUserId")
    private String friendUserId = null;

    /**
     * intimateTime is a string whose format is set by whatever fills it. Nothing here parses or
     * validates it.
     */
    @SerializedName("intimateTime")
    private String intimateTime = null;

    @SerializedName("intimateType")
    private String intimateType = null;

    /**
     * intimateVal is text, so ranking or summing must parse it first. It comes back null when the
     * key is absent.
     */
    @SerializedName("intimateVal")
    private String intimateVal = null;

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public String getIntimateTime() {
        return intimateTime;
    }

    public String getIntimateType() {
        return intimateType;
    }

    public String getIntimateVal() {
        return intimateVal;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setIntimateTime(String intimateTime) {
        this.intimateTime = intimateTime;
    }

    public void setIntimateType(String intimateType) {
        this.intimateType = intimateType;
    }

    public void setIntimateVal(String intimateVal) {
        this.intimateVal = intimateVal;
    }

    @Override
    public String toString() {
        return "IntimatevaDetail{" +
                "friendNickname='" + friendNickname + '\'' +
                ", friendUserId='" + friendUserId + '\'' +
                ", intimateTime='" + intimateTime + '\'' +
                ", intimateType='" + intimateType + '\'' +
                ", intimateVal='" + intimateVal + '\'' +
                '}';
    }
}
