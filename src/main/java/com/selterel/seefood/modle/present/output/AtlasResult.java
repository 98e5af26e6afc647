/*
 * A mutable record of one map user, with a getter and setter for every field so screens can both
 * fill and change it. ifFriend and openType are text, so their values are not checked here;
 * callers compare them themselves.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * A user shown on the map and opened in the chat screen.
 */
public class AtlasResult extends OutPutObject {
    private String ifFriend;
    private String openType;
    /**
     * tagetId is a field separate from userId; the two are never compared or kept in step by this
     * class.
     */
    private String tagetId;
    private String userIcon;
    private String userId;
    private String userNickname;

    public String getIfFriend() {
        return ifFriend;
    }

    public void setIfFriend(String ifFriend) {
        this.ifFriend = ifFriend;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getTagetId() {
        return tagetId;
    }

    public void setTagetId(String tagetId) {
        this.tagetId = tagetId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
