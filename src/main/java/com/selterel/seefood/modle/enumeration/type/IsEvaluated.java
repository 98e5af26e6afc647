/*
 * A user's rating of fruit-knowledge content: not yet rated, positive or negative, with the
 * unrated value at ordinal 0.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 用户评价状态
 */
@ApiModel("用户对鲜果知识的评价状态")
public enum IsEvaluated implements ShowType<IsEvaluated>{

    noeEaluation("未评价"),
    highPraise("好评"),
    badReview("差评");

    private final String displayTag;

    IsEvaluated(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
