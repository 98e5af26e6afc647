/*
 * Relation kinds between users: friend, shopping guide or fresh-fruit specialist, each constant
 * carrying a fixed display label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "好友类型")
public enum RelationType implements ShowType<RelationType> {

    friend("好友"),
    shopping("导购"),
    freshFruitDivision("鲜果师");

    private final String displayTag;

    RelationType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
