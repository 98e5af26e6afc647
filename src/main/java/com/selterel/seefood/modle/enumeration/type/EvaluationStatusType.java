/*
 * Two-way vote on content, thumbs down or thumbs up, with depress declared first; getDisplayTag
 * returns the stored label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 评价状态
 */
@ApiModel("评价结果")
public enum EvaluationStatusType implements ShowType<EvaluationStatusType>{
    depress("踩"),
    jackup("顶");

    private final String displayTag;

    EvaluationStatusType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
