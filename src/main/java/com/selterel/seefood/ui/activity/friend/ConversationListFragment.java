/*
 * Extends the EaseUI conversation list so that its first four rows are fixed entries and the chat
 * conversations follow from row 4 onward. Tapping a fixed row opens system messages, activity
 * messages or new friends, or fetches the friend list from the server, saves it locally and opens
 * the contact list. Tapping a later row opens a chat. The invite-message DAO is created in
 * refreshAdapter() and setUpView(). initNewMessageRedDot() then reuses it to push the unread
 * new-friend count into the adapter. A long press offers deletion only on conversation rows,
 * mapping the row back to a conversation by subtracting the four fixed rows.
 */
package com.selterel.seefood.ui.activity.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.domain.InviteMessageBean;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.NetUtils;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.InviteMessgeDao;
import com.selterel.seefood.db.UserDao;
import com.selterel.seefood.domain.InviteMessage;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.FriendMessageListReuslt;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DateUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends EaseConversationListFragment {

    /**
     * Set in initView() and written in onConnectionDisconnected(), which shows why the chat
     * connection dropped.
     */
    private TextView errorText;
    /**
     * Stays null until refreshAdapter() or setUpView() creates it, so the red-dot update does
     * nothing before then.
     */
    private InviteMessgeDao inviteMessgeDao;

    @Override
    protected void initNewMessageRedDot(EaseConversationList conversationList) {
        // Each level is checked for null, so a missing list, adapter or DAO leaves the count
        // untouched instead of throwing.
        if (conversationList != null) {
            EaseConversationAdapter easeConversationAdapter = conversationList.getAdapter();
            if (easeConversationAdapter != null) {
                if (inviteMessgeDao != null) {
                    int unreadMessagesCount = inviteMessgeDao.getUnreadMessagesCount();
                    easeConversationAdapter.setNew_friends_count(unreadMessagesCount);
                }
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The error row is inflated without a parent and then added to the base container, which
        // holds the connection error view.
        @SuppressLint("InflateParams")
        View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }

    /**
     * Left empty, so the base class reconnect behaviour does not run for this list.
     */
    @Override
    protected void reConnectService() {


    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The message depends on whether the device has any network: with network, the chat server
        // is reported unreachable; without it, the network itself is reported as the cause.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        //homefragment item多了四个
        if (adapterContextMenuInfo.position >= 4) {
            getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // delete_message deletes the conversation together with its stored messages, while
        // delete_conversation passes false to deleteConversation.
        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;

        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }
        // The row index is shifted past the four fixed rows, so a long press on row 5 deletes
        // conversation 1 of the list view.
        EMConversation tobeDeleteCons = conversationListView.getItem(adapterContextMenuInfo.position - 4);
        // A missing conversation is still reported as handled, so the event goes no further.
        if (tobeDeleteCons == null) {
            return true;
        }
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
            // Group chats also drop their stored @-mention entry, so a deleted group no longer
            // counts as mentioning the user.
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        try {
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            // Invite messages stored under the same id are deleted too, which keeps the new-friend
            // count in step with the removed conversation.
            new InviteMessgeDao(getActivity()).deleteMessage(tobeDeleteCons.conversationId());


        } catch (Exception e) {
            // A failure is only logged; the list refresh and the unread-label update below still
            // run.
            e.printStackTrace();
        }
        refresh();

        // The host is cast to MainActivity, so this fragment must sit inside that activity for the
        // unread label to be updated.
        MainActivity homeActivity = (MainActivity) getActivity();
        homeActivity.updateUnreadLabel(0);
        return true;
    }

    @Override
    protected InviteMessageBean refreshAdapter() {
        // The DAO is recreated on every refresh and kept in the field, which is where
        // initNewMessageRedDot() picks it up.
        inviteMessgeDao = new InviteMessgeDao(getActivity());
        int unreadMessagesCount = inviteMessgeDao.getUnreadMessagesCount();
        List<InviteMessage> inviteMessages = inviteMessgeDao.getMessagesList();
        String name = "";
        String time = "";
        InviteMessageBean inviteMessageBean = new InviteMessageBean();
        if (!CommonUtils.isListEmpty(inviteMessages)) {
            // The last stored invite is taken as the latest; for example, with three stored
            // invites the third one supplies the sender name and the time.
            InviteMessage lastInviteMessage = inviteMessages.get(inviteMessages.size() - 1);
            if (lastInviteMessage != null) {
                name = lastInviteMessage.getFrom();
                long time1 = lastInviteMessage.getTime();
                // The epoch-millisecond time is formatted by DateUtils.transferLongHour_Minute
                // before it is shown.
                time = DateUtils.transferLongHour_Minute(time1);
                inviteMessageBean.setName(name);
                inviteMessageBean.setTime(time);
            }
            UiUtils.showLog(inviteMessages.toString());

        }
        // The unread count is set even when no invites exist, in which case the bean has a count
        // but no name or time.
        inviteMessageBean.setNumber(unreadMessagesCount);
        return inviteMessageBean;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Registering here is what makes a long press reach onCreateContextMenu() above.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 are the fixed rows; each of the first two passes its label as
                // "username" to the screen it opens.
                if (position == 0) {
                    //系统消息
                    Bundle bundle = new Bundle();
                    bundle.putString("username", "系统消息");
                    UiUtils.openActivity(getContext(), SystemMessageActivity.class, bundle);
                } else if (position == 1) {
                    //活动消息
                    Bundle bundle = new Bundle();
                    bundle.putString("username", "活动消息");
                    UiUtils.openActivity(getContext(), VideoCommandActivity.class, bundle);
                } else if (position == 2) {
                    //新的朋友
                    UiUtils.openActivity(getActivity(), NewFriendsMsgActivity.class, null);
                } else if (position == 3) {
                    // Runs once the friend-list request completes, and rewrites the local contact
                    // store from the server's answer.
                    SubscriberOnNextListener<FriendMessageListReuslt> contactSubscriberOnNextListener =
                            new SubscriberOnNextListener<FriendMessageListReuslt>() {
                                @Override
                                public void onNext(FriendMessageListReuslt friendMessageListReuslt) {
                                    // saving contact data to local database
                                    UserDao dao = new UserDao(ConversationListFragment.this.getContext());
                                    // Stored contacts are cleared before the result code is
                                    // checked.
                                    dao.deleteAllContact();
                                    UiUtils.showLog("friendMessageListReuslt", friendMessageListReuslt.toString());
                                    // The contacts are saved and the contact list is opened only
                                    // when code is 0.
                                    if (friendMessageListReuslt.getCode() == 0) {

                                        List<String> contacts = new ArrayList<String>();
                                        List<FriendMessageResult> friendList = friendMessageListReuslt.getFriendList();
                                        Map<String, EaseUser> usercontacts = new HashMap<String, EaseUser>();

                                        for (FriendMessageResult v : friendList) {
                                            String friendIcon = v.getFriendIcon();
                                            String friendId = v.getFriendId();
                                            String friendNickname = v.getRemark();
                                            // The chat id is the friend id with "u" in front, so
                                            // friend id "42" becomes user "u42". The map is keyed
                                            // by this id, so a repeated friend id keeps only its
                                            // last entry.
                                            String toUserId = "u"+friendId;
                                            String relationId = v.getRelationId();
                                            String friendNickname1 = v.getFriendNickname();

                                            EaseUser user = new EaseUser(toUserId);
                                            user.setAvatar(friendIcon);
                                            user.setFriendId(friendId);
                                            user.setImId(toUserId);
                                            user.setRelationId(relationId);
                                            // The remark wins as the display nickname; the
                                            // friend's own nickname is used only when the remark
                                            // is null or empty.
                                            if (!TextUtils.isEmpty(friendNickname)) {
                                                user.setNick(friendNickname);
                                            } else {
                                                user.setNick(friendNickname1);
                                            }
                                            // The initial letter is derived after the nick is set,
                                            // so it follows whichever name was chosen.
                                            EaseCommonUtils.setUserInitialLetter(user);
                                            contacts.add(friendNickname1);
                                            usercontacts.put(toUserId, user);
                                        }
                                        // The cached contact map is replaced in memory before the
                                        // same users are written to the database.
                                        dao.getContactList().clear();
                                        dao.getContactList().putAll(usercontacts);
                                        dao.saveContactList(new ArrayList<EaseUser>(usercontacts.values()));
                                        UiUtils.openActivity(getActivity(), ContactListActivity.class, null);

                                    }

                                }

                            };
                    //获取好友列表
                    UserInfoBean userInfoBean = BaseApplication.userSqliteDao.getUser();
                    // Without a stored user the request is never sent, and tapping the row does
                    // nothing.
                    if (userInfoBean != null) {
                        SocialCenterHttpUtils.getInstance().toGetContactFriend(userInfoBean.getUserId(), new ProgressSubscriber<>(contactSubscriberOnNextListener, ConversationListFragment.this.getContext()));
                    }


                } else {
                    // The three fixed labels are removed by id so that only real chats remain;
                    // position 4 then maps to entry 0 of this filtered list.
                    List<EMConversation> conversations = new ArrayList<>();
                    for (EMConversation conversation :
                            conversationList) {
                        if (!conversation.conversationId().equals("系统消息") && !conversation.conversationId().equals("活动消息") && !conversation.conversationId().equals("新的朋友")) {
                            conversations.add(conversation);
                        }
                    }
                    // An empty list leaves the tap without effect.
                    if (conversations.size() != 0) {
                        EMConversation conversation = conversations.get(position - 4);
                        String conversationId = conversation.conversationId();

                        UiUtils.showLog("conversationId:", conversationId);

                        if (conversationId.equals("系统消息")) {
                            //系统消息
                            Bundle bundle = new Bundle();
                            bundle.putString("username", conversationId);
                            UiUtils.openActivity(getContext(), SystemMessageActivity.class, bundle);
                        } else if (conversationId.equals("活动消息")) {
                            //活动消息
                            Bundle bundle = new Bundle();
                            bundle.putString("username", conversationId);
                            UiUtils.openActivity(getContext(), VideoCommandActivity.class, bundle);
                        } else if (conversationId.equals(EMClient.getInstance().getCurrentUser())) {
                            Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                        } else {
                            // start chat acitivity
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            // Group conversations pass chatType 3 for a chat room and 2 otherwise;
                            // single chats pass no chatType.
                            if (conversation.isGroup()) {
                                if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                    // it's chat room
                                    intent.putExtra("chatType", 3);
                                } else {
                                    intent.putExtra("chatType", 2);
                                }

                            }
                            // ChatActivity receives the conversation id as "userId" for single
                            // chats, groups and chat rooms alike.
                            intent.putExtra("userId", conversationId);
                            startActivity(intent);
                        }
                    }

                }
            }
        });
        conversationListView.setConversationListHelper(new EaseConversationList.EaseConversationListHelper() {
            @Override
            public String onSetItemSecondaryText(EMMessage lastMessage) {
                String result = null;
                if (lastMessage.getBooleanAttribute("is_open_money_msg", false)) {
                    String senderAccountName = lastMessage.getStringAttribute("money_sender", "");
                    String receiverAccountName = lastMessage.getStringAttribute("money_receiver", "");

                    // A received red-packet message shows the receiver name. A sent one shows the
                    // self text when sender and receiver match, and otherwise the sender's name.
                    if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                        result = String.format(getResources().getString(R.string.open_money_packet_tips), receiverAccountName);
                    } else {
                        if (senderAccountName.equals(receiverAccountName)) {
                            result = getResources().getString(R.string.receive_self_money_packet_tips);
                        } else {
                            result = String.format(getResources().getString(R.string.receive_other_money_packet_tips), senderAccountName);
                        }
                    }

                } else if (lastMessage.getBooleanAttribute("money_is_transfer_message", false)) {
                    // The transfer amount is read as text, and it is empty when the attribute is
                    // absent.
                    String type = lastMessage.getStringAttribute("money_transfer_amount", "");
                    if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                        result = String.format(getResources().getString(R.string.receive_transfer_tips), type);
                    } else {
                        result = String.format(getResources().getString(R.string.send_transfer_tips), type);

                    }
                }
                return result;
            }
        });
        super.setUpView();
        // The new-friend row data is loaded from the invite DAO only when the adapter exists. The
        // same latest-invite logic as refreshAdapter() is used, with the values set on the adapter
        // directly.
        EaseConversationAdapter adapter = conversationListView.getAdapter();
        if (adapter != null) {
            inviteMessgeDao = new InviteMessgeDao(getActivity());
            int unreadMessagesCount = inviteMessgeDao.getUnreadMessagesCount();
            List<InviteMessage> inviteMessages = inviteMessgeDao.getMessagesList();
            String name = "";
            String time = "";
            if (!CommonUtils.isListEmpty(inviteMessages)) {
                InviteMessage lastInviteMessage = inviteMessages.get(inviteMessages.size() - 1);
                if (lastInviteMessage != null) {
                    name = lastInviteMessage.getFrom();
                    long time1 = lastInviteMessage.getTime();
                    time = DateUtils.transferLongHour_Minute(time1);

                    adapter.setNew_friends_name(name);
                    adapter.setNew_friends_time(time);
                }
                UiUtils.showLog(inviteMessages.toString());
            }
            // The count is applied even when no invites are stored, so the row can show zero with
            // no name or time.
            adapter.setNew_friends_count(unreadMessagesCount);


            //刷新机制
            conversationListView.refresh();
        }
    }

}
