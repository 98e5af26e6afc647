/*
 * Holds a user profile as one nested ComentsResult plus nineteen string fields. The strings cover
 * ids, contact details, birthday, currency, level, points and sharing settings, each bound by
 * @SerializedName to a JSON key of the same name. All strings start null and stay null when the
 * JSON lacks their key. Getters and setters pass values through unchanged, with no validation or
 * conversion, so any parsing of numbers, dates or flags is the caller's job.
 */
package com.selterel.seefood.modle.present.output;

import com.google.gson.annotations.SerializedName;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.OutPutObject;

public class UserRegResult extends OutPutObject {
    @ApiModelProperty(dataType = "ComentsResult",notes = "最新动态")
    private ComentsResult comentsResult;
    /**
     * The fee is text, so parse it before arithmetic and check for null first.
     */
    @SerializedName("customFee")
    private String customFee = null;
    @SerializedName("imId")
    private String imId = null;
    /**
     * The sharing settings are strings, not booleans, and this class doesn't define which values
     * mean on or off. Boolean.parseBoolean returns true only for "true" in any case, so a value
     * like "1" would read as false.
     */
    @SerializedName("informationSharing")
    private String informationSharing = null;
    @SerializedName("locationSharing")
    private String locationSharing = null;
    @SerializedName("registrationTime")
    private String registrationTime = null;
    @SerializedName("userAddress")
    private String userAddress = null;
    @SerializedName("userBirthday")
    private String userBirthday = null;
    @SerializedName("userCurrency")
    private String userCurrency = null;
    @SerializedName("userDesc")
    private String userDesc = null;
    @SerializedName("userEmail")
    private String userEmail = null;
    @SerializedName("userIcon")
    private String userIcon = null;
    /**
     * The user id is a string here, unlike the numeric ids in other output classes, so compare ids
     * from those classes through String.valueOf or a parse.
     */
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("userLevel")
    private String userLevel = null;
    @SerializedName("userMobile")
    private String userMobile = null;
    @SerializedName("userNickname")
    private String userNickname = null;
    /**
     * Points and level are strings; Integer.parseInt("12.5") throws NumberFormatException and
     * parseInt(null) throws as well, so parse them defensively.
     */
    @SerializedName("userPoint")
    private String userPoint = null;
    @SerializedName("userQq")
    private String userQq = null;
    @SerializedName("userRealname")
    private String userRealname = null;
    @SerializedName("userSex")
    private String userSex = null;

    public ComentsResult getComentsResult() {
        return comentsResult;
    }

    public String getCustomFee() {
        return customFee;
    }

    public String getImId() {
        return imId;
    }

    public String getInformationSharing() {
        return informationSharing;
    }

    public String getLocationSharing() {
        return locationSharing;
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

    public void setComentsResult(ComentsResult comentsResult) {
        this.comentsResult = comentsResult;
    }

    public void setCustomFee(String customFee) {
        this.customFee = customFee;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setInformationSharing(String informationSharing) {
        this.informationSharing = informationSharing;
    }

    public void setLocationSharing(String locationSharing) {
        this.locationSharing = locationSharing;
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
     * toString lists the nineteen string fields in declaration order; comentsResult is not
     * included, so nested comment data does not appear in this output.
     */
    @Override
    public String toString() {
        return "UserRegResult{" +
                "customFee='" + customFee + '\'' +
                ", imId='" + imId + '\'' +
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
                '}';
    }
}
