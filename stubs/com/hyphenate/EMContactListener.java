// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMContactListener): hears of contact changes
// that concern the logged-in user. Exactly the five callbacks the app's MyContactListener declares.
package com.hyphenate;

public interface EMContactListener {

    /** username is now a contact of the current user. */
    void onContactAdded(String username);

    /** username removed the current user from its contacts. */
    void onContactDeleted(String username);

    /** username asks the current user to become a contact; reason is its message. */
    void onContactInvited(String username, String reason);

    /** username accepted the current user's request. */
    void onFriendRequestAccepted(String username);

    /** username declined the current user's request. */
    void onFriendRequestDeclined(String username);
}
