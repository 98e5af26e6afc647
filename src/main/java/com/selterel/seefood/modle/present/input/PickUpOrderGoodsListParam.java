/*
 * One goods line made of three text values, goods id, amount and unit price, each set through its
 * own setter.
 */
package com.selterel.seefood.modle.present.input;

import com.selterel.seefood.modle.common.ParamObject;

/**
 * One goods line of a present: goods id, amount and unit price.
 */
public class PickUpOrderGoodsListParam extends ParamObject {
    private String amount;
    private String goodsId;
    /**
     * The unit price is text and is never multiplied by amount here, so no line total is computed
     * in this class.
     */
    private String unitPrice;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
