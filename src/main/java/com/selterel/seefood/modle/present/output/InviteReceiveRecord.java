/*
 * Describes one reward a user has received from an invite activity. It holds the activity and
 * scale ids, the scale reached, how the reward is given, its content and description, the scale
 * image and when it was received. All eight fields are Strings reached through plain getters and
 * setters, and toString prints each of them in declaration order.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

/**
 * The property notes give inviteScale as Integer and the ids as Long, but the class stores them as
 * text. Callers must parse these values before any numeric work.
 */
public class InviteReceiveRecord extends OutPutObject {
    /**
     * 邀请规模id
     */
    @ApiModelProperty(dataType = "Long",notes = "邀请规模Id")
    private String inviteScaleId;
    /**
     * 邀请规模
     */
    @ApiModelProperty(dataType = "Integer",notes = "邀请规模")
    private String inviteScale;
    /**
     * 奖励方式
     */
    @ApiModelProperty(dataType = "String",notes = "奖励方式")
    private String rewardWay;
    /**
     * 奖励内容
     */
    @ApiModelProperty(dataType = "String",notes = "奖励内容")
    private String rewardContent;
    /**
     * 奖励描述
     */
    @ApiModelProperty(dataType = "String",notes = "奖励描述")
    private String rewardDescription;
    /**
     * 活动id
     */
    @ApiModelProperty(dataType = "Long",notes = "活动Id")
    private String activityInviteId;
    /**
     * 规模图片
     */
    @ApiModelProperty(dataType = "String",notes = "规模图片")
    private String inviteImage;
    /**
     * 领取时间
     */
    @ApiModelProperty(dataType = "String",notes = "邀请时间")
    private String receiveTime;

    public String getActivityInviteId() {
        return activityInviteId;
    }

    public String getInviteImage() {
        return inviteImage;
    }

    /**
     * inviteScale is text, so a value such as "5" must be turned into a number with
     * Integer.parseInt before checking it against an invite count.
     */
    public String getInviteScale() {
        return inviteScale;
    }

    public String getInviteScaleId() {
        return inviteScaleId;
    }

    /**
     * receiveTime is returned as the stored string, with no parsing or time-zone handling.
     */
    public String getReceiveTime() {
        return receiveTime;
    }

    public String getRewardContent() {
        return rewardContent;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    public String getRewardWay() {
        return rewardWay;
    }

    /**
     * Setters store the given reference as is and accept null and empty strings.
     */
    public void setActivityInviteId(String activityInviteId) {
        this.activityInviteId = activityInviteId;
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

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRewardContent(String rewardContent) {
        this.rewardContent = rewardContent;
    }

    public void setRewardDescription(String rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    public void setRewardWay(String rewardWay) {
        this.rewardWay = rewardWay;
    }

    @Override
    public String toString() {
        // Starts with inviteScaleId because it follows field declaration order rather than the
        // alphabetical order of the getters. Values are single-quoted, so null appears as 'null'.
        return "InviteReceiveRecord{" +
                "inviteScaleId='" + inviteScaleId + '\'' +
                ", inviteScale='" + inviteScale + '\'' +
                ", rewardWay='" + rewardWay + '\'' +
                ", rewardContent='" + rewardContent + '\'' +
                ", rewardDescription='" + rewardDescription + '\'' +
                ", activityInviteId='" + activityInviteId + '\'' +
                ", inviteImage='" + inviteImage + '\'' +
                ", receiveTime='" + receiveTime + '\'' +
                '}';
    }
}
