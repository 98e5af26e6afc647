/*
 * Wraps a list of PlayedGameData entries for a play-history response; the list is stored and
 * returned by reference and stays null until setArray is called.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

/**
 * Play history game list result
 */
public class PlayHistoryGameListResult extends OutPutObject {
    /**
     * array
     */
    private List<PlayedGameData> array=null;

    public PlayHistoryGameListResult() {
    }

    public List<PlayedGameData> getArray() {
        return array;
    }

    public void setArray(List<PlayedGameData> array) {
        this.array = array;
    }

    @Override
    public String toString() {
        return "SystemMessagesResult{" +
                "list=" + array +
                '}';
    }
}
