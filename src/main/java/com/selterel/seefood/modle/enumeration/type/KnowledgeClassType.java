/*
 * Media forms for knowledge content: video, audio and illustrated text, each constant storing a
 * label that getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

/**
 * 知识类型
 */
@ApiModel("知识类型")
public enum KnowledgeClassType  implements ShowType<KnowledgeClassType>{
    video("视频"),
    audio("音频"),
    imageText("图文");

    private final String displayTag;

    KnowledgeClassType(String displayTag) {
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return displayTag;
    }
}
