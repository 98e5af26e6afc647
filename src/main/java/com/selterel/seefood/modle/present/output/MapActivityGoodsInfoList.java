/*
 * Wraps a list of map goods entries as one OutPutObject result.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class MapActivityGoodsInfoList extends OutPutObject {

    /**
     * Has no access modifier, so code in the same package can read or replace the list without the
     * accessors. It starts as null.
     */
    List<MapActivityGoodsInfo> activeGoodsList;

    public List<MapActivityGoodsInfo> getActiveGoodsList() {
        return activeGoodsList;
    }

    public void setActiveGoodsList(List<MapActivityGoodsInfo> activeGoodsList) {
        this.activeGoodsList = activeGoodsList;
    }

    @Override
    public String toString() {
        return "MapActivityGoodsInfoList{" +
                "activeGoodsList=" + activeGoodsList +
                '}';
    }
}
