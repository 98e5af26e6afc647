/*
 * Like-or-not flag where praise comes before unpraise, so the liked state has ordinal 0; labels
 * are returned by getDisplayTag.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 是否点赞
 */
@ApiModel("是否点赞")
public enum IsPraise implements ShowType<IsPraise>{
    praise("点赞"),
    unpraise("未点赞");

    private final String displayTag;

    IsPraise(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
