/*
 * User profile carried as an OutPutObject. Almost every value is a String, including ones that
 * look numeric such as points, currency and fee, so any parsing is left to callers. isbound is the
 * only int. isSelect and ifRegister are booleans, and isSelect is public with no accessors. Each
 * private field has one getter and one setter that copy the value straight through. toString lists
 * every field declared here but none inherited from OutPutObject.
 */
package com.selterel.seefood.modle;

import com.selterel.seefood.modle.common.OutPutObject;

public class UserInfoBean extends OutPutObject {
    /**
     * Text, unlike the int fee in AppUserBean, so compare or parse it as a string.
     */
    private String customFee;
    private String informationSharing;
    private String locationSharing;
    private String registrationTime;
    private String userAddress;
    private String userBirthday;
    private String userCurrency;
    private String userDesc;
    private String userEmail;
    private String userIcon;
    private String userId;
    private String userLevel;
    private String userMobile;
    private String userNickname;
    /**
     * Text like userCurrency; "10" and "10.0" are different values here.
     */
    private String userPoint;
    private String userQq;
    private String userRealname;
    private String userSex;
    private String imId;
    private String ifFriendType;
    private String inviteCode;//"邀请码"
    /**
     * Its accessors are getOpenid and setOpenid, so the accessor name is not the field name.
     */
    private String open_id;
    /**
     * The only int field; it reads 0 until set.
     */
    private int isbound;
    private String knowid;
    /**
     * Starts with a capital letter, unlike the other fields; the accessors are getIsEvaluated and
     * setIsEvaluated.
     */
    private String IsEvaluated;
    /**
     * Public with no accessors, so it is read and written directly; it starts false.
     */
    public boolean isSelect;
    /**
     * Starts false; its getter follows the boolean is-prefix as isIfRegister.
     */
    private boolean ifRegister;//是否是新注册

    public String getCustomFee() {
        return customFee;
    }

    public String getIfFriendType() {
        return ifFriendType;
    }

    public String getImId() {
        return imId;
    }

    public String getInformationSharing() {
        return informationSharing;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsEvaluated() {
        return IsEvaluated;
    }

    public int getIsbound() {
        return isbound;
    }

    public String getKnowid() {
        return knowid;
    }

    public String getLocationSharing() {
        return locationSharing;
    }

    public String getOpenid() {
        return open_id;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserPoint() {
        return userPoint;
    }

    public String getUserQq() {
        return userQq;
    }

    public String getUserRealname() {
        return userRealname;
    }

    public String getUserSex() {
        return userSex;
    }

    /**
     * The is-prefix replaces get because the field is a primitive boolean.
     */
    public boolean isIfRegister() {
        return ifRegister;
    }

    public void setCustomFee(String customFee) {
        this.customFee = customFee;
    }

    public void setIfFriendType(String ifFriendType) {
        this.ifFriendType = ifFriendType;
    }

    public void setIfRegister(boolean ifRegister) {
        this.ifRegister = ifRegister;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setInformationSharing(String informationSharing) {
        this.informationSharing = informationSharing;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * The parameter differs from the field only in case, so it does not shadow the field and no
     * this. is needed.
     */
    public void setIsEvaluated(String isEvaluated) {
        IsEvaluated = isEvaluated;
    }

    public void setIsbound(int isbound) {
        this.isbound = isbound;
    }

    public void setKnowid(String knowid) {
        this.knowid = knowid;
    }

    public void setLocationSharing(String locationSharing) {
        this.locationSharing = locationSharing;
    }

    public void setOpenid(String open_id) {
        this.open_id = open_id;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public void setUserRealname(String userRealname) {
        this.userRealname = userRealname;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * Covers all 27 fields declared in this class in declaration order, and no fields inherited
     * from OutPutObject. Every value except isSelect and ifRegister is single-quoted, so the int
     * isbound prints as isbound='0' when unset.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "customFee='" + customFee + '\'' +
                ", informationSharing='" + informationSharing + '\'' +
                ", locationSharing='" + locationSharing + '\'' +
                ", registrationTime='" + registrationTime + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", userBirthday='" + userBirthday + '\'' +
                ", userCurrency='" + userCurrency + '\'' +
                ", userDesc='" + userDesc + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", userId='" + userId + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", userPoint='" + userPoint + '\'' +
                ", userQq='" + userQq + '\'' +
                ", userRealname='" + userRealname + '\'' +
                ", userSex='" + userSex + '\'' +
                ", imId='" + imId + '\'' +
                ", ifFriendType='" + ifFriendType + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", open_id='" + open_id + '\'' +
                ", isbound='" + isbound + '\'' +
                ", knowid='" + knowid + '\'' +
                ", IsEvaluated='" + IsEvaluated + '\'' +
                ", isSelect=" + isSelect +
                ", ifRegister=" + ifRegister +
                '}';
    }
}
