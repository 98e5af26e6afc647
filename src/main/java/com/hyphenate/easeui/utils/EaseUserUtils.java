/*
 * Fetches a chat user through the provider held by EaseUI, so every result depends on what the app
 * registered; with none registered, every lookup gives null.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Looks up chat users through the app's profile provider.
 */
public class EaseUserUtils {

    /**
     * @return the user of that chat name, or null when no provider is set or the name is unknown
     */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider != null ? provider.getUser(username) : null;
    }
}
