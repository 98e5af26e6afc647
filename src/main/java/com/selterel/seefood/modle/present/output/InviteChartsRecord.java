/*
 * One row of the invite leaderboard: the user's rank, how many people they invited, their icon,
 * user id and nickname. All are held as Strings in a ParamObject with plain getters and setters.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.common.ParamObject;

public class InviteChartsRecord extends ParamObject {
    /**
     * 用户排名
     */
    @ApiModelProperty(dataType = "String",notes = "用户排名")
    private String charts;
    /**
     * 邀请总人数
     */
    @ApiModelProperty(dataType = "Long",notes = "邀请总人数")
    private String counts;
    /**
     * 好友头像
     */
    @ApiModelProperty(dataType = "String",notes = "好友头像")
    private String userIcon;
    /**
     * 用户id
     */
    @ApiModelProperty(dataType = "Long",notes = "用户Id")
    private String userId;
    /**
     * 好友昵称
     */
    @ApiModelProperty(dataType = "String",notes = "好友昵称")
    private String userNickname;

    /**
     * charts is the rank as text, so sort rows by its parsed number. As strings, "10" comes before
     * "2".
     */
    public String getCharts() {
        return charts;
    }

    /**
     * counts holds the invite total as a String although it is annotated as Long, so parse it
     * before adding or comparing.
     */
    public String getCounts() {
        return counts;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setCharts(String charts) {
        this.charts = charts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
