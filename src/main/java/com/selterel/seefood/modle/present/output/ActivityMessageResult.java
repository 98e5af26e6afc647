/*
 * Read-only view of one activity message: link, comment flag, jump type, label and id, exposed
 * through getters only.
 */
package com.selterel.seefood.modle.present.output;

import com.selterel.seefood.modle.common.OutPutObject;

/**
 * One activity message.
 */
public class ActivityMessageResult extends OutPutObject {
    private String activityUrl;
    /**
     * A primitive boolean, so a message that never had this value filled reads as false rather
     * than null.
     */
    private boolean allowComments;
    private String jumpType;
    private String label;
    private String messageId;

    public String getActivityUrl() {
        return activityUrl;
    }

    public boolean isAllowComments() {
        return allowComments;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getLabel() {
        return label;
    }

    public String getMessageId() {
        return messageId;
    }
}
