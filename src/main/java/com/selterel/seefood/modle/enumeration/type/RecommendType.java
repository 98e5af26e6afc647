/*
 * Flags whether an item is recommended; each of the two constants stores a label that
 * getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value="推荐类型")
public enum  RecommendType implements ShowType<RecommendType>{

    unRecommend("不是推荐"),
    recommend("推荐");

    /**
     * Final, so the label is fixed per constant.
     */
    private final String displayTag;

    RecommendType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
