/*
 * Wraps a list of MapActivityInfo entries as one OutPutObject result.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

import java.util.List;

public class MapActivityInfoList extends OutPutObject {

    List<MapActivityInfo> mapActivityInfoList;

    public List<MapActivityInfo> getMapActivityInfoList() {
        return mapActivityInfoList;
    }

    public void setMapActivityInfoList(List<MapActivityInfo> mapActivityInfoList) {
        this.mapActivityInfoList = mapActivityInfoList;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, which for a standard List prints each element
        // in turn; an unset list prints as null.
        return "MapActivityInfoList{" +
                "mapActivityInfoList=" + mapActivityInfoList +
                '}';
    }
}
