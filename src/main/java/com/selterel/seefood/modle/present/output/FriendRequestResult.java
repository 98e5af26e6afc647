/*
 * Describes one friend request: its id, status and time, the sending and target user ids, an icon,
 * a nickname and a message, plus a profile object for each side held in the nested RequestUserInfo
 * type. The string fields have getters and setters, while remark and the two profile objects have
 * getters only, so code using the public methods alone leaves those three null.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

public class FriendRequestResult extends ParamObject {
    /**
     * 请求状态类型
     */
    private String requestStatusType = null;
    /**
     * 请求时间
     */
    private String requestTime = null;
    /**
     * 请求ID
     */
    private String requstId = null;
    /**
     * 发起用户
     */
    private String sourceUser = null;
    /**
     * 目标用户
     */
    private String targetUser = null;
    /**
     * 用户头像
     */
    private String userIcon = null;
    /**
     * 用户呢称
     */
    private String userNickname = null;
    /**
     * 申请留言
     */
    private String remark = null;
    /**
     * 发起用户与目标用户的资料
     */
    private RequestUserInfo sourceUserInfo = null;
    /**
     * Target side's profile; like sourceUserInfo it has no setter and starts as null, so callers
     * of getTargetUserInfo must check for null before reading its nickname.
     */
    private RequestUserInfo targetUserInfo = null;

    public String getRemark() {
        return remark;
    }

    public RequestUserInfo getSourceUserInfo() {
        return sourceUserInfo;
    }

    public RequestUserInfo getTargetUserInfo() {
        return targetUserInfo;
    }

    /**
     * The profile of one side of the request.
     */
    public static class RequestUserInfo implements java.io.Serializable {
        private String nickname;

        /**
         * RequestUserInfo has only this getter and no constructor taking a value, so an instance
         * made with new RequestUserInfo() returns null here.
         */
        public String getNickname() {
            return nickname;
        }
    }

    public String getRequestStatusType() {
        return requestStatusType;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getRequstId() {
        return requstId;
    }

    public String getSourceUser() {
        return sourceUser;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setRequestStatusType(String requestStatusType) {
        this.requestStatusType = requestStatusType;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequstId(String requstId) {
        this.requstId = requstId;
    }

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @Override
    public String toString() {
        // Covers the seven string fields that have setters and omits remark, sourceUserInfo and
        // targetUserInfo; the text begins "FriendRequestResult{, requestStatusType=" because every
        // part, the first included, starts with a comma.
        return "FriendRequestResult{" +
                ", requestStatusType='" + requestStatusType + '\'' +
                ", requestTime='" + requestTime + '\'' +
                ", requstId='" + requstId + '\'' +
                ", sourceUser='" + sourceUser + '\'' +
                ", targetUser='" + targetUser + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", userNickname='" + userNickname + '\'' +
                '}';
    }
}
