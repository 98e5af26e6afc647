/*
 * Opens the friend detail screen for the other party of a request row. If the current user sent
 * the request, the target's profile is shown. Otherwise the sender's is shown. Both cases pass the
 * "newfriend" tag.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;

import com.selterel.seefood.utils.CommonCodeUtils;

/**
 * 好友详情界面
 */
class FriendDetailListener implements View.OnClickListener {

    private final NewFriendsMsgActivity.MyAdapter  adapter;
    private final String  sourceUser;
    private final String  targetUser;
    /**
     * The adapter fills this from the request's remark, and it is passed on as the nickname
     * argument.
     */
    private final String  userNickname;

    FriendDetailListener(NewFriendsMsgActivity.MyAdapter  adapter, String sourceUser, String targetUser, String userNickname) {
        this.adapter = adapter;
        this.sourceUser = sourceUser;
        this.targetUser = targetUser;
        this.userNickname = userNickname;
    }

    @Override
    public void onClick(View view) {
        // Ids are compared as strings. This dereferences the activity's user without a null check,
        // unlike the agree and refuse handlers.
        if (adapter.activity.user.getUserId().equals(sourceUser)){
            //展示详情界面
            CommonCodeUtils.getFriendDetailActivity(targetUser,adapter.activity.user,userNickname,"newfriend",adapter.activity);
        }else {
            CommonCodeUtils.getFriendDetailActivity(sourceUser,adapter.activity.user,userNickname,"newfriend",adapter.activity);
        }
    }
}
