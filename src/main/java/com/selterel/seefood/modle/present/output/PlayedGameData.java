/*
 * Describes one played game entry: its name, issue number, id and icon, the points or item won,
 * and the player's score and rank, all held as strings. It extends ParamObject and is the element
 * type of PlayHistoryGameListResult's list.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * PlayedGameData的相关内容
 */
public class PlayedGameData extends ParamObject {

    /**
     * 游戏名称
     */
    String gameName;
    /**
     * 游戏期号
     */
    String gameIssue;
    /**
     * 游戏ID
     */
    String gameId;
    /**
     * 游戏图标
     */
    String gameIcon ;
    /**
     * 获得积分/兑换物
     */
    private String content;
    /**
     * 玩游戏的分数
     */
    String score;

    /**
     * 玩家游戏名次
     */
    String rank;

    /**
     * Six fields have no access modifier, so classes in this package can read and write them
     * directly without these accessors; only content is private.
     */
    public String getContent() {
        return content;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameIssue() {
        return gameIssue;
    }

    public String getGameName() {
        return gameName;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameIssue(String gameIssue) {
        this.gameIssue = gameIssue;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
