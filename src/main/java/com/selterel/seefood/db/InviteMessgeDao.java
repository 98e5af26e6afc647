/*
 * Names the invitation and unread-count tables and their columns, and hands each call to
 * DemoDBManager's single instance, which owns the database and reads these names. It keeps no
 * state of its own, so every instance sees the same stored data.
 */
package com.selterel.seefood.db;

import android.content.Context;

import com.selterel.seefood.domain.InviteMessage;

import java.util.List;

/**
 * The friend invitations received over the chat server, and the count of unread ones shown on the
 * conversation list's "new friends" row.
 */
public class InviteMessgeDao {

    public static final String TABLE_NAME = "new_friends_msgs";
    public static final String COLUMN_NAME_ID = "id";
    public static final String COLUMN_NAME_FROM = "username";
    public static final String COLUMN_NAME_TIME = "time";
    public static final String COLUMN_NAME_REASON = "reason";

    /**
     * One row holding the unread count, kept apart from the invitations so that it survives their
     * deletion.
     */
    public static final String UNREAD_TABLE_NAME = "new_friends_unread";
    public static final String COLUMN_NAME_UNREAD_MSG_COUNT = "unreadMsgCount";

    public InviteMessgeDao(Context context) {
    }

    /**
     * @return the row id of the stored invitation
     */
    public Integer saveMessage(InviteMessage message) {
        // The new row id is also written into the message; it is -1 when the insert failed.
        return DemoDBManager.getInstance().saveMessage(message);
    }

    /**
     * @return the invitations, oldest first
     */
    public List<InviteMessage> getMessagesList() {
        return DemoDBManager.getInstance().getMessagesList();
    }

    /**
     * Deletes every invitation from the given chat user.
     */
    public void deleteMessage(String from) {
        DemoDBManager.getInstance().deleteMessage(from);
    }

    public int getUnreadMessagesCount() {
        // Returns 0 when no count has been saved yet, or after closeDB.
        return DemoDBManager.getInstance().getUnreadNotifyCount();
    }

    public void saveUnreadMessageCount(int count) {
        // Overwrites the stored count instead of adding to it.
        DemoDBManager.getInstance().setUnreadNotifyCount(count);
    }
}
