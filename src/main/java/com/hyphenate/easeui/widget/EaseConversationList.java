/*
 * Wraps an EaseConversationAdapter in a ListView. init builds the adapter once over the caller's
 * list, and refresh only tells it the data changed, so the caller edits that same list and then
 * calls refresh. A helper for the rows' second line may be set before or after init: it is kept in
 * a field and handed to the adapter either at init or straight away.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

/**
 * The conversation list: four fixed rows (system messages, activity messages, new friends,
 * contacts) and then one row per chat, newest first.
 */
public class EaseConversationList extends ListView {

    private EaseConversationAdapter adapter;
    private EaseConversationListHelper conversationListHelper;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseConversationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the given conversations; the list is read again on each refresh.
     */
    public void init(List<EMConversation> conversationList) {
        // Only the first call builds the adapter; later calls are ignored, even with a different
        // list.
        if (adapter == null) {
            adapter = new EaseConversationAdapter(getContext(), conversationList);
            // Passes on a helper set before init; it may still be null here.
            adapter.setConversationListHelper(conversationListHelper);
            setAdapter(adapter);
        }
    }

    /**
     * @return the adapter, or null before init
     */
    @Override
    public EaseConversationAdapter getAdapter() {
        return adapter;
    }

    /**
     * @return the chat of that index, counted from the first chat row (list position - 4), or
     * null when there is none
     */
    public EMConversation getItem(int index) {
        // Gives null for any index before init, since there is no adapter yet.
        return adapter == null ? null : adapter.getConversation(index);
    }

    public void refresh() {
        // Before init there is nothing to redraw, so this does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the app choose the second line of a chat row.
     */
    public void setConversationListHelper(EaseConversationListHelper helper) {
        conversationListHelper = helper;
        // After init the adapter holds its own reference, so a new helper must be forwarded;
        // before init, init picks up the field instead.
        if (adapter != null) {
            adapter.setConversationListHelper(helper);
        }
    }

    public interface EaseConversationListHelper {
        /**
         * @return the text shown under the chat's name for its last message, or null for the
         * message's own digest
         */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }
}
