/*
 * Describes one reminder about a moment post: the users involved, the post's id, content and
 * image, and the comment's text, type and time. All values are set and read through plain
 * accessors. Only commentType is typed, as a CommentType enum; every id and time is a String. The
 * class declares no toString, so string output comes from ParamObject or Object.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.ParamObject;
import com.selterel.seefood.modle.enumeration.type.CommentType;

public class MomentsReminder extends ParamObject {

    /**
     * Each ApiModelProperty carries a dataType and a note. An annotation does not change the Java
     * type, so fields documented as Long still hold and return String.
     */
    @ApiModelProperty(dataType = "String", notes = "评论内容")
    private String commentContent;
    /**
     * The only field not held as text, so a caller sets it with a CommentType constant rather than
     * a raw code.
     */
    @ApiModelProperty(dataType = "String", notes = "评论类型")
    private CommentType commentType;
    /**
     * The commentUser fields describe one user and the sourceUser fields another. Each group is
     * filled field by field, and nothing here ties an id to its icon, nickname or remark.
     */
    @ApiModelProperty(dataType = "Long", notes = "点赞 用户")
    private String commentUser;
    @ApiModelProperty(dataType = "String", notes = "点赞用户头像")
    private String commentUserIcon;
    @ApiModelProperty(dataType = "String", notes = "点赞用户昵称")
    private String commentUserNickname;
    @ApiModelProperty(dataType = "String", notes = "点赞用户头像")
    private String commentUserRemark;
    /**
     * The time is kept as a String with no enforced format, so sorting reminders by it needs
     * parsing by the caller.
     */
    @ApiModelProperty(dataType = "Long", notes = "评论时间")
    private String createTime;
    @ApiModelProperty(dataType = "String", notes = "动态内容")
    private String momentsContent;
    /**
     * momentsId, momentsContent and momentsImage are set separately; nothing here loads the
     * content from the id.
     */
    @ApiModelProperty(dataType = "Long", notes = "动态Id")
    private String momentsId;
    @ApiModelProperty(dataType = "String", notes = "动态图片")
    private String momentsImage;
    @ApiModelProperty(dataType = "Long", notes = "源用户Id")
    private String sourceUser;
    @ApiModelProperty(dataType = "String", notes = "源用户头像")
    private String sourceUserIcon;
    @ApiModelProperty(dataType = "String", notes = "源用户昵称")
    private String sourceUserNickname;
    @ApiModelProperty(dataType = "String", notes = "源用户备注")
    private String sourceUserRemark;
    @ApiModelProperty(dataType = "Long", notes = "目标用户")
    private String targetUser;
    @ApiModelProperty(dataType = "Long", notes = "发布动态用户")
    private String userId;

    /**
     * Getters return the stored values unchanged, null included, unlike the null-to-empty getters
     * in MyPresentOrderResult.
     */
    public String getCommentContent() {
        return commentContent;
    }

    public CommentType getCommentType() {
        return commentType;
    }

    public String getCommentUser() {
        return commentUser;
    }

    public String getCommentUserIcon() {
        return commentUserIcon;
    }

    public String getCommentUserNickname() {
        return commentUserNickname;
    }

    public String getCommentUserRemark() {
        return commentUserRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMomentsContent() {
        return momentsContent;
    }

    public String getMomentsId() {
        return momentsId;
    }

    public String getMomentsImage() {
        return momentsImage;
    }

    public String getSourceUser() {
        return sourceUser;
    }

    public String getSourceUserIcon() {
        return sourceUserIcon;
    }

    public String getSourceUserNickname() {
        return sourceUserNickname;
    }

    public String getSourceUserRemark() {
        return sourceUserRemark;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentType(CommentType commentType) {
        this.commentType = commentType;
    }

    public void setCommentUser(String commentUser) {
        this.commentUser = commentUser;
    }

    public void setCommentUserIcon(String commentUserIcon) {
        this.commentUserIcon = commentUserIcon;
    }

    public void setCommentUserNickname(String commentUserNickname) {
        this.commentUserNickname = commentUserNickname;
    }

    public void setCommentUserRemark(String commentUserRemark) {
        this.commentUserRemark = commentUserRemark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMomentsContent(String momentsContent) {
        this.momentsContent = momentsContent;
    }

    public void setMomentsId(String momentsId) {
        this.momentsId = momentsId;
    }

    public void setMomentsImage(String momentsImage) {
        this.momentsImage = momentsImage;
    }

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }

    public void setSourceUserIcon(String sourceUserIcon) {
        this.sourceUserIcon = sourceUserIcon;
    }

    public void setSourceUserNickname(String sourceUserNickname) {
        this.sourceUserNickname = sourceUserNickname;
    }

    public void setSourceUserRemark(String sourceUserRemark) {
        this.sourceUserRemark = sourceUserRemark;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
