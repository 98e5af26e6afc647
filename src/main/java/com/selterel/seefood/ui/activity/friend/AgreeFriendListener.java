/*
 * Handles a click on the agree button of an incoming friend request row. It posts an accept
 * request to the social center with the current user as source and the requester as target. On
 * result code 0 it accepts the chat contact invitation and sends a greeting to "u" plus the
 * requester id. It then greys out the button, marks the list entry accepted and lowers the
 * activity's unread invite count. All shared state is reached through the adapter's activity
 * fields: user, agree, invite_message and inviteMessgeDao.
 */
package com.selterel.seefood.ui.activity.friend;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.input.AgreeFriendParam;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

/**
 * 同意好友
 */
class AgreeFriendListener implements View.OnClickListener {
    /**
     * Adapter whose list and activity fields this handler reads and updates.
     */
    private final NewFriendsMsgActivity.MyAdapter  adapter;
    /**
     * Index into adapter.list, captured when the row was bound. It must still point at the same
     * request when the server reply arrives.
     */
    private final int  position;
    private final String  sourceUser;
    /**
     * Row views that are restyled directly on success.
     */
    private final MyViewHolder  holder;

    public AgreeFriendListener(NewFriendsMsgActivity.MyAdapter  adapter, int position, String sourceUser, MyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.sourceUser = sourceUser;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        // With no logged-in user the click does nothing.
        if (adapter.activity.user != null){
            AgreeFriendParam agreeFriendParam = new AgreeFriendParam();
            // The target is the requester. The "" + concatenation turns a null id into the text
            // "null" rather than passing null.
            agreeFriendParam.setTargetUser(""+adapter.list.get(position).getSourceUser());
            // The current user is sent as source, which reverses the roles the request row holds.
            agreeFriendParam.setSourceUser(adapter.activity.user.getUserId());
            SocialCenterHttpUtils socialCenterHttpUtils = SocialCenterHttpUtils.getInstance();
            socialCenterHttpUtils.toAgreeFriend(agreeFriendParam, new Observer<CountResult>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    UiUtils.showToast("Throwable:"+e.getMessage(),adapter.activity);
                }
                @Override
                public void onNext(CountResult countResult) {
                    // Only codes 0 and -1 are handled; any other code leaves the row untouched
                    // with no message.
                    if (countResult.getCode() == 0){
                        //如果是被邀请，添加环信好友
                        try {
                            // accept invitation
                            EMClient.getInstance().contactManager().acceptInvitation("u" + sourceUser);
                            // Chat ids are the user id with a "u" prefix, the same form used for
                            // acceptInvitation just above.
                            EMMessage send = EMMessage.createTxtSendMessage("我们现在是好友啦，可以开始聊天啦", "u" + sourceUser);
                            EMClient.getInstance().chatManager().sendMessage(send);
                            // The row is restyled only after both chat calls return without a
                            // HyphenateException. If either throws, the catch shows a toast and
                            // none of the steps below run.
                            holder.agree.setText("已同意");
                            holder.agree.setBackgroundResource(0);
                            holder.agree.setTextColor(Color.GRAY);
                            holder.agree.setClickable(false);
                            // Rebinding redraws all rows from the adapter's list, so the row's
                            // request is marked accepted there first.
                            adapter.list.get(position).setRequestStatusType(CommonCodeUtils.accept);
                            adapter.notifyDataSetChanged();
                            // Lets back() finish the activity with result code 1.
                            adapter.activity.agree = true;
                            // The count is floored at zero. For example, 3 becomes 2 and is saved,
                            // while 0 is saved as 0 without going negative.
                            if (adapter.activity.invite_message > 0){
                                adapter.activity.invite_message -= 1;
                                adapter.activity.inviteMessgeDao.saveUnreadMessageCount(adapter.activity.invite_message);
                            }else {
                                adapter.activity.inviteMessgeDao.saveUnreadMessageCount(0);
                            }
                            // Inflates the custom toast layout and hides its icon, leaving only
                            // the text.
                            View view = LayoutInflater.from(adapter.activity).inflate(R.layout.hintshow_toast, null);
                            TextView tv = (TextView) view.findViewById(R.id.tv_Toast);
                            ImageView imageView2 = view.findViewById(R.id.iv_toast);
                            imageView2.setVisibility(View.GONE);
                            tv.setText("申请已通过");
                            UiUtils.hintShowToast(adapter.activity,view);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            UiUtils.showToast("HyphenateException:"+e.getMessage(),adapter.activity);
                        }
                    }else if (countResult.getCode() == -1){
                        UiUtils.showToast(countResult.getMessage(),adapter.activity);
                    }
                }
            });
        }
    }
}
