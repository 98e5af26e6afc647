/*
 * Keeps a set of the group ids whose received messages mention the current user, either by name in
 * a JSON array attribute or by the value ALL. parseMessages adds to the set, hasAtMeMsg reads it
 * and removeAtMeGroup clears an entry. Every change that alters the set is written back to
 * preferences. All three methods are synchronized on the single instance.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remembers the group chats with a message that mentions the current user ("@"), until the group
 * is read or its conversation deleted. The set is kept in a preferences file, so it survives a
 * restart.
 */
public class EaseAtMessageHelper {

    /**
     * Message attribute naming who is mentioned: "ALL", or a JSON array of chat user names.
     */
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";

    private static final String PREF_NAME = "ease_at_message";
    private static final String PREF_KEY_AT_GROUPS = "at_me_groups";

    private static EaseAtMessageHelper instance;

    private final Set<String> atMeGroupList;

    private EaseAtMessageHelper() {
        // Copies the stored set, since the set returned by SharedPreferences must not be changed
        // in place.
        atMeGroupList = new HashSet<>(getPreferences().getStringSet(PREF_KEY_AT_GROUPS, new HashSet<String>()));
    }

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return EMClient.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void save() {
        // Stores a copy, so later changes to atMeGroupList do not touch the set handed to the
        // editor.
        getPreferences().edit().putStringSet(PREF_KEY_AT_GROUPS, new HashSet<>(atMeGroupList)).apply();
    }

    /**
     * Notes the groups of the given received messages that mention the current user.
     */
    public synchronized void parseMessages(List<EMMessage> messages) {
        boolean changed = false;
        String currentUser = EMClient.getInstance().getCurrentUser();
        for (EMMessage msg : messages) {
            if (msg.getChatType() != EMMessage.ChatType.GroupChat) {
                continue;
            }
            String atList = msg.getStringAttribute(MESSAGE_ATTR_AT_MSG, null);
            if (atList == null) {
                continue;
            }
            // The ALL check ignores case, so 'all' also marks the group.
            if (MESSAGE_ATTR_VALUE_AT_MSG_ALL.equalsIgnoreCase(atList) || mentions(atList, currentUser)) {
                // add returns false for a group already in the set, so two mentions in the same
                // group give one entry and no second save.
                changed |= atMeGroupList.add(msg.getTo());
            }
        }
        if (changed) {
            save();
        }
    }

    private static boolean mentions(String atList, String username) {
        try {
            JSONArray array = new JSONArray(atList);
            for (int i = 0; i < array.length(); i++) {
                if (array.getString(i).equals(username)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            // An attribute that is not a JSON array counts as no mention rather than failing the
            // whole batch.
            return false;
        }
        return false;
    }

    /**
     * Whether the group has an unread message mentioning the current user.
     */
    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroupList.contains(groupId);
    }

    /**
     * Forgets the group's mention, once it is read or its conversation deleted.
     */
    public synchronized void removeAtMeGroup(String groupId) {
        // Saves only when the group was present, so clearing an unmarked group writes nothing.
        if (atMeGroupList.remove(groupId)) {
            save();
        }
    }
}
