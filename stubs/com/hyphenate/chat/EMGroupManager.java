// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMGroupManager): the groups of the
// logged-in user, from the in-process server's memory. A group becomes known, with the user as a
// member, on the user's first group message to it (sent or saved), and a group message reaches its other
// members; loadAllGroups() brings the user's groups into the session.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();
    private final Map<String, EMGroup> loaded = new LinkedHashMap<String, EMGroup>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Loads the groups the logged-in user belongs to into the session. */
    public synchronized void loadAllGroups() {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        for (EMGroup group : groups.values()) {
            if (group.getMembers().contains(user)) {
                loaded.put(group.getGroupId(), group);
            }
        }
    }

    /** The groups loaded in this session. */
    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(loaded.values());
    }

    synchronized void addGroup(String user, String groupId) {
        if (groupId == null) {
            return;
        }
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        group.addMember(user);
        if (user.equals(client.getCurrentUser())) {
            loaded.put(groupId, group);
        }
    }

    /** The members of the group, none when it is unknown. */
    synchronized List<String> members(String groupId) {
        EMGroup group = groups.get(groupId);
        return group == null ? new ArrayList<String>() : group.getMembers();
    }

    synchronized void clearSession() {
        loaded.clear();
    }
}
