/*
 * Holds a game list for output in the array field, exposed as the property gameParamList by its
 * getter and setter.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;
import com.selterel.seefood.modle.present.input.GameParam;

import java.util.List;

public class GameListResult extends OutPutObject {



    /**
     * 游戏列表
     */
    private List<GameParam> array = null;



    /*--------------------------- SETTER和GETTER方法 -----------------------------------*/


    public List<GameParam> getGameParamList() {
        return array;
    }

    public void setGameParamList(List<GameParam> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        // Prints with the label SystemMessagesResult and key list, not the class or property name.
        return "SystemMessagesResult{" +
                "list=" + array +
                '}';
    }
}
