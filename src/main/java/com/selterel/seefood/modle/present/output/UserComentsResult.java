/*
 * Represents one comment as eight strings bound to JSON keys by @SerializedName: id, type,
 * content, creation time, a source user and nickname, and a target user and nickname. It extends
 * ParamObject even though it sits in the output package. Getters and setters pass values through
 * unchanged, with no trimming or validation.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.common.ParamObject;

public class UserComentsResult extends ParamObject {
    @SerializedName("commentContent")
    private String commentContent = null;
    @SerializedName("commentId")
    private String commentId = null;
    @SerializedName("commentType")
    private String commentType = null;
    /**
     * Creation time is kept as a string in whatever format the JSON carries; nothing here parses
     * it or checks it.
     */
    @SerializedName("createTime")
    private String createTime = null;
    /**
     * This is the only field that starts as an empty string rather than null. When the JSON lacks
     * sourceNickname, getSourceNickname returns "" while a missing targetNickname returns null. An
     * explicit JSON null, or setSourceNickname(null), still sets this field to null.
     */
    @SerializedName("sourceNickname")
    private String sourceNickname = "";
    @SerializedName("sourceUser")
    private String sourceUser = null;
    @SerializedName("targetNickname")
    private String targetNickname = null;
    @SerializedName("targetUser")
    private String targetUser = null;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSourceNickname() {
        return sourceNickname;
    }

    public String getSourceUser() {
        return sourceUser;
    }

    public String getTargetNickname() {
        return targetNickname;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSourceNickname(String sourceNickname) {
        this.sourceNickname = sourceNickname;
    }

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }

    public void setTargetNickname(String targetNickname) {
        this.targetNickname = targetNickname;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    /**
     * Every field is quoted, so an unset targetUser prints as targetUser='null' and
     * sourceNickname, when left at its default, prints as sourceNickname=''.
     */
    @Override
    public String toString() {
        return "UserComentsResult{" +
                "commentContent='" + commentContent + '\'' +
                ", commentId='" + commentId + '\'' +
                ", commentType='" + commentType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", sourceNickname='" + sourceNickname + '\'' +
                ", sourceUser='" + sourceUser + '\'' +
                ", targetNickname='" + targetNickname + '\'' +
                ", targetUser='" + targetUser + '\'' +
                '}';
    }
}
