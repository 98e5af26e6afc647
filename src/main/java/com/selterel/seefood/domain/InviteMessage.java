/*
 * Plain holder of one invitation row. DemoDBManager fills it from the table in getMessagesList; on
 * saveMessage it reads from, time and reason, then sets the generated id.
 */
package com.selterel.seefood.domain;

/**
 * A friend invitation received over the chat server, as InviteMessgeDao stores it.
 */
public class InviteMessage {

    /**
     * Row id in the invitation table.
     */
    private int id;

    /**
     * The chat user name of the inviter.
     */
    private String from;

    /**
     * When it arrived, in milliseconds.
     */
    private long time;

    /**
     * The text the inviter sent with it.
     */
    private String reason;

    /**
     * Stays 0 until the message has been stored or read back from the table.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        // Lists all four fields, for logging.
        return "InviteMessage{id=" + id + ", from='" + from + "', time=" + time + ", reason='" + reason + "'}";
    }
}
