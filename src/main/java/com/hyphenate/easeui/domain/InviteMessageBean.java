/*
 * Carries the values that refreshAdapter returns; the conversation list fragment copies them into
 * the adapter's new friends row on each refresh. number stays 0 and the strings stay null until
 * they are set.
 */
package com.hyphenate.easeui.domain;

/**
 * What the "new friends" row of the conversation list shows: who sent the latest invitation, when
 * (as text) and how many are unread.
 */
public class InviteMessageBean {

    private String name;
    private String time;
    private int number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
