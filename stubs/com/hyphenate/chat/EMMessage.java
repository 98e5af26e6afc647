// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessage): one chat message with its
// type, chat type, direction, status, sender, recipient, id, time, read flag, body and attributes.
// Parcelable, so it travels in an Intent (read back with getParcelableExtra).
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {

    /**
     * Only three of the SDK's message types are here; the SDK's EMMessage.Type also has VIDEO,
     * LOCATION, VOICE and FILE.
     */
    public enum Type {
        TXT, IMAGE, CMD
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    private Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private String msgId;
    private long msgTime;
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private EMCallBack statusCallback;

    EMMessage(Type type) {
        this.type = type;
    }

    /** A message to send, from the current user, with a fresh id and the current time. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.from = EMClient.getInstance().getCurrentUser();
        message.msgId = UUID.randomUUID().toString();
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /** A text message from the current user to the user (or group) "to". */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.to = to;
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    /** A picture message from the current user to "to"; the original or a smaller copy is alike here. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.to = to;
        message.addBody(new EMImageMessageBody(new java.io.File(filePath)));
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** Told of the outcome when the message is sent. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    /**
     * Only String, boolean and int values can be stored here, while the SDK also takes long,
     * JSONObject and JSONArray attributes. Each getter below needs a default, unlike the SDK's
     * one-argument getters, which throw HyphenateException when the key is missing.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    /** The String attribute key, or defaultValue when it is missing or not a String. */
    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** The boolean attribute key, or defaultValue when it is missing or not a boolean. */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The int attribute key, or defaultValue when it is missing or not an int. */
    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** The copy the recipient gets: same id, time, content and attributes, received and unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type);
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeString(chatType.name());
        dest.writeString(direct.name());
        dest.writeString(status.name());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(msgId);
        dest.writeLong(msgTime);
        dest.writeInt(unread ? 1 : 0);
        if (body instanceof EMTextMessageBody) {
            dest.writeInt(1);
            dest.writeString(((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMCmdMessageBody) {
            dest.writeInt(2);
            dest.writeString(((EMCmdMessageBody) body).action());
        } else if (body instanceof EMImageMessageBody) {
            dest.writeInt(3);
            dest.writeString(((EMImageMessageBody) body).getLocalUrl());
        } else {
            dest.writeInt(0);
        }
        dest.writeMap(attributes);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage(Type.valueOf(in.readString()));
            message.chatType = ChatType.valueOf(in.readString());
            message.direct = Direct.valueOf(in.readString());
            message.status = Status.valueOf(in.readString());
            message.from = in.readString();
            message.to = in.readString();
            message.msgId = in.readString();
            message.msgTime = in.readLong();
            message.unread = in.readInt() == 1;
            int bodyKind = in.readInt();
            if (bodyKind == 1) {
                message.body = new EMTextMessageBody(in.readString());
            } else if (bodyKind == 2) {
                message.body = new EMCmdMessageBody(in.readString());
            } else if (bodyKind == 3) {
                message.body = new EMImageMessageBody(new java.io.File(in.readString()));
            }
            in.readMap(message.attributes, EMMessage.class.getClassLoader());
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
