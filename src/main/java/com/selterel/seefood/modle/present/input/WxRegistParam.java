/*
 * Bundles the registration inputs: a code, an inviter user id, ukey, a mobile number, a verify
 * code and a WXUserResult profile. The fields are package-private, so classes in this package can
 * read and write them directly as well as through the accessors.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.present.output.WXUserResult;

public class WxRegistParam {
    String code;
    String inviterUserId;
    String ukey;
    String userMobile;
    String verifyCode;
    WXUserResult weChatUserInfo;

    public String getCode() {
        return this.code;
    }

    public String getInviterUserId() {
        return this.inviterUserId;
    }

    public String getUkey() {
        return this.ukey;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    /**
     * The accessor pair names this property wxUserResult, so bean-style mapping sees that name
     * rather than the field name weChatUserInfo.
     */
    public WXUserResult getWxUserResult() {
        return this.weChatUserInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWxUserResult(WXUserResult weChatUserInfo) {
        this.weChatUserInfo = weChatUserInfo;
    }
}
