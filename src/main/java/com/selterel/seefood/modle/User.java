/*
 * Immutable: all three values are fixed in the constructor, so a different reply target needs a
 * new User.
 */
package com.selterel.seefood.modle;

/**
 * The user a comment replies to: id, display name and avatar url.
 */
public class User {
    private String id;
    private String name;
    private String headUrl;

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
