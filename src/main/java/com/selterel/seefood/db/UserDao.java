/*
 * Declares the contact table and column names that DemoDBManager reads and writes, and forwards
 * each contact call to its single instance. No state is kept here, so all instances see the same
 * rows.
 */
package com.selterel.seefood.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * The chat contacts stored on the device, keyed by chat user name.
 */
public class UserDao {

    public static final String TABLE_NAME = "uers";
    /**
     * The user name column serves as the map key in getContactList and as the column matched by
     * deleteContact.
     */
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_AVATAR = "avatar";
    public static final String COLUMN_NAME_FRIEND_ID = "friendId";
    public static final String COLUMN_NAME_IM_ID = "imId";
    public static final String COLUMN_NAME_RELATION_ID = "relationId";

    public UserDao(Context context) {
    }

    /**
     * Adds the contacts, replacing stored ones of the same user name.
     */
    public void saveContactList(List<EaseUser> contactList) {
        // All rows are written in one transaction.
        DemoDBManager.getInstance().saveContactList(contactList);
    }

    /**
     * @return a new map of the stored contacts; changing it changes nothing stored
     */
    public Map<String, EaseUser> getContactList() {
        return DemoDBManager.getInstance().getContactList();
    }

    public void deleteContact(String username) {
        // An unknown user name changes nothing.
        DemoDBManager.getInstance().deleteContact(username);
    }

    public void deleteAllContact() {
        // Clears only the contacts; invitations and the unread count stay.
        DemoDBManager.getInstance().deleteAllContact();
    }

    public void saveContact(EaseUser user) {
        // Inserts the contact, or overwrites the stored one with the same user name.
        DemoDBManager.getInstance().saveContact(user);
    }
}
