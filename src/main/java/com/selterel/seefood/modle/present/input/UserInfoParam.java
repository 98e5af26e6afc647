/*
 * Holds the nickname, sex and user id of a profile update as text set through setters;
 * AddressParamBean is nested here as a separate static ParamObject with no fields.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * Body of completing the profile after registering: nickname, sex and user id.
 */
public class UserInfoParam extends ParamObject {
    private String userId;
    private String userNickname;
    /**
     * Sex is free text; nothing here restricts it to fixed values.
     */
    private String userSex;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Address part of the profile; the screens create one but send no address yet.
     */
    public static class AddressParamBean extends ParamObject {
    }
}
