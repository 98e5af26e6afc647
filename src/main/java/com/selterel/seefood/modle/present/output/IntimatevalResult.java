/*
 * One row of the intimacy ranking: a friend's user id, icon and nickname, their intimacy value and
 * their rank number. All five are Strings with plain getters and setters, and toString prints them
 * in declaration order.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.annotion.EqualsAndHashCode.EqualsAndHashCode;
import com.selterel.seefood.modle.common.ParamObject;

/**
 * 亲密值排行
 **/
@ApiModel
@Data
@EqualsAndHashCode(callSuper = true)
public class IntimatevalResult extends ParamObject {

    /**
     * 好友用户ID
     */
    private String friendUserId;
    /**
     * userIcon holds the icon value as a plain string, and nothing here checks its form.
     */
    private String userIcon;
    /**
     * 好友昵称
     */
    private String friendNickname;
    /**
     * 亲密值
     */
    private String intimateVal;
    /**
     * 排名
     */
    private String rankNum;

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public String getIntimateVal() {
        return intimateVal;
    }

    /**
     * rankNum and intimateVal are strings, so sorting them as text would put "10" before "9".
     * Compare them as numbers after parsing.
     */
    public String getRankNum() {
        return rankNum;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setIntimateVal(String intimateVal) {
        this.intimateVal = intimateVal;
    }

    public void setRankNum(String rankNum) {
        this.rankNum = rankNum;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    @Override
    public String toString() {
        // Quotes each value, so null prints as 'null'.
        return "IntimatevalResult{" +
                "friendUserId='" + friendUserId + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", friendNickname='" + friendNickname + '\'' +
                ", intimateVal='" + intimateVal + '\'' +
                ", rankNum='" + rankNum + '\'' +
                '}';
    }
}
