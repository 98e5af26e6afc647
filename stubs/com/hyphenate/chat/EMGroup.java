// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMGroup): a chat group known to the
// in-process server, with the users who have written to it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final List<String> members = new ArrayList<String>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /** A group known only from its messages is named by its id. */
    public String getGroupName() {
        // Always the id here, unlike the SDK, which returns the name the group was given on the
        // server.
        return groupId;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    synchronized void addMember(String user) {
        if (!members.contains(user)) {
            members.add(user);
        }
    }
}
