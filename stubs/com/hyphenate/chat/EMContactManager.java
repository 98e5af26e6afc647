// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMContactManager): contacts, kept in memory
// by the in-process server. addContact sends a request that the invitee's contact listener hears
// (onContactInvited); acceptInvitation makes both users contacts of each other (the inviter hears
// onFriendRequestAccepted and onContactAdded); declineInvitation tells the inviter
// onFriendRequestDeclined; deleteContact removes both ways and tells the other user
// onContactDeleted. An event for the logged-in user reaches the listeners at once; events for
// another user, or while no listener is set, wait until that user is logged in with a listener.
// Each listener set is kept (the app's helper and its main screen both listen) until removed.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMContactManager {
    private static final int ADDED = 0;
    private static final int DELETED = 1;
    private static final int INVITED = 2;
    private static final int ACCEPTED = 3;
    private static final int DECLINED = 4;

    private final EMClient client;
    // user -> its contacts
    private final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
    // user -> events waiting for its next login: {kind, other user, reason}
    private final Map<String, List<Object[]>> pendingEvents = new HashMap<String, List<Object[]>>();
    private final List<EMContactListener> listeners = new CopyOnWriteArrayList<EMContactListener>();

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        String user = client.getCurrentUser();
        if (user != null) {
            deliverPending(user);
        }
    }

    public void removeContactListener(EMContactListener listener) {
        listeners.remove(listener);
    }

    /** Asks username to become a contact of the logged-in user. */
    public void addContact(String username, String reason) throws HyphenateException {
        String user = requireUser(username);
        synchronized (this) {
            if (userContacts(user).contains(username)) {
                throw new HyphenateException(username + " is already a contact");
            }
        }
        post(username, INVITED, user, reason);
    }

    /** Accepts username's request: each becomes the other's contact. */
    public void acceptInvitation(String username) throws HyphenateException {
        String user = requireUser(username);
        synchronized (this) {
            userContacts(user).add(username);
            userContacts(username).add(user);
        }
        post(user, ADDED, username, null);
        post(username, ACCEPTED, user, null);
        post(username, ADDED, user, null);
    }

    /** Declines username's request. */
    public void declineInvitation(String username) throws HyphenateException {
        String user = requireUser(username);
        post(username, DECLINED, user, null);
    }

    /**
     * Removes username from the logged-in user's contacts, and the user from username's. Nothing
     * happens if they were not contacts.
     */
    public void deleteContact(String username) throws HyphenateException {
        String user = requireUser(username);
        boolean wasContact;
        synchronized (this) {
            wasContact = userContacts(user).remove(username);
            userContacts(username).remove(user);
        }
        if (wasContact) {
            post(username, DELETED, user, null);
        }
    }

    /** The logged-in user's contacts. */
    public List<String> getAllContactsFromServer() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        synchronized (this) {
            // The list is read from memory with no server request, so the call never waits on the
            // network, unlike the SDK's blocking fetch, and the only exception is the one for no
            // logged-in user.
            return new ArrayList<String>(userContacts(user));
        }
    }

    /** At login, or when a listener is set: the listeners hear of the events that waited for user. */
    void deliverPending(String user) {
        if (listeners.isEmpty()) {
            return;
        }
        List<Object[]> events;
        synchronized (this) {
            events = pendingEvents.remove(user);
        }
        if (events != null) {
            for (Object[] event : events) {
                dispatch(event);
            }
        }
    }

    private String requireUser(String username) throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        if (TextUtils.isEmpty(username) || username.equals(user)) {
            throw new HyphenateException("invalid contact: " + username);
        }
        return user;
    }

    // Tells the listeners now if target is logged in and one is set, else keeps the event.
    private void post(String target, int kind, String other, String reason) {
        Object[] event = new Object[]{kind, other, reason};
        if (!listeners.isEmpty() && target.equals(client.getCurrentUser())) {
            // Listeners run right here on the caller's thread, inside the call that caused the
            // event, whereas the SDK calls contact listeners from its own thread.
            dispatch(event);
            return;
        }
        synchronized (this) {
            List<Object[]> events = pendingEvents.get(target);
            if (events == null) {
                events = new ArrayList<Object[]>();
                pendingEvents.put(target, events);
            }
            events.add(event);
        }
    }

    private void dispatch(Object[] event) {
        for (EMContactListener current : listeners) {
            dispatch(current, event);
        }
    }

    private static void dispatch(EMContactListener current, Object[] event) {
        String other = (String) event[1];
        switch ((Integer) event[0]) {
            case ADDED:
                current.onContactAdded(other);
                break;
            case DELETED:
                current.onContactDeleted(other);
                break;
            case INVITED:
                current.onContactInvited(other, (String) event[2]);
                break;
            case ACCEPTED:
                current.onFriendRequestAccepted(other);
                break;
            case DECLINED:
                current.onFriendRequestDeclined(other);
                break;
            default:
                break;
        }
    }

    private Set<String> userContacts(String user) {
        Set<String> set = contacts.get(user);
        if (set == null) {
            set = new LinkedHashSet<String>();
            contacts.put(user, set);
        }
        return set;
    }
}
