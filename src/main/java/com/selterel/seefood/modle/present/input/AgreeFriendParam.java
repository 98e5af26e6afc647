/*
 * Carries the two user ids of a friend request as a ParamObject, filled through its setters.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Accepts or refuses the friend request between sourceUser and targetUser.
 */
public class AgreeFriendParam extends ParamObject {
    /**
     * sourceUser has a setter but no getter, while targetUser has both, so only targetUser can be
     * read back from an instance.
     */
    private String sourceUser;
    private String targetUser;

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }

    public String getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }
}
