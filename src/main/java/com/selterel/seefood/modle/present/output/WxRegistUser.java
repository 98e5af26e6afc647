/*
 * Pairs an error code and message, both strings, with a registered UserInfoBean and a
 * WXUserResult, all set and read through plain accessors. Unlike the other result classes shown,
 * it does not extend ParamObject.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.UserInfoBean;

public class WxRegistUser {

    /**
     * errcode is a String, so checking it against a numeric code needs a string comparison or
     * parsing.
     */
    private String errcode;
    private String errmsg;
    private UserInfoBean userRegister;
    private WXUserResult weChatUserInfo;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public UserInfoBean getUserRegister() {
        return userRegister;
    }

    public WXUserResult getWeChatUserInfo() {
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

    public void setWeChatUserInfo(WXUserResult weChatUserInfo) {
        this.weChatUserInfo = weChatUserInfo;
    }
}
