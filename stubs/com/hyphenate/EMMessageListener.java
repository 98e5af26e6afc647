// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMMessageListener): hears of messages that
// reach the logged-in user. Command (CMD) messages come separately, as they are never stored.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);
}
