/*
 * Runs a chat screen on top of the Hyphenate chat client. onCreate reads the extras, opens or
 * creates the conversation and registers the activity as a message listener. Every change (a send,
 * a received message, a resume) reloads the whole conversation through refresh into the messages
 * list that MessageAdapter draws. Text is sent directly; transfers, red packets and pictures go
 * through a started screen whose result onActivityResult turns into a message, while fruit gifts
 * are sent by SendFruitActivity itself and appear on the next refresh. onDestroy removes the
 * listener and clears activityInstance only if it still points to this screen.
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketui.common.RedPacketHelper;
import com.easemob.redpacketui.ui.activity.RPRedPacketActivity;
import com.easemob.redpacketui.ui.activity.RPTransferActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.MyPresentOrderResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.net.api.OrderCenter.OrderCenterHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MySuperAppCompatActivity;
import com.selterel.seefood.ui.activity.me.SendFruitActivity;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with one user (or a group), over the chat SDK. Extras: "userId" the IM id of the other
 * side (required), "username" the name shown in the title, "chatType" 2 for a group, 3 for a
 * chat room, none for a one-to-one chat. Any chat can send text, a picture from the gallery and a
 * red packet (RPRedPacketActivity), a one-to-one chat also a transfer (RPTransferActivity) and fruit
 * from the warehouse (SendFruitActivity in chat mode); red packets, transfers and fruit gifts in the
 * list open their detail screens when tapped.
 */
public class ChatActivity extends MySuperAppCompatActivity implements EMMessageListener {
    /**
     * The open chat screen, or null. MyContactListener closes it when its contact is deleted.
     */
    public static ChatActivity activityInstance;

    /**
     * onActivityResult tells the three started screens apart by these request codes, so each must
     * differ from the others.
     */
    private static final int REQUEST_CODE_TRANSFER = 15;
    private static final int REQUEST_CODE_RED_PACKET = 16;
    private static final int REQUEST_CODE_PICTURE = 17;

    /**
     * IM id of the other side.
     */
    public String toChatUsername;
    /**
     * The value is 1 for one-to-one (also the default when the extra is missing), 2 for a group
     * and 3 for a chat room. It picks both the conversation type and the chat type set on each
     * sent message.
     */
    int chatType;
    String username;
    EMConversation conversation;
    /**
     * This is a snapshot of the conversation that refresh replaces wholesale. The adapter and the
     * item click both index into it, so a list row's position is its index here.
     */
    final List<EMMessage> messages = new ArrayList<>();

    ListView lvChatMessage;
    EditText etChatMessage;
    Button btChatSend;
    TextView tvChatTransfer;
    TextView tvChatRedPacket;
    TextView tvChatPicture;
    TextView tvChatFruit;
    TextView tvTitle;
    /**
     * The adapter reads messages directly, so it must be notified after every change to that list.
     */
    MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // It is set before anything else so MyContactListener can reach this screen as soon as it
        // exists; a newer chat screen overwrites it in its own onCreate.
        activityInstance = this;
        Intent intent = getIntent();
        toChatUsername = intent.getStringExtra("userId");
        username = intent.getStringExtra("username");
        chatType = intent.getIntExtra("chatType", 1);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        lvChatMessage = (ListView) findViewById(R.id.lv_chat_message);
        etChatMessage = (EditText) findViewById(R.id.et_chat_message);
        btChatSend = (Button) findViewById(R.id.bt_chat_send);
        tvChatTransfer = (TextView) findViewById(R.id.tv_chat_transfer);
        tvChatRedPacket = (TextView) findViewById(R.id.tv_chat_red_packet);
        tvChatPicture = (TextView) findViewById(R.id.tv_chat_picture);
        tvChatFruit = (TextView) findViewById(R.id.tv_chat_fruit);
        tvTitle.setText(getTitleName());
        // A transfer goes to one person only.
        tvChatTransfer.setVisibility(chatType == 1 ? View.VISIBLE : View.GONE);
        // Fruit gifts are offered in the same one-to-one case only.
        tvChatFruit.setVisibility(chatType == 1 ? View.VISIBLE : View.GONE);

        // Any chatType other than 2 or 3, including the default 1, stays a one-to-one Chat
        // conversation.
        EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
        if (chatType == 2) {
            type = EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            type = EMConversation.EMConversationType.ChatRoom;
        }
        // The last argument asks the SDK to create the conversation when none exists yet; refresh
        // still checks it for null.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        adapter = new MessageAdapter();
        lvChatMessage.setAdapter(adapter);
        // The adapter must be attached before refresh, which notifies it. The listener is added
        // afterwards, so incoming messages find the list already filled.
        refresh();
        EMClient.getInstance().chatManager().addMessageListener(this);
        initOnclick();
    }

    private void initOnclick() {
        findViewById(R.id.rl_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFriendDetail();
            }
        });
        btChatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etChatMessage.getText().toString().trim();
                // Input made only of whitespace trims to empty and sends nothing, and the field
                // keeps what was typed.
                if (!TextUtils.isEmpty(content)) {
                    sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                    etChatMessage.setText("");
                }
            }
        });
        tvChatTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTransfer();
            }
        });
        tvChatRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRedPacket();
            }
        });
        tvChatPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any image the system picker offers may be chosen; onActivityResult copies the
                // returned content Uri into the cache before sending.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICTURE);
            }
        });
        tvChatFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSendFruit();
            }
        });
        lvChatMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position equals the index in messages because getItem reads the same
                // list.
                openMessage(messages.get(position));
            }
        });
    }

    /**
     * The "username" extra, else the contact's nickname, else the IM id.
     */
    private String getTitleName() {
        // The title falls back step by step. A missing or empty extra moves on to the contact
        // list, and a contact without a nickname, or no contact at all as for a group id, ends at
        // the IM id itself.
        if (!TextUtils.isEmpty(username)) {
            return username;
        }
        EaseUser user = BaseHelper.getInstance().getContactList().get(toChatUsername);
        if (user != null && !TextUtils.isEmpty(user.getNick())) {
            return user.getNick();
        }
        return toChatUsername;
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    /**
     * Everything is cleared and reloaded rather than appended, so sends, receipts and read state
     * all show the same way; marking all as read here means opening or resuming the screen clears
     * the unread count. With 5 messages the list scrolls to row 4, the newest, and an empty list
     * skips the scroll.
     */
    final void refresh() {
        messages.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            lvChatMessage.setSelection(messages.size() - 1);
        }
    }

    /**
     * Messages are created as one-to-one by default, so only group and chat-room chats need their
     * type set before sending. The refresh right after shows the outgoing message at once.
     */
    final void sendMessage(EMMessage message) {
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /**
     * The friend's profile, for a contact of the list (it knows the friend and relation ids).
     */
    private void openFriendDetail() {
        // Only a one-to-one chat has a friend profile, and a partner missing from the contact list
        // opens nothing, because the profile needs its friend and relation ids.
        if (chatType != 1) {
            return;
        }
        EaseUser user = BaseHelper.getInstance().getContactList().get(toChatUsername);
        if (user == null) {
            return;
        }
        Intent intent = new Intent(this, FriendDetaiActivity.class);
        intent.putExtra("friendId", user.getFriendId());
        intent.putExtra("relationId", user.getRelationId());
        intent.putExtra("username", toChatUsername);
        intent.putExtra("imId", toChatUsername);
        startActivity(intent);
    }

    /**
     * The red-packet screens get these credentials as "token_data": both user ids are the current
     * IM user, and the token is the client's access token.
     */
    private TokenData buildTokenData() {
        TokenData tokenData = new TokenData();
        tokenData.imUserId = EMClient.getInstance().getCurrentUser();
        tokenData.appUserId = EMClient.getInstance().getCurrentUser();
        tokenData.imToken = EMClient.getInstance().getOptions().getAccessToken();
        return tokenData;
    }

    /**
     * The other side of a one-to-one chat as the receiver.
     */
    private RedPacketInfo buildReceiverInfo() {
        RedPacketInfo info = new RedPacketInfo();
        info.toUserId = toChatUsername;
        info.toNickName = getTitleName();
        EaseUser user = BaseHelper.getInstance().getContactList().get(toChatUsername);
        // A contact without an avatar, or a partner not in the contact list, gets the literal
        // "none", the same value startRedPacket uses for a sender without one.
        info.toAvatarUrl = user != null && !TextUtils.isEmpty(user.getAvatar()) ? user.getAvatar() : "none";
        // This is always one-to-one: startRedPacket calls this only for chatType 1, and
        // startTransfer is reachable only from the button shown for chatType 1.
        info.chatType = 1;
        return info;
    }

    /**
     * The result comes back under REQUEST_CODE_TRANSFER, and onActivityResult turns it into a
     * transfer message.
     */
    private void startTransfer() {
        Intent intent = new Intent(this, RPTransferActivity.class);
        intent.putExtra("red_packet_info", buildReceiverInfo());
        intent.putExtra("token_data", buildTokenData());
        startActivityForResult(intent, REQUEST_CODE_TRANSFER);
    }

    /**
     * A one-to-one chat sends to the other side, a group (or chat room) to the group. The sender
     * is the current user, named as the red-packet UI names him: nickname, else user name, else
     * the IM id.
     */
    private void startRedPacket() {
        RedPacketInfo info;
        if (chatType == 1) {
            info = buildReceiverInfo();
        } else {
            // For a group or chat room the target is the conversation id, and chatType passes
            // through as 2 or 3.
            info = new RedPacketInfo();
            info.toGroupId = toChatUsername;
            info.chatType = chatType;
        }
        String currentUser = EMClient.getInstance().getCurrentUser();
        EaseUser me = EaseUserUtils.getUserInfo(currentUser);
        info.fromUserId = currentUser;
        // A current user with no EaseUser record keeps these values: the IM id as the name and
        // "none" as the avatar.
        info.fromNickName = currentUser;
        info.fromAvatarUrl = "none";
        if (me != null) {
            info.fromNickName = TextUtils.isEmpty(me.getNick()) ? me.getUsername() : me.getNick();
            info.fromAvatarUrl = TextUtils.isEmpty(me.getAvatar()) ? "none" : me.getAvatar();
        }
        Intent intent = new Intent(this, RPRedPacketActivity.class);
        intent.putExtra("red_packet_info", info);
        intent.putExtra("token_data", buildTokenData());
        startActivityForResult(intent, REQUEST_CODE_RED_PACKET);
    }

    /**
     * The fruit of my warehouse, given to the other side: SendFruitActivity sends the gift message
     * into this chat itself.
     */
    private void startSendFruit() {
        // Without a stored login user nothing happens. Otherwise the warehouse loads under a
        // progress subscriber, and only a non-empty list opens SendFruitActivity.
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        if (user == null) {
            return;
        }
        UserCenterHttpUtils.getInstance().toGetWareHouseListResult(user.getUserId(), new ProgressSubscriber<WareHouseListResult>(new SubscriberOnNextListener<WareHouseListResult>() {
            @Override
            public void onNext(WareHouseListResult result) {
                // A non-zero code shows the server's message, and a missing or empty list shows a
                // fixed toast instead of opening an empty picker.
                if (result.getCode() != 0) {
                    UiUtils.showToast(result.getMessage(), ChatActivity.this);
                } else if (result.getListWareHouse() == null || result.getListWareHouse().isEmpty()) {
                    UiUtils.showToast("没有可赠送的水果喲", ChatActivity.this);
                } else {
                    Bundle bundle = new Bundle();
                    // isChat and toChatUsername put SendFruitActivity in its chat mode, where it
                    // sends the gift message to this partner.
                    bundle.putSerializable("listWareHouse", (Serializable) result.getListWareHouse());
                    bundle.putBoolean("isChat", true);
                    bundle.putString("toChatUsername", toChatUsername);
                    UiUtils.openActivity(ChatActivity.this, SendFruitActivity.class, bundle);
                }
            }
        }, this));
    }

    /**
     * The reload on every return also picks up messages that other screens, such as
     * SendFruitActivity, sent meanwhile; onCreate's own refresh is therefore followed by a second
     * one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK and result data, so a cancelled screen sends nothing.
        if (requestCode == REQUEST_CODE_TRANSFER && resultCode == Activity.RESULT_OK && data != null) {
            // The transfer screen returns the amount and the transfer time; the message carries
            // them as the attributes the conversation list and the transfer detail read.
            String amount = data.getStringExtra("money_transfer_amount");
            String time = data.getStringExtra("money_transfer_time");
            // An amount extra of "25" gives the text "[转账]25元", and a missing amount gives
            // "[转账]null元"; the attributes keep the raw values.
            EMMessage message = EMMessage.createTxtSendMessage("[转账]" + amount + "元", toChatUsername);
            message.setAttribute("money_is_transfer_message", true);
            message.setAttribute("money_transfer_amount", amount);
            message.setAttribute("money_transfer_time", time);
            sendMessage(message);
        } else if (requestCode == REQUEST_CODE_RED_PACKET && resultCode == Activity.RESULT_OK && data != null) {
            sendRedPacketMessage(data);
        } else if (requestCode == REQUEST_CODE_PICTURE && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // The copy gives createImageSendMessage a real file path instead of the picker's
            // content Uri. false asks the SDK not to send the original image.
            File picture = copyPicture(data.getData());
            if (picture == null) {
                UiUtils.showToast("读取图片失败", this);
            } else {
                sendMessage(EMMessage.createImageSendMessage(picture.getAbsolutePath(), false, toChatUsername));
            }
        }
    }

    /**
     * The picked picture as a file of this app's cache, which the message then refers to; null when
     * it cannot be read.
     */
    private File copyPicture(Uri uri) {
        // Files go into a "chat" folder under the app cache, named by the current time in
        // milliseconds plus ".jpg", so each pick normally gets a new file.
        File dir = new File(getCacheDir(), "chat");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // A provider that yields no stream, or a folder that cannot be created, gives null,
            // which onActivityResult reports with a toast; the folder is made only on first use.
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // The loop copies in 8 KB chunks until read returns -1 at the end of the stream. Each
            // write takes only the n bytes actually read, so the last partial chunk is not padded.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return file;
        } catch (IOException e) {
            // Any read or write failure yields null and so the same toast as an unreadable
            // picture.
            return null;
        }
    }

    /**
     * The paid packet goes into the chat with the attributes that opening it reads (RedPacketHelper):
     * "ID"; the special types, a group packet for one member ("member") or a fixed-amount packet
     * ("const", isConstPacket), as "money_type_special", a member packet also its receiver as
     * "special_money_receiver_id".
     */
    private void sendRedPacketMessage(Intent data) {
        String greeting = data.getStringExtra("money_greeting");
        String type = data.getStringExtra("red_packet_type");
        String receiverId = data.getStringExtra("money_receiver_id");
        // The text is "[红包]" plus the greeting, but openMessage and the red-packet UI check the
        // attributes, not the text.
        EMMessage message = EMMessage.createTxtSendMessage("[红包]" + greeting, toChatUsername);
        message.setAttribute("is_money_msg", true);
        message.setAttribute("ID", data.getStringExtra("ID"));
        message.setAttribute("money_greeting", greeting);
        message.setAttribute("money_sender", data.getStringExtra("money_sender"));
        // An empty receiver is left out rather than stored as empty.
        if (!TextUtils.isEmpty(receiverId)) {
            message.setAttribute("money_receiver_id", receiverId);
        }
        // With type "member" and receiver "u2", the message gets money_type_special "member" and
        // special_money_receiver_id "u2", besides money_receiver_id "u2". With "const" only
        // money_type_special is added, and any other type gets neither.
        if ("member".equals(type) || "const".equals(type)) {
            message.setAttribute("money_type_special", type);
        }
        if ("member".equals(type)) {
            message.setAttribute("special_money_receiver_id", receiverId);
        }
        sendMessage(message);
    }

    /**
     * Red packets open through the red-packet UI, transfers show their detail, fruit gifts
     * (type "redpacket", orderId) load the present and show SendFriendFruitDetailActivity.
     */
    final void openMessage(final EMMessage message) {
        // The checks run in this order, so a message carrying is_money_msg is always handled as a
        // red packet. Messages of no known kind, such as plain text or pictures, do nothing on
        // tap.
        if (message.getBooleanAttribute("is_money_msg", false)) {
            RedPacketHelper.openPacketFromChat(this, chatType, message, toChatUsername, null);
        } else if (message.getBooleanAttribute("money_is_transfer_message", false)) {
            RedPacketHelper.openTransferDetail(this, message);
        } else if ("redpacket".equals(message.getStringAttribute("type", ""))) {
            String orderId = message.getStringAttribute("orderId", "");
            // A gift without an orderId is ignored silently.
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            OrderCenterHttpUtils.getInstance().toSendFruitToFrienddetail(orderId, new ProgressSubscriber<MyPresentOrderResult>(new SubscriberOnNextListener<MyPresentOrderResult>() {
                @Override
                public void onNext(MyPresentOrderResult result) {
                    // Code 0 means success. The detail screen then receives the loaded order, the
                    // stored user and the tapped message itself.
                    if (result.getCode() == 0) {
                        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
                        Intent intent = new Intent(ChatActivity.this, SendFriendFruitDetailActivity.class);
                        intent.putExtra(SendFriendFruitDetailActivity.MYPRESENTORDERRESULT, result);
                        intent.putExtra("user", user);
                        intent.putExtra("EMMessage", message);
                        startActivity(intent);
                    } else {
                        UiUtils.showToast(result.getMessage(), ChatActivity.this);
                    }
                }
            }, this));
        }
    }

    /**
     * The SDK calls this for incoming messages of every conversation; only those belonging to this
     * chat trigger a reload.
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            // One-to-one messages come from the other side, group messages are sent to the group.
            if (toChatUsername.equals(message.getFrom()) || toChatUsername.equals(message.getTo())) {
                // refresh touches the list view, so it is posted to the UI thread instead of
                // running in the listener's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
                // One reload shows every message of the batch, so the loop stops at the first
                // match.
                return;
            }
        }
    }

    /**
     * Command messages carry nothing this screen shows.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the listener added in onCreate, so the SDK stops calling a destroyed
        // screen.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        // A newer ChatActivity may already have replaced activityInstance in its onCreate; only
        // the screen still registered clears it.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    /**
     * One row a message: its text or picture, mine to the right.
     */
    class MessageAdapter extends BaseAdapter {
        /**
         * Count and items come straight from messages, so the adapter shows the snapshot of the
         * last refresh.
         */
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused. The item layout's root must be a LinearLayout, because the gravity
            // cast below requires it.
            if (convertView == null) {
                convertView = View.inflate(ChatActivity.this, R.layout.item_chat_message, null);
            }
            TextView tvMessage = (TextView) convertView.findViewById(R.id.tv_chat_item_message);
            ImageView ivPicture = (ImageView) convertView.findViewById(R.id.iv_chat_item_picture);
            EMMessage message = getItem(position);
            // A text body shows its text; a picture body hides the text and loads its local file;
            // any other body shows an empty text row. Sent messages align to the end and received
            // ones to the start.
            EMMessageBody body = message.getBody();
            String text = body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : "";
            tvMessage.setText(text);
            // Both visibilities are set on every call because a reused row may still show the
            // other kind.
            tvMessage.setVisibility(body instanceof EMImageMessageBody ? View.GONE : View.VISIBLE);
            ivPicture.setVisibility(body instanceof EMImageMessageBody ? View.VISIBLE : View.GONE);
            if (body instanceof EMImageMessageBody) {
                ImageLoaderUtils.loadImage(ChatActivity.this, ((EMImageMessageBody) body).getLocalUrl(), ivPicture);
            }
            ((LinearLayout) convertView).setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            return convertView;
        }
    }
}
