/*
 * Handles a click on the refuse button of an incoming friend request row. It posts a refusal to
 * the social center with the requester as source and the current user as target, which is the
 * reverse of the agree handler's parameters. On result code 0 it hides the agree button, relabels
 * the status button and marks the list entry refused in memory. Unlike the agree handler, it does
 * not call notifyDataSetChanged, change the unread invite count or contact the chat SDK.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;

import com.selterel.seefood.modle.present.input.AgreeFriendParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

/**
 * 拒绝好友
 */
class RefuseFriendListener implements View.OnClickListener {
    private final NewFriendsMsgActivity.MyAdapter  adapter;
    /**
     * Index into adapter.list, captured when the row was bound.
     */
    private final int  position;
    private final MyViewHolder  holder;


    public RefuseFriendListener(NewFriendsMsgActivity.MyAdapter  adapter, int position, MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // With no logged-in user the click does nothing.
        if (adapter.activity.user != null) {
            AgreeFriendParam agreeFriendParam = new AgreeFriendParam();
            String sourceUser = adapter.list.get(position).getSourceUser();
            String targetUser = adapter.activity.user.getUserId();
            // The requester goes in as source and the current user as target, keeping the roles
            // the request row holds.
            agreeFriendParam.setSourceUser(sourceUser);
            agreeFriendParam.setTargetUser(""+targetUser);
            SocialCenterHttpUtils socialCenterHttpUtils = SocialCenterHttpUtils.getInstance();
            socialCenterHttpUtils.toRefuse(agreeFriendParam, new Observer<CountResult>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    UiUtils.showToast("Throwable:" + e.getMessage(),adapter.activity);
                }
                @Override
                public void onNext(CountResult countResult) {
                    // Only codes 0 and -1 are handled; any other code leaves the row unchanged.
                    if (countResult.getCode() == 0){

                        // INVISIBLE keeps the button's space. After a rebind, the refuse case in
                        // onBindViewHolder uses GONE instead.
                        holder.agree.setVisibility(View.INVISIBLE);
                        holder.userState.setText("已拒绝");
                        holder.userState.setClickable(false);
                        // Storing the new status lets a later rebind, such as one triggered by an
                        // accept on another row, draw this row as refused.
                        adapter.list.get(position).setRequestStatusType(CommonCodeUtils.refuse);
                    }else if (countResult.getCode() == -1){
                        UiUtils.showToast(countResult.getMessage(),adapter.activity);
                    }
                }
            });
        }
    }
}
