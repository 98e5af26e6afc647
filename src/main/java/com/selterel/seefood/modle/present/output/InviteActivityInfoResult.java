/*
 * Describes one invite-friends activity: its id, content text, start and end times, an image, the
 * invite scale and scale id, and how and with what description rewards are given. Every field is a
 * String with a plain getter and setter. toString builds a quoted, comma-separated dump for logs.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Rows of this type are what InviteActivityInfoList holds.
 */
public class InviteActivityInfoResult extends OutPutObject {
    /**
     * 活动内容
     */
    private String activityContent;
    /**
     * 活动id
     */
    private String activityInviteId;
    /**
     * 结束日期
     */
    @ApiModelProperty(dataType = "Long",notes = "结束时间")
    private String endTime;
    /**
     * 活动的介绍的邀请友信息图片
     */
    private String inviteImage;
    /**
     * 邀请规模
     */
    private String inviteScale;
    /**
     * 邀请规模ID
     */
    private String inviteScaleId;
    /**
     * 奖励描述
     */
    private String rewardDescription;
    /**
     * 邀请友奖励方式
     */
    private String rewardWay;
    /**
     * 开始日期
     */
    @ApiModelProperty(dataType = "Long",notes = "开始时间")
    private String startTime;

    public String getActivityContent() {
        return activityContent;
    }

    public String getActivityInviteId() {
        return activityInviteId;
    }

    /**
     * endTime is annotated as Long but stored as a String, so the caller converts it. Parse both
     * times with Long.parseLong before comparing them, because as text "999" would sort after
     * "1000".
     */
    public String getEndTime() {
        return endTime;
    }

    public String getInviteImage() {
        return inviteImage;
    }

    /**
     * inviteScale and inviteScaleId are separate strings, and nothing ties them together here.
     * Setting one does not update the other.
     */
    public String getInviteScale() {
        return inviteScale;
    }

    public String getInviteScaleId() {
        return inviteScaleId;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public String getRewardWay() {
        return rewardWay;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Setters assign without validation, so an empty or null string is stored as given.
     */
    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public void setActivityInviteId(String activityInviteId) {
        this.activityInviteId = activityInviteId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInviteImage(String inviteImage) {
        this.inviteImage = inviteImage;
    }

    public void setInviteScale(String inviteScale) {
        this.inviteScale = inviteScale;
    }

    public void setInviteScaleId(String inviteScaleId) {
        this.inviteScaleId = inviteScaleId;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    public void setRewardWay(String rewardWay) {
        this.rewardWay = rewardWay;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and joined with commas, giving for instance
        // activityContent='null' for a field never set.
        return "InviteActivityInfoResult{" +
                "activityContent='" + activityContent + '\'' +
                ", activityInviteId='" + activityInviteId + '\'' +
                ", inviteImage='" + inviteImage + '\'' +
                ", inviteScale='" + inviteScale + '\'' +
                ", inviteScaleId='" + inviteScaleId + '\'' +
                ", rewardDescription='" + rewardDescription + '\'' +
                ", rewardWay='" + rewardWay + '\'' +
                '}';
    }
}
