/*
 * Describes one player's game record: ids for the record, the user, the game and the game issue,
 * plus nickname, phone, avatar, rank and score. The fields use snake_case names, while the
 * hand-written accessors use camelCase (getGameId reads game_id), so callers and bean mapping see
 * the camelCase names. The annotation notes mark the game, issue, score and user fields as
 * required, but the class itself performs no checks.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.annotion.ApiModel;
import com.selterel.seefood.modle.annotion.ApiModelProperty;
import com.selterel.seefood.modle.annotion.Data;
import com.selterel.seefood.modle.common.ParamObject;

@ApiModel
@Data
public class userDataParam extends ParamObject {
    private String avatar;
    /**
     * The note calls this the game ID; it is kept as a String, and the annotation's dataType only
     * describes it, so nothing is parsed here.
     */
    @ApiModelProperty(dataType = "Long", notes = "游戏ID", required = true)
    private String game_id;
    private String id;
    @ApiModelProperty(dataType = "Integer", notes = "游戏所属期ID", required = true)
    private String issue_id;
    @ApiModelProperty(dataType = "String", notes = "昵称", required = false)
    private String nickname;
    @ApiModelProperty(dataType = "String", notes = "手机号", required = false)
    private String phone;
    /**
     * Rank is kept as text and is not computed from score in this class.
     */
    private String rank;
    /**
     * A primitive double, so an unset score reads as 0.0 rather than null, unlike the String
     * fields.
     */
    @ApiModelProperty(dataType = "BigDecimal", notes = "游戏分数", required = true)
    private double score;
    @ApiModelProperty(dataType = "Integer", notes = "用户ID", required = true)
    private String user_id;

    public String getAvatar() {
        return this.avatar;
    }

    public String getGameId() {
        return this.game_id;
    }

    public String getId() {
        return this.id;
    }

    public String getIssueId() {
        return this.issue_id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRank() {
        return this.rank;
    }

    public double getScore() {
        return this.score;
    }

    public String getUserId() {
        return this.user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGameId(String gameId) {
        this.game_id = gameId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueId(String issueId) {
        this.issue_id = issueId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }
}
