/*
 * Shows the chat client's conversations that have a message, newest first, and a tappable bar
 * while the connection is down. Connection callbacks and refresh calls all post messages to a
 * main-thread handler. The handler either toggles the bar or reloads conversationList in place,
 * takes the new friends row from the subclass and refreshes the list view. onActivityCreated runs
 * initView and then setUpView, since setUpView needs the list view that initView finds. onResume
 * and onHiddenChanged trigger refreshes, and onDestroy drops pending messages and the connection
 * listener.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.domain.InviteMessageBean;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.selterel.seefood.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The conversation list screen part: the chats with a message, newest first, under the fixed
 * rows, and a bar shown while the chat server is unreachable. The subclass supplies the new
 * friends row (refreshAdapter, initNewMessageRedDot) and what a tap on the bar does
 * (reConnectService).
 */
public abstract class EaseConversationListFragment extends Fragment {

    /**
     * Message codes for the handler; refresh() relies on MSG_REFRESH being distinct to drop
     * duplicate requests.
     */
    private static final int MSG_DISCONNECTED = 0;
    private static final int MSG_CONNECTED = 1;
    private static final int MSG_REFRESH = 2;

    /**
     * All conversations that have a message, newest first; reloaded on each refresh.
     */
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected EaseConversationList conversationListView;
    protected FrameLayout errorItemContainer;
    /**
     * Mirrors the last onHiddenChanged value, so onResume skips refreshing while the fragment is
     * hidden.
     */
    protected boolean hidden;

    /**
     * The chat server calls back on its own thread, so the views are changed through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISCONNECTED:
                    onConnectionDisconnected();
                    break;
                case MSG_CONNECTED:
                    onConnectionConnected();
                    break;
                case MSG_REFRESH:
                    // A refresh handled before initView has found the list view does nothing.
                    if (conversationListView != null) {
                        reloadConversations();
                        EaseConversationAdapter adapter = conversationListView.getAdapter();
                        // The subclass may return null, and the new friends row then keeps the
                        // values it had.
                        InviteMessageBean inviteMessageBean = refreshAdapter();
                        if (adapter != null && inviteMessageBean != null) {
                            adapter.setNew_friends_name(inviteMessageBean.getName());
                            adapter.setNew_friends_time(inviteMessageBean.getTime());
                            adapter.setNew_friends_count(inviteMessageBean.getNumber());
                        }
                        // The adapter's row values are set before this refresh so the redraw shows
                        // them. The red dot is set only after the list is refreshed.
                        conversationListView.refresh();
                        initNewMessageRedDot(conversationListView);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    protected final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            handler.sendEmptyMessage(MSG_CONNECTED);
        }

        @Override
        public void onDisconnected(int error) {
            handler.sendEmptyMessage(MSG_DISCONNECTED);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        View view = getView();
        // getView() is non-null here only because onActivityCreated runs after onCreateView has
        // inflated the layout.
        conversationListView = (EaseConversationList) view.findViewById(R.id.list);
        errorItemContainer = (FrameLayout) view.findViewById(R.id.fl_error_item);
        errorItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reConnectService();
            }
        });
    }

    /**
     * Loads the conversations into the list and starts listening to the connection. Safe to run
     * more than once.
     */
    protected void setUpView() {
        reloadConversations();
        conversationListView.init(conversationList);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    private void reloadConversations() {
        // The list is cleared and refilled rather than reassigned, so the object passed to
        // conversationListView.init stays the one holding the current conversations.
        conversationList.clear();
        conversationList.addAll(loadConversationList());
    }

    /**
     * @return the conversations that have a message, the newest last message first
     */
    protected List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<EMConversation> list = new ArrayList<>();
        // The loop holds the map's monitor, so any writer that locks the same map waits until the
        // copy is made.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getLastMessage() != null) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage().getMsgTime();
                // Sorts by descending last message time. For example, a at 1000 and b at 2000
                // gives 1, which places b first. Equal times keep their relative order because
                // Collections.sort is stable.
                return ta == tb ? 0 : (tb > ta ? 1 : -1);
            }
        });
        return list;
    }

    /**
     * Reloads the conversations and the fixed rows; several calls in a row make one reload.
     */
    public void refresh() {
        // hasMessages means three refresh calls made before the handler runs post only one
        // MSG_REFRESH, so the list reloads once. A call made after that message is handled posts a
        // new one.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the bar shown while disconnected.
     */
    protected abstract void reConnectService();

    /**
     * @return what the new friends row shows after a refresh
     */
    protected abstract InviteMessageBean refreshAdapter();

    /**
     * Sets the new friends row's unread count once the list is refreshed.
     */
    protected abstract void initNewMessageRedDot(EaseConversationList conversationList);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when visible; a hidden fragment is refreshed by onHiddenChanged(false)
        // once it is shown.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed first, so no queued refresh or bar change touches the views
        // of a destroyed fragment. Removing the listener stops new ones being posted.
        handler.removeCallbacksAndMessages(null);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
