/*
 * Binds a ListView to one chat client conversation. init finds or creates the conversation and
 * installs a private adapter. refresh marks all of its messages read and copies them into the
 * adapter's list. Each row takes the sender from the message direction, and the name and avatar
 * from EaseUserUtils.getUserInfo, falling back to the chat name and a default picture. Until init
 * runs, refresh, refreshSelectLast and getItem do nothing or return null.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selterel.seefood.R;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first: each with the sender's avatar and name, the text (or
 * the kind of message) and the time; the user's own messages on the right.
 */
public class EaseChatMessageList extends ListView {

    /**
     * Null until init; refresh checks it, so calls made before init are ignored.
     */
    private MessageAdapter adapter;
    private EMConversation conversation;

    public EaseChatMessageList(Context context) {
        super(context);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the chat with the given user or group and marks its messages read.
     *
     * @param chatType 1 one-to-one, 2 group, 3 chat room
     */
    public void init(String toChatUsername, int chatType) {
        // Any value other than 2 or 3, including 0, opens a one-to-one chat.
        EMConversation.EMConversationType type = chatType == 2 ? EMConversation.EMConversationType.GroupChat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        // The last argument asks the chat manager to create the conversation when none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        adapter = new MessageAdapter();
        setAdapter(adapter);
        refreshSelectLast();
    }

    /**
     * Reloads the messages, e.g. after one is sent or received.
     */
    public void refresh() {
        if (adapter != null) {
            // Marking read on every refresh means messages that arrive while the chat is shown
            // never count as unread.
            conversation.markAllMessagesAsRead();
            adapter.reload();
        }
    }

    /**
     * Reloads and scrolls to the newest message.
     */
    public void refreshSelectLast() {
        refresh();
        if (adapter != null && adapter.getCount() > 0) {
            // With 5 messages this selects position 4, the newest, since messages are listed
            // oldest first.
            setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * @return the message at that position, or null
     */
    public EMMessage getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    private class MessageAdapter extends BaseAdapter {

        private final List<EMMessage> messages = new ArrayList<>();

        void reload() {
            messages.clear();
            // Copies the conversation's messages, so the adapter's list changes only here and is
            // followed by notifyDataSetChanged, as ListView requires.
            messages.addAll(conversation.getAllMessages());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            // Out-of-range positions give null instead of throwing.
            return position >= 0 && position < messages.size() ? messages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_message, parent, false);
            }
            EMMessage message = messages.get(position);
            LinearLayout bubble = (LinearLayout) convertView.findViewById(R.id.ll_bubble);
            ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
            TextView nick = (TextView) convertView.findViewById(R.id.tv_userid);
            TextView content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            TextView time = (TextView) convertView.findViewById(R.id.timestamp);

            // Every field of the row is set below, because a recycled convertView still holds the
            // previous message's values.
            boolean send = message.direct() == EMMessage.Direct.SEND;
            bubble.setGravity(send ? Gravity.END : Gravity.START);
            // For sent messages the sender is the logged-in user; message.getFrom() is used only
            // for received ones.
            String from = send ? EMClient.getInstance().getCurrentUser() : message.getFrom();
            EaseUser user = EaseUserUtils.getUserInfo(from);
            nick.setText(user != null && !TextUtils.isEmpty(user.getNick()) ? user.getNick() : from);
            if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                ImageLoaderUtils.loadImage(getContext(), user.getAvatar(), avatar);
            } else {
                // The default picture is set explicitly, so a recycled row never keeps another
                // sender's avatar.
                avatar.setImageResource(R.drawable.em_default_avatar);
            }
            content.setText(EaseConversationAdapter.getMessageDigest(message));
            time.setText(DateUtils.transferLongHour_Minute(message.getMsgTime()));
            return convertView;
        }
    }
}
