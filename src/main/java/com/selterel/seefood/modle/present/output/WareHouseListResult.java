/*
 * Wraps a list of WareHouseGoodsResult entries with one total fee string for the whole list.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.ParamObject;

import java.util.List;

public class WareHouseListResult  extends ParamObject {

    private List<WareHouseGoodsResult> listWareHouse;
    private String totalFee;

    public List<WareHouseGoodsResult> getListWareHouse() {
        return listWareHouse;
    }

    public String getTotalFee() {
        return totalFee;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show up through getListWareHouse, and null is accepted.
     */
    public void setListWareHouse(List<WareHouseGoodsResult> listWareHouse) {
        this.listWareHouse = listWareHouse;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
