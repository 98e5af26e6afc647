// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient): the IM client. Its server is
// replaced by one living in this process, in memory (nothing persists): login succeeds for any
// non-empty user name and password, and the chat, contact, group and call managers keep their
// data per user for as long as the process runs. Callbacks run on the caller's thread.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    // Error codes handed to EMCallBack.onError and EMConnectionListener.onDisconnected
    static final int ERROR_INVALID_USER_NAME = 101;
    static final int ERROR_INVALID_PASSWORD = 102;
    static final int ERROR_USER_ALREADY_LOGIN = 200;
    static final int ERROR_USER_NOT_LOGIN = 201;
    static final int ERROR_USER_LOGOUT = 206;

    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private EMOptions options = new EMOptions();
    private String currentUser;
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMCallManager callManager = new EMCallManager(this);

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (options != null) {
            this.options = options;
        }
    }

    public Context getContext() {
        return context;
    }

    public EMOptions getOptions() {
        return options;
    }

    /**
     * Logs the user in. Succeeds for a non-empty user name and password, unless another user is
     * logged in. Then the connection listeners are told, contact events and messages that waited
     * for this user are handed over, and callback.onSuccess() runs.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(ERROR_INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onError(ERROR_INVALID_PASSWORD, "invalid password");
            return;
        }
        synchronized (this) {
            if (currentUser != null && !currentUser.equals(username)) {
                callback.onError(ERROR_USER_ALREADY_LOGIN, "user " + currentUser + " is already logged in");
                return;
            }
            currentUser = username;
            // The access token is a random UUID made here, not one issued by a server.
            options.setAccessToken(UUID.randomUUID().toString());
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        contactManager.deliverPending(username);
        chatManager.deliverPending(username);
        callback.onSuccess();
    }

    /**
     * Ends any call, forgets the session's loaded conversations and groups and logs out. With no
     * push service here, unbindToken has nothing to unbind.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        String user;
        synchronized (this) {
            user = currentUser;
        }
        if (user != null) {
            callManager.endCurrentCall();
            chatManager.clearSession();
            groupManager.clearSession();
            synchronized (this) {
                currentUser = null;
                options.setAccessToken(null);
            }
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(ERROR_USER_LOGOUT);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
