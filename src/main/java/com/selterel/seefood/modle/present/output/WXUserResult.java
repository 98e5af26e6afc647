/*
 * A Serializable holder whose getters expose the WeChat profile fields; with no setters, its
 * values come only from however the instance is filled.
 */
package com.selterel.seefood.modle.present.output;

import java.io.Serializable;
import java.util.List;

/**
 * The WeChat user info returned by the WeChat identify request for an unknown user. It is handed to
 * the register screen and sent back unchanged in WxRegistParam, so it keeps the WeChat field names.
 */
public class WXUserResult implements Serializable {
    /**
     * A fixed version id keeps the serialized form readable across builds as long as the fields
     * stay compatible, which matters because the object is handed between screens.
     */
    private static final long serialVersionUID = 1L;

    private String openid;
    private String nickname;
    /**
     * sex is an int, so a missing value reads as 0.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * privilege stays null when absent; getPrivilege returns the stored list itself.
     */
    private List<String> privilege;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public String getUnionid() {
        return unionid;
    }
}
