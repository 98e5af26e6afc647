/*
 * Identifies who raised a feedback item: a user, a shopping guide, a fresh-fruit specialist or a
 * delivery worker, each mapped to a display label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 问题来源
 */
@ApiModel("问题来源")
public enum FeedbackSourceType implements ShowType<FeedbackSourceType>{

    user("用户"),
    shopping("导购"),
    freshFruitMaker("鲜果师"),
    diliveryman("配送员");

    private final String displayTag;

    FeedbackSourceType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
