/*
 * User message categories: activities, important notices, gift reminders and shipping notices,
 * each constant storing a display label.
 */
package com.selterel.seefood.modle.enumeration.type;

import com.selterel.seefood.modle.annotion.ApiModel;

@ApiModel(value = "用户消息类型")
public enum UserMessageType implements ShowType<UserMessageType> {

    activity("活动消息"),
    importantNotice("重要通知"),
    PresentedRemind("赠送提醒"),
    sendOutNotification("发货通知");

    /**
     * Final and assigned only in the constructor, so labels cannot change at runtime.
     */
    private final String displayTag;

    UserMessageType(String displayTag){
        this.displayTag = displayTag;
    }

    @Override
    public String getDisplayTag() {
        return this.displayTag;
    }

}
