// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMCmdMessageBody): the action of a CMD
// (command) message, e.g. "refresh_group_money_action".
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
