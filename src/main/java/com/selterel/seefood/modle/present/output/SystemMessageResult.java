/*
 * Holds one system message as plain mutable data. String fields are bound to JSON keys by Gson
 * through @SerializedName or by field name, and all start as null. Three boolean flags (check,
 * visible, delete) start false and change only through their setters. toString prints every field,
 * the flags included, which makes it the whole state of a message in one log line.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.OutPutObject;

public class SystemMessageResult extends OutPutObject {
    private String messageSourceType = null;
    @SerializedName("messageType")
    private String messageType = null;
    @SerializedName("payType")
    private String payType = null;
    private String friendNickname = null;
    private String activityType = null;
    /**
     * The amount is kept as text, so it must be parsed before any arithmetic, and it stays null
     * when the JSON has no money key, since Gson builds the object through the implicit no-arg
     * constructor and leaves missing keys at their initial value.
     */
    @SerializedName("money")
    private String money = null;
    @SerializedName("pushTime")
    private String pushTime = null;
    @SerializedName("remarks")
    private String remarks = null;
    @SerializedName("transactionNo")
    private String transactionNo = null;
    @SerializedName("userId")
    private String userId = null;
    private String messageId=null;

    public String getActivityType() {
        return activityType;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageSourceType() {
        return messageSourceType;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMoney() {
        return money;
    }

    public String getPayType() {
        return payType;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isVisable() {
        return isVisable;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * The three flag setters write the fields directly, and no other code in this class assigns
     * them, so a flag keeps whatever the last setter call gave it.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageSourceType(String messageSourceType) {
        this.messageSourceType = messageSourceType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisable(boolean visable) {
        isVisable = visable;
    }

    private boolean isCheck=false;
    private boolean isVisable=false;
    private boolean isDelete=false;
    /**
     * A null field prints inside quotes, so an unset money shows as money='null' and can't be told
     * apart from the literal string "null".
     */
    @Override
    public String toString() {
        return "SystemMessageResult{" +
                "messageSourceType='" + messageSourceType + '\'' +
                ", messageType='" + messageType + '\'' +
                ", payType='" + payType + '\'' +
                ", friendNickname='" + friendNickname + '\'' +
                ", activityType='" + activityType + '\'' +
                ", money='" + money + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", remarks='" + remarks + '\'' +
                ", transactionNo='" + transactionNo + '\'' +
                ", userId='" + userId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", isCheck=" + isCheck +
                ", isVisable=" + isVisable +
                ", isDelete=" + isDelete +
                '}';
    }
}
