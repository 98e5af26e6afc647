/*
 * Holds the text fields for publishing a moment post: address, text content, image string, posting
 * user, topic label, jump type and link. It extends no base class. Every field is a String read
 * and written through plain accessors.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;

/**
 * 发布实体
 */

public class CreateMomentParam  {

    private String  momentsAddress;
    /**
     * 动态文本内容
     */
    private String momentsContent;
    /**
     * 动图片内容
     * split为“，”号切换
     */
    private String momentsImage;

    /**
     * 朋友圈发布用户（用于分享中）
     */
    private String  userId;

    @ApiModelProperty(dataType = "String", notes = "话题标签")
    private  String label;

    /**
     * jumpType is plain text although its annotation names JumpType, so any value passes through
     * the setter unchecked.
     */
    @ApiModelProperty(dataType = "JumpType", notes = "跳转类型")
    private String jumpType;

    private String momentsLink;

    public String getJumpType() {
        return jumpType;
    }

    public String getLabel() {
        return label;
    }

    public String getMomentsAddress() {
        return momentsAddress;
    }

    public String getMomentsContent() {
        return momentsContent;
    }

    public String getMomentsImage() {
        return momentsImage;
    }

    public String getMomentsLink() {
        return momentsLink;
    }

    public String getUserId() {
        return userId;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMomentsAddress(String momentsAddress) {
        this.momentsAddress = momentsAddress;
    }

    public void setMomentsContent(String momentsContent) {
        this.momentsContent = momentsContent;
    }

    public void setMomentsImage(String momentsImage) {
        this.momentsImage = momentsImage;
    }

    public void setMomentsLink(String momentsLink) {
        this.momentsLink = momentsLink;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints only address, content, image and user id, each in single quotes. Label, jumpType and
     * momentsLink do not appear, so logging this object does not show them.
     */
    @Override
    public String toString() {
        return "CreateMomentParam{" +
                "momentsAddress='" + momentsAddress + '\'' +
                ", momentsContent='" + momentsContent + '\'' +
                ", momentsImage='" + momentsImage + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
