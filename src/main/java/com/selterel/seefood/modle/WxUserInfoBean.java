/*
 * Extends OutPutObject with errcode and errmsg strings and two nested UserInfoBean objects,
 * weChatUserInfo and userRegister. There is no toString here, so printing uses whatever
 * OutPutObject or Object provides.
 */
package com.selterel.seefood.modle;

import com.selterel.seefood.modle.common.OutPutObject;

public class WxUserInfoBean extends OutPutObject {

    /**
     * A String, so compare it with equals and not as a number.
     */
    private String errcode;
    private String errmsg;
    /**
     * Both nested beans start null and stay null until their setters run, so check for null before
     * reading them.
     */
    private UserInfoBean  weChatUserInfo;
    private UserInfoBean  userRegister;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public UserInfoBean getUserRegister() {
        return userRegister;
    }

    public UserInfoBean getWeChatUserInfo() {
        return weChatUserInfo;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setUserRegister(UserInfoBean userRegister) {
        this.userRegister = userRegister;
    }

    public void setWeChatUserInfo(UserInfoBean weChatUserInfo) {
        this.weChatUserInfo = weChatUserInfo;
    }
}
