/*
 * Enumerates what a moment can share, a store or a goods item, each constant exposing its label
 * through getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

public enum MomentShareType implements ShowType<MomentShareType>{

    storeType("门店"),
    goodsType("商品");

    private final String displayTag;

    MomentShareType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
