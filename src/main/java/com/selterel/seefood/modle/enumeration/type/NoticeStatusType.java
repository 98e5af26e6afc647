/*
 * Tracks whether a notice has been sent; the constructor stores each state's label and
 * getDisplayTag hands it back.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "通知发送状态")
public enum NoticeStatusType implements ShowType<NoticeStatusType>{

    unSend("未发"),
    alreadySend("已发");

    /**
     * Final and assigned once per constant, so the label cannot change at runtime.
     */
    private final String displayTag;

    NoticeStatusType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
