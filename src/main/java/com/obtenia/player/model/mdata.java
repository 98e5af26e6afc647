/*
 * Plain holder for the status and content of the mdata object, filled field by field from the
 * parsed body.
 */
package com.obtenia.player.model;

/**
 * The "mdata" part of resultdata: status 1 means found (content holds the urls), 0 not found.
 */
public class mdata {
    private int status;
    private content content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public content getContent() {
        return content;
    }

    public void setContent(content content) {
        this.content = content;
    }
}
