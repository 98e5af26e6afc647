/*
 * Singleton that ties the app to the chat SDK. init starts the SDK, makes getUserInfo the user
 * lookup for the chat screens, and registers the contact listener and call receiver; it must run
 * before the other methods, which all use appContext. Contacts live in contactList, which is
 * filled lazily from UserDao or replaced by a server fetch, and dropped on logout so the next read
 * reloads it; every access to that field holds this object's lock. The listener and the fetch send
 * ACTION_CONTACT_CHANGED after each change, and UserProfileManager keeps the current user's own
 * nick and avatar in preferences.
 */
package com.selterel.seefood;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.selterel.seefood.db.InviteMessgeDao;
import com.selterel.seefood.db.UserDao;
import com.selterel.seefood.domain.InviteMessage;
import com.selterel.seefood.modle.present.output.FriendMessageListReuslt;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.activity.friend.VideoCallActivity;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * The app's side of the chat SDK: starts it, knows who is logged in, keeps the contacts (in memory
 * and through UserDao), the current user's nick and avatar, records friend invitations, and opens
 * VideoCallActivity when a video call comes in.
 */
public class BaseHelper {

    /**
     * Local broadcast sent when the contacts or the invitations change.
     */
    public static final String ACTION_CONTACT_CHANGED = "action_contact_changed";

    /**
     * Preference key of the login name saved by setCurrentUserName.
     */
    private static final String PREF_CURRENT_USERNAME = "current_username";

    private static BaseHelper instance;

    private Context appContext;

    /**
     * Keyed by chat user name. It is null until the first read and again after logout, which makes
     * getContactList reload it from UserDao; it is guarded by this object's lock.
     */
    private Map<String, EaseUser> contactList;

    private UserProfileManager userProManager;

    private CallReceiver callReceiver;

    private AppContactListener contactListener;

    /**
     * Set by VideoCallActivity while a video call screen is open.
     */
    public boolean isVideoCalling;

    private BaseHelper() {
    }

    /**
     * Synchronized so two threads asking at once still share one instance.
     */
    public static synchronized BaseHelper getInstance() {
        if (instance == null) {
            instance = new BaseHelper();
        }
        return instance;
    }

    /**
     * Starts the chat SDK, lets EaseUI look users up here, and registers the contact listener and
     * the incoming-call receiver. Called once from BaseApplication.onCreate.
     */
    public void init(Context context) {
        // Keeps the application context, so a passed Activity is not held for the life of the
        // singleton.
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, new EMOptions());
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
        // Listener and receiver are built only once, so a repeated init reuses the same objects.
        if (contactListener == null) {
            contactListener = new AppContactListener();
        }
        EMClient.getInstance().contactManager().setContactListener(contactListener);
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }
        // Listens for the SDK's own incoming-call broadcast action; CallReceiver then picks out
        // the video calls.
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        appContext.registerReceiver(callReceiver, callFilter);
    }

    /**
     * The current user's own profile, or the contact of that name; null for anyone else.
     */
    private EaseUser getUserInfo(String username) {
        if (username == null) {
            return null;
        }
        // The current user is not among the contacts, so their entry is built from the saved nick
        // and avatar.
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            return getUserProfileManager().getCurrentUserInfo();
        }
        // May load the contacts from UserDao on first use; gives null for names not among them.
        return getContactList().get(username);
    }

    /**
     * Whether the chat SDK has a logged-in user from this or an earlier session.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * Logs out of the chat server and drops the in-memory contacts and profile.
     *
     * @param unbindDeviceToken whether this device stops receiving the user's push messages
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // Local state is cleared only after the server confirms the logout. On error it stays, and
        // the caller gets the SDK's code and text.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Holds the same lock as getContactList and the fetch, so a read never interleaves with the
     * clearing; the saved nick and avatar are cleared too.
     */
    private synchronized void reset() {
        contactList = null;
        getUserProfileManager().reset();
    }

    /**
     * The phone number last typed at login, or null.
     */
    public String getCurrentUsernName() {
        return PrefUtils.getString(PREF_CURRENT_USERNAME, null, appContext);
    }

    public void setCurrentUserName(String username) {
        PrefUtils.putString(PREF_CURRENT_USERNAME, username, appContext);
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }

    /**
     * Fetches the friend list of the given app user from the server and makes it the contacts:
     * chat user name "u" + friend id, shown name the remark or else the friend's nickname.
     *
     * @param callback told when the contacts are saved, or of the error; may be null
     */
    public void asyncFetchContactsFromServerUserId(final EMCallBack callback, String userId) {
        SocialCenterHttpUtils.getInstance();
        SocialCenterHttpUtils.toGetContactFriend(userId, new Observer<FriendMessageListReuslt>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures reach the callback with code -1 and the throwable's
                // message; the stored contacts are left as they were.
                if (callback != null) {
                    callback.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onNext(FriendMessageListReuslt result) {
                // Any code other than 0 is a refusal from the server: its code and message go to
                // the callback, and nothing is saved.
                if (result.getCode() != 0) {
                    if (callback != null) {
                        callback.onError(result.getCode(), result.getMessage());
                    }
                    return;
                }
                // Built apart from contactList, so readers keep the old map until the finished one
                // is swapped in below.
                Map<String, EaseUser> users = new Hashtable<>();
                List<FriendMessageResult> friendList = result.getFriendList();
                if (friendList != null) {
                    for (FriendMessageResult friend : friendList) {
                        // Example: friend id 42 becomes chat user name u42. Two entries with the
                        // same id leave only the later one in the map.
                        String username = "u" + friend.getFriendId();
                        EaseUser user = new EaseUser(username);
                        user.setAvatar(friend.getFriendIcon());
                        user.setFriendId(friend.getFriendId());
                        user.setImId(username);
                        user.setRelationId(friend.getRelationId());
                        // A null or empty remark falls back to the friend's nickname; any other
                        // remark replaces it.
                        user.setNick(TextUtils.isEmpty(friend.getRemark()) ? friend.getFriendNickname() : friend.getRemark());
                        EaseCommonUtils.setUserInitialLetter(user);
                        users.put(username, user);
                    }
                }
                // Deletes every stored contact before saving, so the device copy becomes exactly
                // the fetched list, which is empty when the server returns no friends.
                UserDao dao = new UserDao(appContext);
                dao.deleteAllContact();
                dao.saveContactList(new ArrayList<>(users.values()));
                // Takes the same lock as getContactList and reset, because this runs in the
                // observer's callback rather than in a synchronized method.
                synchronized (BaseHelper.this) {
                    contactList = users;
                }
                // Sent after both stores are updated, so receivers that reread the contacts see
                // the new list.
                notifyContactsChanged();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The contacts, keyed by chat user name; loaded from UserDao the first time. Callers may
     * remove entries from this map.
     */
    public synchronized Map<String, EaseUser> getContactList() {
        // Copies the loaded contacts into a Hashtable, which synchronizes each call and allows no
        // null keys or values.
        if (contactList == null) {
            contactList = new Hashtable<>(new UserDao(appContext).getContactList());
        }
        return contactList;
    }

    public EaseUser getContact(String username) {
        return getContactList().get(username);
    }

    /**
     * Adds or replaces a contact, in memory and on the device.
     */
    public void saveContact(EaseUser user) {
        // Goes through getContactList, so this also loads the contacts from UserDao if they were
        // not read yet.
        getContactList().put(user.getUsername(), user);
        new UserDao(appContext).saveContact(user);
    }

    private void notifyContactsChanged() {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(ACTION_CONTACT_CHANGED));
    }

    /**
     * The logged-in user's own nick and avatar, as the chat screens show them.
     */
    public class UserProfileManager {

        private static final String PREF_CURRENT_NICK = "current_user_nick";
        private static final String PREF_CURRENT_AVATAR = "current_user_avatar";

        public void setCurrentUserNick(String nickname) {
            PrefUtils.putString(PREF_CURRENT_NICK, nickname, appContext);
        }

        public void setCurrentUserAvatar(String avatar) {
            PrefUtils.putString(PREF_CURRENT_AVATAR, avatar, appContext);
        }

        /**
         * Built fresh on each call from preferences, so changes made with the setters show at
         * once; a missing or empty nick falls back to the chat user name.
         */
        public EaseUser getCurrentUserInfo() {
            String username = EMClient.getInstance().getCurrentUser();
            EaseUser user = new EaseUser(username);
            String nick = PrefUtils.getString(PREF_CURRENT_NICK, null, appContext);
            user.setNick(TextUtils.isEmpty(nick) ? username : nick);
            user.setAvatar(PrefUtils.getString(PREF_CURRENT_AVATAR, null, appContext));
            return user;
        }

        /**
         * Stores null under both keys; BaseHelper.reset calls this after logout.
         */
        void reset() {
            PrefUtils.putString(PREF_CURRENT_NICK, null, appContext);
            PrefUtils.putString(PREF_CURRENT_AVATAR, null, appContext);
        }
    }

    /**
     * Keeps the device's contacts and invitations in step with the chat server.
     */
    private class AppContactListener implements EMContactListener {

        @Override
        public void onContactAdded(String username) {
            // Only broadcasts; neither the map nor UserDao is changed here.
            notifyContactsChanged();
        }

        @Override
        public void onContactDeleted(String username) {
            // Removed from memory and from the device, so a later reload from UserDao does not
            // bring it back.
            getContactList().remove(username);
            new UserDao(appContext).deleteContact(username);
            notifyContactsChanged();
        }

        /**
         * Stores the invitation and counts it as unread, for the new friends row and list.
         */
        @Override
        public void onContactInvited(String username, String reason) {
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(appContext);
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            msg.setReason(reason);
            inviteMessgeDao.saveMessage(msg);
            // Reads the stored count and saves it plus one; for example, 2 unread becomes 3.
            inviteMessgeDao.saveUnreadMessageCount(inviteMessgeDao.getUnreadMessagesCount() + 1);
            notifyContactsChanged();
        }

        @Override
        public void onFriendRequestAccepted(String username) {
            notifyContactsChanged();
        }

        @Override
        public void onFriendRequestDeclined(String username) {
            notifyContactsChanged();
        }
    }

    /**
     * Opens VideoCallActivity for an incoming video call of the logged-in user.
     */
    private class CallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Calls are ignored while no user is logged in.
            if (!isLoggedIn()) {
                return;
            }
            String from = intent.getStringExtra("from");
            String type = intent.getStringExtra("type");
            // With the constant first, a missing type extra simply counts as not video; other call
            // types open nothing.
            if ("video".equals(type)) {
                UiUtils.showLog("incoming video call from " + from);
                // The new-task flag is needed because a receiver's context is not an Activity.
                context.startActivity(new Intent(context, VideoCallActivity.class)
                        .putExtra("username", from)
                        .putExtra("isComingCall", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
