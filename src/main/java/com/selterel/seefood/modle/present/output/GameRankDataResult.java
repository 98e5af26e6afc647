/*
 * Holds a player's rank summary: the best count, the best rank and a list of PlayedGameData
 * entries, all set and read through plain accessors with no logic.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class GameRankDataResult extends ParamObject {

    /* 历史最高战绩 */
    int highestCount;

    /* 历史最高排名 */
    String highestRank;

    /* 列表 */
    List<PlayedGameData> rankDataList;

    /**
     * Returns the field directly; it is a primitive int, so it reads 0 until setHighestCount is
     * called.
     */
    public int getHighestCount() {
        return highestCount;
    }

    public String getHighestRank() {
        return highestRank;
    }

    public List<PlayedGameData> getRankDataList() {
        return rankDataList;
    }

    public void setHighestCount(int highestCount) {
        this.highestCount = highestCount;
    }

    public void setHighestRank(String highestRank) {
        this.highestRank = highestRank;
    }

    public void setRankDataList(List<PlayedGameData> rankDataList) {
        this.rankDataList = rankDataList;
    }

}
