/*
 * List adapter that puts four fixed rows ahead of the chat rows and binds both into one recycled
 * row layout. The conversation list is shared with its owner and read live, while chats is a
 * filtered copy rebuilt in the constructor and on every notifyDataSetChanged, so the owner must
 * call notifyDataSetChanged after changing the list. Positions map to chats by subtracting
 * FIXED_ROWS. Fixed rows look up their chat by id in the full list, and the new friends row gets
 * its data only through its three setters.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.Config;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.selterel.seefood.R;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Rows of EaseConversationList. Positions 0 to 3 are fixed: system messages and activity messages
 * (the last message and unread count of the chats of those names), new friends (the latest
 * invitation and the unread invitations) and contacts. The chats follow, without those of the
 * fixed rows.
 */
public class EaseConversationAdapter extends BaseAdapter {

    /**
     * Public so callers can turn a list position into a chat index the same way getItem does, for
     * example position 6 is chat 2.
     */
    public static final int FIXED_ROWS = 4;

    private static final int ROW_SYSTEM_MESSAGE = 0;
    private static final int ROW_ACTIVE_MESSAGE = 1;
    private static final int ROW_NEW_FRIENDS = 2;
    private static final int ROW_ADDRESS_BOOK = 3;

    private final Context context;
    /**
     * All conversations, shared with the fragment that reloads it.
     */
    private final List<EMConversation> conversationList;
    /**
     * The chats shown from position 4 on.
     */
    private final List<EMConversation> chats = new ArrayList<>();
    private EaseConversationList.EaseConversationListHelper conversationListHelper;

    /**
     * Shown only in the new friends row. The name and time stay null until set and are shown as
     * empty text meanwhile.
     */
    private int new_friends_count;
    private String new_friends_name;
    private String new_friends_time;

    public EaseConversationAdapter(Context context, List<EMConversation> conversationList) {
        this.context = context;
        this.conversationList = conversationList;
        filterChats();
    }

    public void setConversationListHelper(EaseConversationList.EaseConversationListHelper helper) {
        this.conversationListHelper = helper;
    }

    public void setNew_friends_count(int new_friends_count) {
        this.new_friends_count = new_friends_count;
    }

    public void setNew_friends_name(String new_friends_name) {
        this.new_friends_name = new_friends_name;
    }

    public void setNew_friends_time(String new_friends_time) {
        this.new_friends_time = new_friends_time;
    }

    private void filterChats() {
        chats.clear();
        for (EMConversation conversation : conversationList) {
            String id = conversation.conversationId();
            // The three fixed chats are left out here so they are not shown twice; bindFixedChat
            // still reads them from conversationList.
            if (!Config.SYSTEM_MESSAGE.equals(id) && !Config.RECOMMEND_MESSAGE.equals(id)
                    && !Config.NEW_FRIENDS.equals(id)) {
                chats.add(conversation);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilding before the redraw keeps getCount and getItem in step with the shared list;
        // without it the rows would show stale chats.
        filterChats();
        super.notifyDataSetChanged();
    }

    /**
     * @return the chat of that index among the chat rows, or null
     */
    public EMConversation getConversation(int index) {
        // Out-of-range indices, including negative ones, give null instead of throwing.
        return index >= 0 && index < chats.size() ? chats.get(index) : null;
    }

    @Override
    public int getCount() {
        // With no chats the list still has its four fixed rows.
        return FIXED_ROWS + chats.size();
    }

    /**
     * @return the chat of a chat row; null for the fixed rows
     */
    @Override
    public EMConversation getItem(int position) {
        // Position 4 maps to chat 0. For positions 0 to 3 the index is negative, and the range
        // check returns null.
        return getConversation(position - FIXED_ROWS);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // One layout serves every row, so each branch below must set every field it shows, or
            // a recycled row keeps another row's values.
            convertView = LayoutInflater.from(context).inflate(R.layout.ease_row_chat_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset first because only group chats with an unread mention turn it back on; otherwise a
        // recycled row could keep it.
        holder.mentioned.setVisibility(View.GONE);
        switch (position) {
            case ROW_SYSTEM_MESSAGE:
                holder.avatar.setImageResource(R.drawable.em_system_message);
                bindFixedChat(holder, Config.SYSTEM_MESSAGE);
                break;
            case ROW_ACTIVE_MESSAGE:
                holder.avatar.setImageResource(R.drawable.em_active_message);
                bindFixedChat(holder, Config.RECOMMEND_MESSAGE);
                break;
            case ROW_NEW_FRIENDS:
                holder.avatar.setImageResource(R.drawable.em_new_friends);
                holder.name.setText(Config.NEW_FRIENDS);
                // A null value shows as empty text, so a recycled row does not keep a previous
                // row's text.
                holder.message.setText(new_friends_name == null ? "" : new_friends_name);
                holder.time.setText(new_friends_time == null ? "" : new_friends_time);
                showUnread(holder, new_friends_count);
                break;
            case ROW_ADDRESS_BOOK:
                holder.avatar.setImageResource(R.drawable.em_address_book);
                holder.name.setText(Config.ADDRESS_BOOK);
                holder.message.setText("");
                holder.time.setText("");
                // The contacts row never shows a count.
                showUnread(holder, 0);
                break;
            default:
                // Every position from 4 on is a chat row, so getItem returns a chat here as long
                // as chats matches getCount.
                bindChat(holder, getItem(position));
                break;
        }
        return convertView;
    }

    /**
     * A fixed row fed by the chat of the given name, if there is one.
     */
    private void bindFixedChat(ViewHolder holder, String conversationId) {
        holder.name.setText(conversationId);
        EMConversation conversation = null;
        // A linear search of the full list, since the fixed chats were filtered out of chats. If
        // none matches, bindLastMessage clears the row.
        for (EMConversation c : conversationList) {
            if (conversationId.equals(c.conversationId())) {
                conversation = c;
                break;
            }
        }
        bindLastMessage(holder, conversation);
    }

    private void bindChat(ViewHolder holder, EMConversation conversation) {
        String username = conversation.conversationId();
        EaseUser user = EaseUserUtils.getUserInfo(username);
        // The nickname is used when the user is known and has one; otherwise the conversation id
        // is shown.
        holder.name.setText(user != null && !TextUtils.isEmpty(user.getNick()) ? user.getNick() : username);
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            ImageLoaderUtils.loadImage(context, user.getAvatar(), holder.avatar);
        } else {
            // Set explicitly so a recycled row does not keep another user's picture.
            holder.avatar.setImageResource(R.drawable.em_default_avatar);
        }
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat
                && EaseAtMessageHelper.get().hasAtMeMsg(username)) {
            holder.mentioned.setVisibility(View.VISIBLE);
        }
        bindLastMessage(holder, conversation);
    }

    private void bindLastMessage(ViewHolder holder, EMConversation conversation) {
        EMMessage lastMessage = conversation == null ? null : conversation.getLastMessage();
        if (lastMessage == null) {
            holder.message.setText("");
            holder.time.setText("");
            showUnread(holder, 0);
            return;
        }
        // The helper's text wins. When there is no helper, or it returns null, the digest is used
        // instead.
        String text = conversationListHelper != null ? conversationListHelper.onSetItemSecondaryText(lastMessage) : null;
        holder.message.setText(text != null ? text : getMessageDigest(lastMessage));
        holder.time.setText(formatTime(lastMessage.getMsgTime()));
        // The unread count is read from the conversation only when it has a last message; without
        // one it shows as zero.
        showUnread(holder, conversation.getUnreadMsgCount());
    }

    private static void showUnread(ViewHolder holder, int count) {
        if (count > 0) {
            // Counts above 99 are capped, for example 150 shows "99+" while 42 shows "42".
            holder.unreadLabel.setText(count > 99 ? "99+" : String.valueOf(count));
            holder.unreadLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
            // shift.
            holder.unreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The text of a text message, "[图片]" for a picture, or a fruit red packet's placeholder.
     */
    public static String getMessageDigest(EMMessage message) {
        // The red packet attribute is checked first, so a text message carrying it shows the
        // placeholder instead of its text. A message without the attribute reads as "" and falls
        // through to the type checks.
        if (Config.messageType.equals(message.getStringAttribute("type", ""))) {
            return Config.redPacketContent;
        }
        if (message.getType() == EMMessage.Type.TXT) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            return "[图片]";
        }
        // Other types, such as voice or file messages, give an empty digest.
        return "";
    }

    /**
     * Hour and minute for today's messages, month and day for older ones.
     */
    private static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Both the year and the day of year must match. For example, the same day of year last
        // year fails the year check and shows month and day.
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return today ? DateUtils.transferLongHour_Minute(time) : DateUtils.transferLongM_d(time);
    }

    private static class ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unreadLabel;
        final TextView mentioned;

        ViewHolder(View view) {
            avatar = (ImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
            message = (TextView) view.findViewById(R.id.message);
            time = (TextView) view.findViewById(R.id.time);
            unreadLabel = (TextView) view.findViewById(R.id.unread_msg_number);
            mentioned = (TextView) view.findViewById(R.id.mentioned);
        }
    }
}
