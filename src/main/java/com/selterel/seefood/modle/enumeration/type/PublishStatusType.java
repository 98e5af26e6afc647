/*
 * A publish state with two values, unpublished and published, each carrying a fixed label that
 * getDisplayTag returns.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "发布状态")
public enum PublishStatusType implements ShowType<PublishStatusType>{

    unPublish("未发布"),
    published("已发布");

    /**
     * Looking up a constant by this label needs a scan of values(), because valueOf matches
     * identifiers only.
     */
    private final String displayTag;

    PublishStatusType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
