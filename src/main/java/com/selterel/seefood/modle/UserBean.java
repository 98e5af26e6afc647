/*
 * Serializable user record whose fields are all public Strings, each with a getter and setter
 * named exactly after the field. Because the fields are public, code can write them directly or
 * through the setters and reach the same state. No value is checked or converted, and toString
 * prints every field.
 */
package com.selterel.seefood.modle;

public class UserBean extends BaseBean {
    /**
     * Kept as a String, so numeric ids are compared as text, where "7" and "07" differ.
     */
    public String USER_ID;

    public String SEX;

    public String PHONE_NUM;

    public String PASSWORD;

    public String EMAIL;

    public String NICKNAME;

    public String REALNAME;

    public String USER_ADDRESS;

    /**
     * Raw text; no time parsing happens here.
     */
    public String REGIST_TIME;

    public String PERSONAL_INFO;

    public String USER_IMG;

    public String QQ;

    /**
     * Accessor names repeat the field's uppercase spelling, for example getEMAIL for EMAIL.
     */
    public String getEMAIL() {
        return EMAIL;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public String getPERSONAL_INFO() {
        return PERSONAL_INFO;
    }

    public String getPHONE_NUM() {
        return PHONE_NUM;
    }

    public String getQQ() {
        return QQ;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public String getREGIST_TIME() {
        return REGIST_TIME;
    }

    public String getSEX() {
        return SEX;
    }

    public String getUSER_ADDRESS() {
        return USER_ADDRESS;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getUSER_IMG() {
        return USER_IMG;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public void setPERSONAL_INFO(String PERSONAL_INFO) {
        this.PERSONAL_INFO = PERSONAL_INFO;
    }

    public void setPHONE_NUM(String PHONE_NUM) {
        this.PHONE_NUM = PHONE_NUM;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public void setREGIST_TIME(String REGIST_TIME) {
        this.REGIST_TIME = REGIST_TIME;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public void setUSER_ADDRESS(String USER_ADDRESS) {
        this.USER_ADDRESS = USER_ADDRESS;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public void setUSER_IMG(String USER_IMG) {
        this.USER_IMG = USER_IMG;
    }

    /**
     * Every field is printed inside single quotes in declaration order, so an unset field shows as
     * 'null' and does not throw.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "USER_ID='" + USER_ID + '\'' +
                ", SEX='" + SEX + '\'' +
                ", PHONE_NUM='" + PHONE_NUM + '\'' +
                ", PASSWORD='" + PASSWORD + '\'' +
                ", EMAIL='" + EMAIL + '\'' +
                ", NICKNAME='" + NICKNAME + '\'' +
                ", REALNAME='" + REALNAME + '\'' +
                ", USER_ADDRESS='" + USER_ADDRESS + '\'' +
                ", REGIST_TIME='" + REGIST_TIME + '\'' +
                ", PERSONAL_INFO='" + PERSONAL_INFO + '\'' +
                ", USER_IMG='" + USER_IMG + '\'' +
                ", QQ='" + QQ + '\'' +
                '}';
    }
}
