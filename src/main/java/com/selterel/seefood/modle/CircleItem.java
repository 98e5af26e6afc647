/*
 * Every field has a getter, but only isPraise, userCommentsList and userList have setters, so the
 * like flag and the two lists are the only parts that can change in place once the item is filled.
 * The comment and source fields hold the reminder data, and the moments fields hold the moment
 * itself.
 */
package com.selterel.seefood.modle;

import com.selterel.seefood.modle.enumeration.type.CommentType;
import com.selterel.seefood.modle.enumeration.type.UserType;
import com.selterel.seefood.modle.present.output.UserComentsResult;

import java.util.List;

/**
 * One moment of the friend circle, or one reminder about it (comment/reply with its source user).
 * type "1", "2" or "3" picks the row layout; isPraise is "praise" when the current user liked it.
 */
public class CircleItem extends BaseBean {
    private String commentContent;
    private CommentType commentType;
    private String commentUserIcon;
    private String commentUserNickname;
    private String createTime;
    /**
     * Any value other than "praise", null included, counts as not liked.
     */
    private String isPraise;
    private String jumpType;
    private String label;
    private String momentsAddress;
    private String momentsContent;
    private String momentsId;
    private String momentsImage;
    private String momentsLink;
    private String remark;
    private String sourceUserIcon;
    private String sourceUserNickname;
    private String type;
    /**
     * The getter returns this same list, so changes made to it show up in this item.
     */
    private List<UserComentsResult> userCommentsList;
    private String userIcon;
    private String userId;
    /**
     * Like userCommentsList, it is shared by reference with whoever holds the list returned by the
     * getter.
     */
    private List<UserInfoBean> userList;
    private String userNickname;
    private UserType userType;

    public String getCommentContent() {
        return commentContent;
    }

    public CommentType getCommentType() {
        return commentType;
    }

    public String getCommentUserIcon() {
        return commentUserIcon;
    }

    public String getCommentUserNickname() {
        return commentUserNickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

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

    public String getMomentsId() {
        return momentsId;
    }

    public String getMomentsImage() {
        return momentsImage;
    }

    public String getMomentsLink() {
        return momentsLink;
    }

    public String getRemark() {
        return remark;
    }

    public String getSourceUserIcon() {
        return sourceUserIcon;
    }

    public String getSourceUserNickname() {
        return sourceUserNickname;
    }

    public String getType() {
        return type;
    }

    public List<UserComentsResult> getUserCommentsList() {
        return userCommentsList;
    }

    public void setUserCommentsList(List<UserComentsResult> userCommentsList) {
        this.userCommentsList = userCommentsList;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserInfoBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfoBean> userList) {
        this.userList = userList;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public UserType getUserType() {
        return userType;
    }
}
