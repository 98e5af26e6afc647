/*
 * Pairs a user id with target user ids held in one String, so several targets must be joined and
 * later split by the code that uses them.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

public class FriendRequestParam extends ParamObject {
    private String tagetUserIds;
    private String userId;

    public String getTagetUserIds() {
        return tagetUserIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setTagetUserIds(String tagetUserIds) {
        this.tagetUserIds = tagetUserIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
