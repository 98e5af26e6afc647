/*
 * Adds two text values, a reminder count and a user icon, to ParamObject through plain getter and
 * setter pairs.
 */
package com.selterel.seefood.modle;

import com.selterel.seefood.modle.common.ParamObject;

public class ReminderInfo extends ParamObject {

    /**
     * Held as a String, so callers must parse it before doing any arithmetic.
     */
    private String reminderCount;
    private String userIcon;

    public String getReminderCount() {
        return reminderCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setReminderCount(String reminderCount) {
        this.reminderCount = reminderCount;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
