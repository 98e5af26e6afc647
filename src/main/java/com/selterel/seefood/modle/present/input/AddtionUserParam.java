/*
 * Extends ParamObject, so besides the two user fields it also carries code and message; the user
 * fields have setters only.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Friend request from sourceUser to targetUser.
 */
public class AddtionUserParam extends ParamObject {
    private String sourceUser;
    private String targetUser;

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }

    public void setTargetUser(String targetUser) {
        this.targetUser = targetUser;
    }
}
