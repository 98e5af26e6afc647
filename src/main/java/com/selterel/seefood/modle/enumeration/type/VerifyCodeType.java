/*
 * Purposes a verification code is checked for (registration, password change or unbinding), each
 * constant bound to a fixed label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "验证码验证类型")
public enum VerifyCodeType implements ShowType<VerifyCodeType> {

    sigup("注册"),
    forgotPassword("修改密码"),
    unusuallogin("解绑");

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private final String displayTag;

    VerifyCodeType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
