/*
 * Serializable user profile bean holding numeric, text and date fields, each with a plain getter
 * and setter and no checks. It extends BaseBean, so it is Serializable, and every field is a
 * String, an int or a Date, all of which serialize. Nothing is derived or checked. Whatever is set
 * is returned unchanged, and toString prints the whole state in one line.
 */
package com.selterel.seefood.modle;

import java.util.Date;

public class AppUserBean extends BaseBean {

    /**
     * Defaults to 0 when never set, so a missing value and a real 0 look the same.
     */
    private int code;
    /**
     * int like usercurrency and userpoint; each reads 0 until set.
     */
    private int customfee;
    private String informationsharing;
    private String locationsharing;
    private String message;
    /**
     * The only Date field; callers that expect text must format it themselves.
     */
    private Date registrationtime;
    private String useraddress;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String userbirthday;
    private int usercurrency;
    private String userdesc;
    private String useremail;
    private String usericon;
    private int userid;
    private String userlevel;
    private String usermobile;
    private String usernickname;
    private int userpoint;
    private String userqq;
    private String userrealname;
    private String usersex;

    public int getCode() {
        return code;
    }

    public int getCustomfee() {
        return customfee;
    }

    public String getInformationsharing() {
        return informationsharing;
    }

    public String getLocationsharing() {
        return locationsharing;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing the returned Date also
     * changes this bean.
     */
    public Date getRegistrationtime() {
        return registrationtime;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public String getUserbirthday() {
        return userbirthday;
    }

    public int getUsercurrency() {
        return usercurrency;
    }

    public String getUserdesc() {
        return userdesc;
    }

    public String getUseremail() {
        return useremail;
    }

    public String getUsericon() {
        return usericon;
    }

    public int getUserid() {
        return userid;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public String getUsernickname() {
        return usernickname;
    }

    public int getUserpoint() {
        return userpoint;
    }

    public String getUserqq() {
        return userqq;
    }

    public String getUserrealname() {
        return userrealname;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCustomfee(int customfee) {
        this.customfee = customfee;
    }

    public void setInformationsharing(String informationsharing) {
        this.informationsharing = informationsharing;
    }

    public void setLocationsharing(String locationsharing) {
        this.locationsharing = locationsharing;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the given reference, so later changes to the caller's Date show up here.
     */
    public void setRegistrationtime(Date registrationtime) {
        this.registrationtime = registrationtime;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public void setUserbirthday(String userbirthday) {
        this.userbirthday = userbirthday;
    }

    public void setUsercurrency(int usercurrency) {
        this.usercurrency = usercurrency;
    }

    public void setUserdesc(String userdesc) {
        this.userdesc = userdesc;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public void setUsericon(String usericon) {
        this.usericon = usericon;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public void setUserpoint(int userpoint) {
        this.userpoint = userpoint;
    }

    public void setUserqq(String userqq) {
        this.userqq = userqq;
    }

    public void setUserrealname(String userrealname) {
        this.userrealname = userrealname;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    /**
     * String fields are wrapped in single quotes and the numbers are not; the Date prints through
     * Date.toString. A null string prints as 'null' and a null date prints as null, so toString
     * never fails on unset fields. For example, code 0 and message "ok" give UserInfoBean{code=0,
     * customfee=0, informationsharing='null', locationsharing='null', message='ok', ...}.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "code=" + code +
                ", customfee=" + customfee +
                ", informationsharing='" + informationsharing + '\'' +
                ", locationsharing='" + locationsharing + '\'' +
                ", message='" + message + '\'' +
                ", registrationtime=" + registrationtime +
                ", useraddress='" + useraddress + '\'' +
                ", userbirthday='" + userbirthday + '\'' +
                ", usercurrency=" + usercurrency +
                ", userdesc='" + userdesc + '\'' +
                ", useremail='" + useremail + '\'' +
                ", usericon='" + usericon + '\'' +
                ", userid=" + userid +
                ", userlevel='" + userlevel + '\'' +
                ", usermobile='" + usermobile + '\'' +
                ", usernickname='" + usernickname + '\'' +
                ", userpoint=" + userpoint +
                ", userqq='" + userqq + '\'' +
                ", userrealname='" + userrealname + '\'' +
                ", usersex='" + usersex + '\'' +
                '}';
    }
}
