/*
 * Keeps one process-wide EaseUI, created on the first getInstance call, that holds the profile
 * provider the app sets. Chat views reach it through EaseUserUtils.getUserInfo, which asks the
 * provider for a chat user's nick and avatar.
 */
package com.hyphenate.easeui.controller;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Holds what the chat views ask of the app: who a chat user is (nick and avatar). BaseHelper
 * supplies the provider at start.
 */
public class EaseUI {

    private static EaseUI instance;

    /**
     * Stays null until setUserProfileProvider runs; a later call replaces it.
     */
    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    /**
     * @return the provider set by the app, or null before it is set
     */
    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    /**
     * Looks up the profile of a chat user.
     */
    public interface EaseUserProfileProvider {
        /**
         * @return the user, or null when the app does not know the name
         */
        EaseUser getUser(String username);
    }
}
