/*
 * One instance, created on first use, owns the DbOpenHelper and does every SQL step for chat data,
 * while UserDao and InviteMessgeDao only forward to it. All data methods are synchronized on that
 * one instance, so reads and writes from different threads run one after another. Contacts become
 * rows through getContactValues and come back as a fresh map from getContactList. Invitations get
 * their id from the database in saveMessage. The unread count is replaced rather than incremented,
 * and closeDB empties all three tables together in one transaction.
 */
package com.selterel.seefood.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.domain.InviteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the chat tables (contacts, invitations, unread invitation count) of DbOpenHelper
 * for UserDao and InviteMessgeDao.
 */
public class DemoDBManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DemoDBManager dbMgr;

    /**
     * Opened from the application context, so it does not hold on to whichever screen first asked
     * for the manager.
     */
    private final DbOpenHelper dbHelper;

    private DemoDBManager() {
        // BaseApplication's instance must already exist when getInstance is first called.
        dbHelper = DbOpenHelper.getInstance(BaseApplication.getInstance().getApplicationContext());
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two managers.
     */
    public static synchronized DemoDBManager getInstance() {
        if (dbMgr == null) {
            dbMgr = new DemoDBManager();
        }
        return dbMgr;
    }

    /**
     * Writes the whole list in one transaction, so there is one commit instead of one per row.
     */
    synchronized void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (EaseUser user : contactList) {
                // replace inserts the row, or overwrites the stored row when one with the same key
                // already exists.
                db.replace(UserDao.TABLE_NAME, null, getContactValues(user));
            }
            db.setTransactionSuccessful();
        } finally {
            // If an exception skipped setTransactionSuccessful, this rolls back every row written
            // so far, so the table is left as it was.
            db.endTransaction();
        }
    }

    /**
     * Builds a new map from every stored row; an empty table gives an empty map.
     */
    synchronized Map<String, EaseUser> getContactList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = db.query(UserDao.TABLE_NAME, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String username = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_ID));
                EaseUser user = new EaseUser(username);
                user.setNick(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_NICK)));
                user.setAvatar(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_AVATAR)));
                user.setFriendId(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_FRIEND_ID)));
                user.setImId(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_IM_ID)));
                user.setRelationId(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RELATION_ID)));
                EaseCommonUtils.setUserInitialLetter(user);
                // Keyed by user name, so a later row with the same name would overwrite the
                // earlier entry in the map.
                users.put(username, user);
            }
        } finally {
            // Closed in finally so that an exception while reading does not leak the cursor.
            cursor.close();
        }
        return users;
    }

    /**
     * The name is bound to the ? placeholder rather than joined into the SQL text; a name that
     * matches nothing deletes nothing.
     */
    synchronized void deleteContact(String username) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(UserDao.TABLE_NAME, UserDao.COLUMN_NAME_ID + " = ?", new String[]{username});
    }

    /**
     * Empties only the contact table; the invitations and the unread count stay.
     */
    synchronized void deleteAllContact() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(UserDao.TABLE_NAME, null, null);
    }

    /**
     * Single-row form of saveContactList, without a transaction.
     */
    synchronized void saveContact(EaseUser user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.replace(UserDao.TABLE_NAME, null, getContactValues(user));
    }

    /**
     * The same mapping of six fields to columns serves saveContactList and saveContact, and
     * getContactList reads the same columns back.
     */
    private ContentValues getContactValues(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(UserDao.COLUMN_NAME_ID, user.getUsername());
        values.put(UserDao.COLUMN_NAME_NICK, user.getNick());
        values.put(UserDao.COLUMN_NAME_AVATAR, user.getAvatar());
        values.put(UserDao.COLUMN_NAME_FRIEND_ID, user.getFriendId());
        values.put(UserDao.COLUMN_NAME_IM_ID, user.getImId());
        values.put(UserDao.COLUMN_NAME_RELATION_ID, user.getRelationId());
        return values;
    }

    /**
     * The id column is left out, so the database assigns it. insert returns -1 on failure, and in
     * that case both the message id and the result are -1.
     */
    synchronized Integer saveMessage(InviteMessage message) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(InviteMessgeDao.COLUMN_NAME_FROM, message.getFrom());
        values.put(InviteMessgeDao.COLUMN_NAME_TIME, message.getTime());
        values.put(InviteMessgeDao.COLUMN_NAME_REASON, message.getReason());
        long id = db.insert(InviteMessgeDao.TABLE_NAME, null, values);
        // Written back so the caller's object carries the new id without a second query.
        message.setId((int) id);
        return (int) id;
    }

    synchronized List<InviteMessage> getMessagesList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<InviteMessage> msgs = new ArrayList<>();
        Cursor cursor = db.query(InviteMessgeDao.TABLE_NAME, null, null, null, null, null,
                InviteMessgeDao.COLUMN_NAME_TIME + " ASC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage msg = new InviteMessage();
                msg.setId(cursor.getInt(cursor.getColumnIndex(InviteMessgeDao.COLUMN_NAME_ID)));
                msg.setFrom(cursor.getString(cursor.getColumnIndex(InviteMessgeDao.COLUMN_NAME_FROM)));
                msg.setTime(cursor.getLong(cursor.getColumnIndex(InviteMessgeDao.COLUMN_NAME_TIME)));
                msg.setReason(cursor.getString(cursor.getColumnIndex(InviteMessgeDao.COLUMN_NAME_REASON)));
                msgs.add(msg);
            }
        } finally {
            cursor.close();
        }
        return msgs;
    }

    synchronized void deleteMessage(String from) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(InviteMessgeDao.TABLE_NAME, InviteMessgeDao.COLUMN_NAME_FROM + " = ?", new String[]{from});
    }

    /**
     * Reads the first row of the unread table. When the table is empty, as after closeDB or before
     * any count was saved, the result is 0.
     */
    synchronized int getUnreadNotifyCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(InviteMessgeDao.UNREAD_TABLE_NAME,
                new String[]{InviteMessgeDao.COLUMN_NAME_UNREAD_MSG_COUNT}, null, null, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The delete and the insert run in one transaction, so the table ends up with exactly one row.
     * For example, setting 3 over a stored 5 leaves a single row holding 3.
     */
    synchronized void setUnreadNotifyCount(int count) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(InviteMessgeDao.COLUMN_NAME_UNREAD_MSG_COUNT, count);
        db.beginTransaction();
        try {
            db.delete(InviteMessgeDao.UNREAD_TABLE_NAME, null, null);
            db.insert(InviteMessgeDao.UNREAD_TABLE_NAME, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Called before a user logs in. The chat tables share one database with the app's own tables,
     * whose DAOs keep its connection open, so the connection stays open; what goes is the chat
     * data of the previous user: the contacts (fetched again for the new user after login), the
     * invitations and their unread count.
     */
    public synchronized void closeDB() {
        // One transaction, so either all three tables are emptied or, on an exception, none of
        // them is.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(UserDao.TABLE_NAME, null, null);
            db.delete(InviteMessgeDao.TABLE_NAME, null, null);
            db.delete(InviteMessgeDao.UNREAD_TABLE_NAME, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
