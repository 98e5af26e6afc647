/*
 * Holds one chat contact's names, avatar url, sort letter and app ids, and passes it between
 * Android components as a Parcelable. Identity rests on the chat user name alone, so equals and
 * hashCode ignore every other field. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.hyphenate.easeui.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat contact: the chat user name ("u" + the app's user id), the name shown for it (the remark
 * or the friend's nickname), the avatar url and the letter the contact list sorts it under, plus
 * the app's friend id and relation id for the server calls about that friend.
 */
public class EaseUser implements Parcelable {

    private String username;
    private String nick;
    private String avatar;
    private String initialLetter;
    private String friendId;
    private String imId;
    private String relationId;

    public EaseUser(String username) {
        this.username = username;
    }

    /**
     * Must read the seven strings in the same order writeToParcel writes them. A new field has to
     * go at the same place in both, or every later field is read shifted.
     */
    protected EaseUser(Parcel in) {
        username = in.readString();
        nick = in.readString();
        avatar = in.readString();
        initialLetter = in.readString();
        friendId = in.readString();
        imId = in.readString();
        relationId = in.readString();
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * The shown name, the same as getNick().
     */
    public String getNickname() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    /**
     * Two contacts are the same when their user names are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EaseUser)) {
            return false;
        }
        String other = ((EaseUser) o).username;
        // Null-safe: two contacts that both lack a user name are equal. Two contacts with the same
        // user name but nicks 'Ann' and 'Bob' are also equal, so a HashSet keeps only one of them.
        return username == null ? other == null : username.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the user name only, and gives 0 when it is null.
        return username == null ? 0 : username.hashCode();
    }

    @Override
    public String toString() {
        // Any view that shows a contact through toString displays the nick, or the user name when
        // no nick is set.
        return nick == null ? username : nick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeString(initialLetter);
        dest.writeString(friendId);
        dest.writeString(imId);
        dest.writeString(relationId);
    }

    public static final Creator<EaseUser> CREATOR = new Creator<EaseUser>() {
        @Override
        public EaseUser createFromParcel(Parcel in) {
            return new EaseUser(in);
        }

        @Override
        public EaseUser[] newArray(int size) {
            return new EaseUser[size];
        }
    };
}
