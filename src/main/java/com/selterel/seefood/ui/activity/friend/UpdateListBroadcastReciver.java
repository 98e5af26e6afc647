/*
 * Receiver that reloads NewFriendsMsgActivity's request list when its broadcast arrives.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新好友申请列表的广播接收者: a friend request handled elsewhere reloads the list.
 */
class UpdateListBroadcastReciver extends BroadcastReceiver {

    final NewFriendsMsgActivity activity;

    UpdateListBroadcastReciver(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reloads only when the activity already has a user.
        if (activity.user != null) {
            activity.getRequestResult();
        }
    }
}
