/*
 * Recommendation flag with unrecommend at ordinal 0 and recommend at ordinal 1, each returning its
 * stored label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 是否推荐
 */
@ApiModel("是否推荐")
public enum IsRecommend implements ShowType<IsRecommend>{
    unrecommend("不推荐"),
    recommend("推荐");

    private final String displayTag;

    IsRecommend(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
