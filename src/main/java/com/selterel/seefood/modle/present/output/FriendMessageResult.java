/*
 * Describes one friend entry for output: id, nickname, icon, self-description, remark, mobile
 * number, friendship flag, instant-messaging id and relation id, all as strings. Seven of the nine
 * fields carry ApiModelProperty notes; imId and relationId have none, so documentation built from
 * those annotations leaves them out. Each accessor reads or writes a single field with no
 * cross-field rules.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

/**
 * Annotation dataType values differ from the Java types: friendId is described as Long and
 * ifFriendType as IfFriendType, yet both are Strings, so no numeric or enum conversion happens in
 * this class.
 */
@ApiModel
@Data
public class FriendMessageResult extends ParamObject {
    /**
     * 好友ID
     */
    @ApiModelProperty(dataType = "Long", notes = "好友ID")
    private String friendId;
    /**
     * 好友昵称
     */
    @ApiModelProperty(dataType = "String", notes = "好友昵称")
    private String friendNickname;
    /**
     * 好友头像
     */
    @ApiModelProperty(dataType = "String", notes = "好友头像")
    private String friendIcon;
    /**
     * 个人说明
     */
    @ApiModelProperty(dataType = "String", notes = "个人说明")
    private String userDesc;
    /**
     * 备注
     */
    @ApiModelProperty(dataType = "String", notes = "备注")
    private String remark;
    /**
     * 电话号码
     */
    @ApiModelProperty(dataType = "String", notes = "电话号码")
    private String userMobile;
    /**
     * 是否为好友：
     */
    @ApiModelProperty(dataType = "IfFriendType", notes = "是否为好友：")
    private String ifFriendType;

    /**
     * 用户环信id
     */
    private String imId;
    /**
     * 关系Id
     */
    private String relationId;

    public String getFriendIcon() {
        return friendIcon;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    /**
     * Returns the raw flag text; compare it with equals rather than ==, since strings built from
     * input are usually distinct objects even when equal in content.
     */
    public String getIfFriendType() {
        return ifFriendType;
    }

    public String getImId() {
        return imId;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setFriendIcon(String friendIcon) {
        this.friendIcon = friendIcon;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public void setIfFriendType(String ifFriendType) {
        this.ifFriendType = ifFriendType;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    @Override
    public String toString() {
        // Lists the nine fields in single quotes, printing relationId before imId, the reverse of
        // their declaration order; an unset field shows as, for example, remark='null'.
        return "FriendMessageResult{" +
                "friendId='" + friendId + '\'' +
                ", friendNickname='" + friendNickname + '\'' +
                ", friendIcon='" + friendIcon + '\'' +
                ", userDesc='" + userDesc + '\'' +
                ", remark='" + remark + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", ifFriendType='" + ifFriendType + '\'' +
                ", relationId='" + relationId + '\'' +
                ", imId='" + imId + '\'' +
                '}';
    }
}
