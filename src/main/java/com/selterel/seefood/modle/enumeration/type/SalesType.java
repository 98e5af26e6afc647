/*
 * Seller roles, shopping guide or fresh-fruit specialist, each constant storing a label that
 * getDisplayTag exposes.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel
public enum SalesType implements ShowType<SalesType> {

    shopper("导购员"),
    freshFruitDivision("鲜果师");

    /**
     * Final, assigned only in the constructor.
     */
    private final String displayTag;

    SalesType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
