/*
 * Warehouse movement direction, stock in or stock out, each carrying a final label for display.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 出入库类型
 */
public enum HouseType  implements ShowType<HouseType>{

    inWarehouse("入库"),
    outWarehouse("出库");

    private final String displayTag;

    HouseType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
