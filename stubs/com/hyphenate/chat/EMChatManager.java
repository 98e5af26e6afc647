// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMChatManager): messages and conversations,
// kept in memory per user by the in-process server. A sent or saved message lands in its
// conversation (made on first use). A one-to-one message also reaches its recipient: it is stored
// in the recipient's conversation with the sender and told to the message listeners at once when
// the recipient is the logged-in user, else once the recipient is logged in (and a listener is
// registered). A group message reaches the group's other members the same way. CMD messages are only delivered,
// never stored. The session sees a user's stored
// conversations after loadAllConversations() (or one at a time through getConversation).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    // user -> its conversations by id ("the server's store")
    private final Map<String, Map<String, EMConversation>> store = new HashMap<String, Map<String, EMConversation>>();
    // user -> conversations deleted while keeping their messages; they come back on the next use
    private final Map<String, Map<String, EMConversation>> detached = new HashMap<String, Map<String, EMConversation>>();
    // user -> received messages not yet told to the listeners
    private final Map<String, List<EMMessage>> undelivered = new HashMap<String, List<EMMessage>>();
    // the logged-in user's conversations loaded in this session
    private final Map<String, EMConversation> loaded = new LinkedHashMap<String, EMConversation>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Sends the message from the logged-in user and reports to its status callback. Fails when no
     * user is logged in or the message has no recipient.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String user = client.getCurrentUser();
        if (user == null || TextUtils.isEmpty(message.getTo())) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                if (user == null) {
                    callback.onError(EMClient.ERROR_USER_NOT_LOGIN, "not logged in");
                } else {
                    callback.onError(EMClient.ERROR_INVALID_USER_NAME, "message has no recipient");
                }
            }
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getFrom() == null) {
            message.setFrom(user);
        }
        message.setDirection(EMMessage.Direct.SEND);
        if (message.getType() != EMMessage.Type.CMD) {
            storeMessage(user, message);
        }
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            client.groupManager().addGroup(user, message.getTo());
        }
        // Success is set and onSuccess runs at once on the caller's thread, and onProgress is
        // never called, unlike the SDK, which sends asynchronously and calls the status callback
        // from its own thread once the server answers.
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
        List<String> recipients = new ArrayList<String>();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            recipients.add(message.getTo());
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            recipients.addAll(client.groupManager().members(message.getTo()));
            recipients.remove(user);
        }
        for (String recipient : recipients) {
            boolean toSelf = recipient.equals(user);
            EMMessage delivered = toSelf ? message : message.receivedCopy();
            if (!toSelf && delivered.getType() != EMMessage.Type.CMD) {
                storeMessage(recipient, delivered);
            }
            synchronized (this) {
                List<EMMessage> pending = undelivered.get(recipient);
                if (pending == null) {
                    pending = new ArrayList<EMMessage>();
                    undelivered.put(recipient, pending);
                }
                pending.add(delivered);
            }
            if (toSelf) {
                // A message to oneself reaches the listeners inside this sendMessage call on the
                // sender's thread, whereas the SDK hands received messages to onMessageReceived
                // later, from its own thread.
                deliverPending(user);
            }
        }
    }

    /** Stores the message in the logged-in user's conversation without sending it. */
    public void saveMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        storeMessage(user, message);
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            client.groupManager().addGroup(user, message.getTo());
        }
    }

    /** The conversation with id, or null if the logged-in user has none. */
    public EMConversation getConversation(String id) {
        return getConversation(id, null, false);
    }

    /**
     * The conversation with id; when there is none and createIfNotExists is set, a new empty one of
     * the given type (one-to-one when type is null). Null when no user is logged in.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                      boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        // Conversations come only from this in-memory store, unlike the SDK, which loads them from
        // its local database on the device.
        EMConversation conversation = loaded.get(id);
        if (conversation == null) {
            conversation = userConversations(user).get(id);
        }
        if (conversation == null && createIfNotExists) {
            conversation = findOrCreate(user, id,
                    type != null ? type : EMConversation.EMConversationType.Chat);
        }
        if (conversation != null) {
            loaded.put(id, conversation);
        }
        return conversation;
    }

    /** The conversations loaded in this session, by id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(loaded);
    }

    /** Loads all of the logged-in user's stored conversations into the session. */
    public synchronized void loadAllConversations() {
        String user = client.getCurrentUser();
        if (user != null) {
            loaded.putAll(userConversations(user));
        }
    }

    /**
     * Removes the conversation from the logged-in user's list. With deleteMessages its messages go
     * too; without, they come back if the conversation is used again. True if it existed.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        if (user == null || id == null) {
            return false;
        }
        loaded.remove(id);
        EMConversation removed = userConversations(user).remove(id);
        if (removed != null && !deleteMessages) {
            userDetached(user).put(id, removed);
        } else if (deleteMessages) {
            userDetached(user).remove(id);
        }
        return removed != null;
    }

    /** Unread messages over the loaded conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : loaded.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        String user = client.getCurrentUser();
        if (user != null) {
            deliverPending(user);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * At login, or when a listener is added: tells the listeners of the messages that reached user
     * meanwhile. With no listener they keep waiting.
     */
    void deliverPending(String user) {
        if (listeners.isEmpty()) {
            return;
        }
        List<EMMessage> pending;
        synchronized (this) {
            pending = undelivered.remove(user);
        }
        if (pending != null) {
            notifyListeners(pending);
        }
    }

    /** At logout: the session forgets its loaded conversations. */
    synchronized void clearSession() {
        loaded.clear();
    }

    private void notifyListeners(List<EMMessage> messages) {
        List<EMMessage> normal = new ArrayList<EMMessage>();
        List<EMMessage> cmd = new ArrayList<EMMessage>();
        for (EMMessage message : messages) {
            (message.getType() == EMMessage.Type.CMD ? cmd : normal).add(message);
        }
        for (EMMessageListener listener : listeners) {
            if (!normal.isEmpty()) {
                listener.onMessageReceived(normal);
            }
            if (!cmd.isEmpty()) {
                listener.onCmdMessageReceived(cmd);
            }
        }
    }

    // Group and chat-room messages belong to the group (to); one-to-one messages to the other user.
    private synchronized void storeMessage(String user, EMMessage message) {
        String id;
        EMConversation.EMConversationType type;
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            id = message.getTo();
            type = EMConversation.EMConversationType.GroupChat;
        } else {
            id = message.direct() == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
            type = EMConversation.EMConversationType.Chat;
        }
        if (id == null) {
            return;
        }
        EMConversation conversation = findOrCreate(user, id, type);
        conversation.insertMessage(message);
        if (user.equals(client.getCurrentUser())) {
            loaded.put(id, conversation);
        }
    }

    private EMConversation findOrCreate(String user, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> conversations = userConversations(user);
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = userDetached(user).remove(id);
            if (conversation == null) {
                conversation = new EMConversation(id, type);
            }
            conversations.put(id, conversation);
        }
        return conversation;
    }

    private Map<String, EMConversation> userConversations(String user) {
        Map<String, EMConversation> conversations = store.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<String, EMConversation>();
            store.put(user, conversations);
        }
        return conversations;
    }

    private Map<String, EMConversation> userDetached(String user) {
        Map<String, EMConversation> conversations = detached.get(user);
        if (conversations == null) {
            conversations = new HashMap<String, EMConversation>();
            detached.put(user, conversations);
        }
        return conversations;
    }
}
