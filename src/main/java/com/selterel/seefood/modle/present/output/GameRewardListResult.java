/*
 * Wraps a list of GameRewardParam records under the field name array; getArray returns null until
 * setArray is called.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class GameRewardListResult extends ParamObject {

    /**
     * 中奖信息列表
     */
    private List<GameRewardParam> array;

    public List<GameRewardParam> getArray() {
        return array;
    }

    public void setArray(List<GameRewardParam> array) {
        this.array = array;
    }
}
