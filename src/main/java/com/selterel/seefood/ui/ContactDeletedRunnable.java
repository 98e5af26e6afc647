/*
 * Runs on the UI thread after a contact is deleted: if the open chat screen is talking to that
 * same user, it shows a long toast naming them and closes that screen.
 */
package com.selterel.seefood.ui;

import android.widget.Toast;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.activity.friend.ChatActivity;

class ContactDeletedRunnable implements Runnable {
    final MyContactListener listener;
    final String username;

    ContactDeletedRunnable(MyContactListener listener, String str) {
        this.listener = listener;
        username = str;
    }

    public void run() {
        // Both null checks come first because no chat screen may be open at all.
        if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null && username.equals(ChatActivity.activityInstance.toChatUsername)) {
            String string = listener.mainActivity.getResources().getString(R.string.have_you_removed);
            Toast.makeText(listener.mainActivity, ChatActivity.activityInstance.getToChatUsername() + string, Toast.LENGTH_LONG).show();
            ChatActivity.activityInstance.finish();
        }
    }
}
