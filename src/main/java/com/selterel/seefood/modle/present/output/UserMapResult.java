/*
 * Read-only view pairing a nested UserRegResult profile with text fields for friendship, relation
 * id and remark.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Another user as seen by the current user: friendship, relation id, remark and profile.
 */
public class UserMapResult extends OutPutObject {
    /**
     * isFriend is text, not a boolean, so callers compare its value themselves.
     */
    private String isFriend;
    private String relationId;
    private String remark;
    private UserRegResult userInfo;

    public String getIsFriend() {
        return isFriend;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRemark() {
        return remark;
    }

    public UserRegResult getUserInfo() {
        return userInfo;
    }
}
