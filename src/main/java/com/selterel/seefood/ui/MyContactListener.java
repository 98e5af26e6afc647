/*
 * Listens for contact events from the Hyphenate client on behalf of the main activity; only
 * deletions do real work, while additions are just logged and the other events are ignored.
 */
package com.selterel.seefood.ui;

import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.selterel.seefood.utils.UiUtils;

public class MyContactListener implements EMContactListener {

    final MainActivity mainActivity;

    public MyContactListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onContactAdded(String str) {
        UiUtils.showLog("main_onContactAdded:" + str);
    }

    public void onContactDeleted(String str) {
        UiUtils.showLog("main_onContactDeleted:" + str);
        // Posted to the UI thread because the toast and finishing the chat screen must happen
        // there; it runs later, possibly after the conversation below is deleted.
        mainActivity.runOnUiThread(new ContactDeletedRunnable(this, str));
        try {
            // Deletes the local conversation with that user, with the second argument false; any
            // failure is only printed.
            EMClient.getInstance().chatManager().deleteConversation(str, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onContactInvited(String s, String s1) {
    }

    public void onFriendRequestAccepted(String str) {
    }

    public void onFriendRequestDeclined(String str) {
    }
}
