/*
 * Read-only data of one convertible goods row, plus a public selection flag that the list screen
 * toggles directly.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * Warehouse goods that can be converted: convertValue in fen, discount in tenths, convertTime
 * epoch millis as text.
 */
public class WareHouseConvertResult extends OutPutObject {
    private String convertTime;
    /**
     * An int in fen: 1250 means 12.50 yuan, so divide by 100 for display.
     */
    private int convertValue;
    /**
     * In tenths per the class comment: 8.5 means 85 percent, so with convertValue 1250 the
     * discounted value is 1062.5 fen.
     */
    private double discount;
    /**
     * A double, so fractional counts such as 1.5 can be held.
     */
    private double goodsCount;
    private String goodsImage;
    private String goodsName;
    private String overdueId;
    private String unitName;
    /**
     * Selection state of the row in the exchange list.
     */
    public boolean isSelect;

    public String getConvertTime() {
        return convertTime;
    }

    public int getConvertValue() {
        return convertValue;
    }

    public double getDiscount() {
        return discount;
    }

    public double getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOverdueId() {
        return overdueId;
    }

    public String getUnitName() {
        return unitName;
    }
}
