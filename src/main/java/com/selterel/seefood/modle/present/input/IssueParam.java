/*
 * Describes one issue of a game: id, name, status, game id, start and end times, ranking switch,
 * exchange mode and ratio, reward rules and the user ranking list. Unlike the game parameter, it
 * has no base class. Accessor names are camel case while most fields are snake case, so getEndAt
 * reads end_at and setExchangeBase writes exchange_base. Renaming a field or an accessor therefore
 * needs both sides kept in step.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;

import java.util.List;

@ApiModel
@Data
public class IssueParam {
    private String id;
    @ApiModelProperty(dataType = "String", notes = "所属游戏期数", required = false)
    private String name;
    @ApiModelProperty(dataType = "String", notes = "当前状态0正在进行1尚未开始", required = false)
    private String status;
    @ApiModelProperty(dataType = "Integer", notes = "游戏编号", required = false)
    private String game_id;
    /**
     * Times are held as strings although annotated as timestamps, so no parsing or time-zone
     * handling happens here; comparing beginAt with end_at as text orders them correctly only if
     * both use one fixed-width format.
     */
    @ApiModelProperty(dataType = "java.sql.Timestamp", notes = "游戏所属期开始时间", required = false)
    private String beginAt;
    @ApiModelProperty(dataType = "java.sql.Timestamp", notes = "游戏所属期结束时间", required = false)
    private String end_at;
    @ApiModelProperty(dataType = "String", notes = "是否开启排名0-是1否", required = false)
    private String ranking;
    @ApiModelProperty(dataType = "String", notes = "兑换模式 0每次，1每日，2每期", required = false)
    private String exchange_type;
    /**
     * Numerator and denominator both stay text, so a caller that forms the ratio must parse both
     * values and handle a denominator of "0".
     */
    @ApiModelProperty(dataType = "Integer", notes = "兑换比例分子", required = false)
    private String exchange_molecule;
    @ApiModelProperty(dataType = "Integer", notes = "兑换比例分母", required = false)
    private String exchange_base;
    @ApiModelProperty(dataType = "String", notes = "奖励规则", required = false)
    private String detial;
    /**
     * Public, so callers can read or replace the list without getUserData or setUserData; both
     * routes reach the same field.
     */
    @ApiModelProperty(dataType = "List", notes = "游戏用户排行", required = false)
    public List<userDataParam> user_data;

    public String getBeginAt() {
        return beginAt;
    }

    public String getDetial() {
        return detial;
    }

    public String getEndAt() {
        return end_at;
    }

    public String getExchangeBase() {
        return exchange_base;
    }

    public String getExchangeMolecule() {
        return exchange_molecule;
    }

    public String getExchangeType() {
        return exchange_type;
    }

    public String getGameId() {
        return game_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRanking() {
        return ranking;
    }

    public String getStatus() {
        return status;
    }

    public List<userDataParam> getUserData() {
        return user_data;
    }

    public void setBeginAt(String beginAt) {
        this.beginAt = beginAt;
    }

    public void setDetial(String detial) {
        this.detial = detial;
    }

    public void setEndAt(String end_at) {
        this.end_at = end_at;
    }

    public void setExchangeBase(String exchange_base) {
        this.exchange_base = exchange_base;
    }

    public void setExchangeMolecule(String exchange_molecule) {
        this.exchange_molecule = exchange_molecule;
    }

    public void setExchangeType(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public void setGameId(String game_id) {
        this.game_id = game_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserData(List<userDataParam> user_data) {
        this.user_data = user_data;
    }

}
