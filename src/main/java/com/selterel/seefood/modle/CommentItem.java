/*
 * Plain mutable holder; every field starts null and is filled through its setter.
 */
package com.selterel.seefood.modle;

/**
 * One comment row of a moment: comment id, text and the user it is shown for.
 */
public class CommentItem {
    private String id;
    private String content;
    /**
     * Stored as a User, so the id, name and avatar url travel together.
     */
    private User user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
