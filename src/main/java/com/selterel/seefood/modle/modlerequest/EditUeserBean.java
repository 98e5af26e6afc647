/*
 * Setters only, like the other request bodies. Each field left unset stays null, and every value,
 * the sex included, is passed as a string.
 */
package com.selterel.seefood.modle.modlerequest;

/**
 * Body of updating the user profile.
 */
public class EditUeserBean {
    private String userDesc;
    private String userIcon;
    private String userId;
    private String userNickname;
    private String userRealname;
    private String userSex;

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserRealname(String userRealname) {
        this.userRealname = userRealname;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
