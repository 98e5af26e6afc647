/*
 * Carries two user identifiers as plain strings, pullBlackUser and sourceUser, through matching
 * getters and setters with no checks, so either may be null or empty.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

public class PullBlackParam extends ParamObject {
    private String pullBlackUser;
    private String sourceUser;

    public String getPullBlackUser() {
        return pullBlackUser;
    }

    public String getSourceUser() {
        return sourceUser;
    }

    public void setPullBlackUser(String pullBlackUser) {
        this.pullBlackUser = pullBlackUser;
    }

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }
}
