/*
 * Shows the logged-in user's friend requests and lets them accept, refuse or open the other
 * party's details. onCreate resets the stored unread-invite count and deletes stored invite
 * messages, then broadcasts a refresh. It loads the user from the local database, builds the views
 * and registers a local receiver, then fetches the list in initdata. onResume fetches again
 * through getRequestResult, so a first open requests the list twice. Each successful fetch
 * recounts pending incoming requests into invite_message, saves that count and installs a new
 * MyAdapter. The row listeners in this package read and write the activity's package-private
 * fields through the adapter. back() reports result 1 when any request was accepted.
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.InviteMessgeDao;
import com.selterel.seefood.db.UserDao;
import com.selterel.seefood.domain.InviteMessage;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.modle.present.output.FriendRequestResult;
import com.selterel.seefood.modle.present.output.RequestListResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.BaseActivity;
import com.selterel.seefood.ui.activity.map.ChatToFriendActivity;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 新的朋友
 */
public class NewFriendsMsgActivity extends BaseActivity {
    RecyclerView recyclerView;
    /**
     * The logged-in user read from the local database. When null, both list loads are skipped and
     * the row handlers do nothing.
     */
    UserInfoBean user;
    private EditText editText;
    private Button btnAddmoreFriend;
    /**
     * Last successful search result from searchContact.
     */
    FriendMessageResult mfriendMessageResult;
    ProgressDialog progressDialog;
    FrameLayout ivNewFriendNull;
    /**
     * The "hh" pattern is a 12-hour clock field, so morning and evening times format alike.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");
    /**
     * Set to true by AgreeFriendListener and read by back().
     */
    boolean agree = false;
    InviteMessgeDao inviteMessgeDao;
    /**
     * Number of incoming requests still "unAccept". For example, two incoming pending requests
     * plus one the user sent give 2.
     */
    int invite_message = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        String stri = getResources().getString(R.string.add_friend);
        progressDialog.setMessage(stri);
        progressDialog.setCanceledOnTouchOutside(false);
        inviteMessgeDao = new InviteMessgeDao(this);
        // The stored unread count is cleared as soon as the screen opens. It is saved again once a
        // list load succeeds.
        inviteMessgeDao.saveUnreadMessageCount(0);
        List<InviteMessage> list = inviteMessgeDao.getMessagesList();
        // Each stored invite message is deleted by its sender id.
        for (InviteMessage msg : list){ String from = msg.getFrom(); inviteMessgeDao.deleteMessage(from); }
        Intent intent = new Intent();
        intent.setAction("refresh_group_money_action");
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        instance.sendBroadcast(intent);
        // Read before initdata runs, because initdata skips the network load when the user is
        // null.
        user = BaseApplication.userSqliteDao.getUser();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The content view must be set before initview, whose findViewById calls rely on it.
        setContentView(R.layout.activity_add_friend);
        // Sets instance and the receiver, which onDestroy later unregisters.
        initRegisterUpdateReciver();
        initview();
        initdata();
        initOnclick();

        // A second DAO clears the count again. initdata's save happens later, when its
        // asynchronous reply arrives.
        InviteMessgeDao messageDao = new InviteMessgeDao(this);
        messageDao.saveUnreadMessageCount(0);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null){ progressDialog.dismiss(); }
        // Uses the manager and receiver stored by initRegisterUpdateReciver during onCreate.
        instance.unregisterReceiver(updateListBroadcastReciver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getRequestResult dereferences user itself, so the null guard lives here.
        if (user != null) { getRequestResult(); }
    }

    private void initOnclick() {
        // The search field acts as a button: tapping it opens AddContactActivity with the user as
        // an extra. The add-more button opens the same screen with no extras.
        editText.setOnClickListener((view) ->{
            Intent intent = new Intent(this, AddContactActivity.class);
            intent.putExtra("user",user);
            startActivity(intent);

        });
        btnAddmoreFriend.setOnClickListener((view) ->{
            UiUtils.openActivity(this,AddContactActivity.class,null);
        });
    }

    private LocalBroadcastManager instance;
    private UpdateListBroadcastReciver updateListBroadcastReciver;
    /**
     * Registers an UpdateListBroadcastReciver, built with this activity, for the package-specific
     * refresh action.
     */
    private void initRegisterUpdateReciver(){
        instance = LocalBroadcastManager.getInstance(this);
        updateListBroadcastReciver = new UpdateListBroadcastReciver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.selterel.seefood.ui.activity.friend.NewFriendsMsgActivity.updateListBroadcastReciver");
        instance.registerReceiver(updateListBroadcastReciver,intentFilter);
    }

    /**
     * First load. Like getRequestResult(), this toggles between the list and the empty
     * placeholder.
     */
    private void initdata() {
        if (user != null) {
            SocialCenterHttpUtils socialCenterHttpUtils = SocialCenterHttpUtils.getInstance();
            socialCenterHttpUtils.toGetRequestListResult("" + user.getUserId(), new Observer<RequestListResult>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog("onError:" + e.toString());
                }
                @Override
                public void onNext(RequestListResult requestListResult) {
                    UiUtils.showLog("requestListResult:" + requestListResult.toString());
                    if (requestListResult.getCode() == 0) {
                        invite_message = 0;
                        List<FriendRequestResult> list = requestListResult.getList();
                        // With an empty list the placeholder is shown. invite_message is reset to
                        // 0 but not saved, and no adapter is set.
                        if (list.size() == 0){
                            recyclerView.setVisibility(View.GONE);
                            ivNewFriendNull.setVisibility(View.VISIBLE);
                        }else {
                            recyclerView.setVisibility(View.VISIBLE);
                            ivNewFriendNull.setVisibility(View.GONE);
                            for (FriendRequestResult requestResult : list) {
                                String requestStatusType = requestResult.getRequestStatusType();
                                String sourceUser = requestResult.getSourceUser();
                                // Only requests sent by someone else and still "unAccept" are
                                // counted.
                                if (!user.getUserId().equals(sourceUser) && requestStatusType.equals("unAccept")) {
                                    invite_message += 1;
                                }
                            }
                            inviteMessgeDao.saveUnreadMessageCount(invite_message);
                            MyAdapter adapter = new MyAdapter(NewFriendsMsgActivity.this, list);
                            recyclerView.setAdapter(adapter);
                        }
                    } else if (requestListResult.getCode() == -1){
                        UiUtils.showToast(requestListResult.getMessage(), NewFriendsMsgActivity.this);
                        inviteMessgeDao.saveUnreadMessageCount(0);
                        recyclerView.setVisibility(View.GONE);
                        ivNewFriendNull.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 刷新好友申请列表
     */
    final void getRequestResult() {
        SocialCenterHttpUtils socialCenterHttpUtils = SocialCenterHttpUtils.getInstance();
        // Unlike initdata, an error shows the placeholder and a toast, an empty list still
        // installs an empty adapter, and code -1 only shows a toast.
        socialCenterHttpUtils.toGetRequestListResult("" + user.getUserId(), new Observer<RequestListResult>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                UiUtils.showLog("onError:" + e.toString());
                String message = e.getMessage();
                ivNewFriendNull.setVisibility(View.VISIBLE);
                UiUtils.showToast(message, NewFriendsMsgActivity.this);
                UiUtils.showLog(e.toString());
            }
            @Override
            public void onNext(RequestListResult requestListResult) {
                UiUtils.showLog("requestListResult:" + requestListResult.toString());
                if (requestListResult.getCode() == 0) {
                    invite_message = 0;
                    List<FriendRequestResult> list = requestListResult.getList();
                    for (FriendRequestResult requestResult : list) {
                        String requestStatusType = requestResult.getRequestStatusType();
                        String sourceUser = requestResult.getSourceUser();
                        if (!user.getUserId().equals(sourceUser) && requestStatusType.equals("unAccept")) {
                            invite_message += 1;
                        }
                    }
                    inviteMessgeDao.saveUnreadMessageCount(invite_message);
                    // Chooses between the list and the placeholder from the list size alone.
                    recyclerView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                    ivNewFriendNull.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    MyAdapter adapter = new MyAdapter(NewFriendsMsgActivity.this, list);
                    recyclerView.setAdapter(adapter);
                } else if (requestListResult.getCode() == -1){
                    UiUtils.showToast(requestListResult.getMessage(), NewFriendsMsgActivity.this);
                }
            }
        });
    }

    /**
     * Resolves the views and gives the list a vertical linear layout.
     */
    private void initview() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        editText = (EditText) findViewById(R.id.contact);
        ivNewFriendNull = findViewById(R.id.iv_newfriend_null);
        btnAddmoreFriend = findViewById(R.id.btn_addmore_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 添加contact
     * @param view
     */
    public void addfriend(View view) {
        UiUtils.openActivity(this,AddContactActivity.class,null);
    }

    /**
     * 返回
     * @param view
     */
    public void back(View view) {
        // Result code 1 with no data is set only if a request was accepted. Otherwise finish()
        // returns the default result.
        if (agree){setResult(1,null); }
        finish();
    }

    /**
     * 查询好友
     */
    public void searchContact() {
        // Before asking the server, the entered text is compared with the nickname of every local
        // contact. On a match, a toast is shown and no search runs.
        String toAddUsername = editText.getText().toString();
        /**
         *  判断是否已是好友
         */
        if(!TextUtils.isEmpty(toAddUsername)) {
            UserDao userDao = new UserDao(this);
            Map<String, EaseUser> contactList = userDao.getContactList();
            for (String username : contactList.keySet()) {
                EaseUser easeUser = contactList.get(username);
                String nickname = easeUser.getNickname();
                if (toAddUsername.equals(nickname)) {
                    UiUtils.showToast("此用户已经是您的好友", this);
                    return;
                }
            }
            // The dialog is dismissed on every reply path below, including errors and non-zero
            // codes.
            progressDialog.show();
            /**
             * 调用api接口，查询用户是否存在
             */
            SocialCenterHttpUtils socialCenterHttpUtils = SocialCenterHttpUtils.getInstance();
            socialCenterHttpUtils.toSearchUser(user.getUserId(), toAddUsername, new Observer<FriendMessageResult>() {
                @Override
                public void onCompleted() { }
                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    UiUtils.showLog("Throwable:" + e.toString());
                }
                @Override
                public void onNext(FriendMessageResult friendMessageResult) {
                    if (friendMessageResult.getCode() == 0) {
                        mfriendMessageResult = friendMessageResult;
                        if (mfriendMessageResult != null) {
                            UiUtils.showLog("AddContactActivity:" + friendMessageResult.toString());
                            Bundle bundle = new Bundle();
                            // The whole search result is serialized into the bundle for
                            // ChatToFriendActivity.
                            bundle.putSerializable(ChatToFriendActivity.str,friendMessageResult);
                            progressDialog.dismiss();
                            UiUtils.openActivity(NewFriendsMsgActivity.this,ChatToFriendActivity.class,bundle);
                        }
                    } else {
                        UiUtils.showToast(friendMessageResult.getMessage(), NewFriendsMsgActivity.this);
                        progressDialog.dismiss();
                    }
                }
            });
        }else {
            UiUtils.showToast("请输入用户名",this);
        }
    }

    /**
     * Binds request rows and hands each row's listeners its list, position and holder. The list
     * passed to the constructor replaces the empty initializer, and the listeners change its
     * entries' status in place.
     */
    class  MyAdapter extends RecyclerView.Adapter<MyViewHolder>{
        NewFriendsMsgActivity activity;
        List<FriendRequestResult> list = new ArrayList<>();
        public MyAdapter(NewFriendsMsgActivity activity2,List<FriendRequestResult> list) {
            this.activity = activity2;
            this.list = list;
        }
        @Override
        public int getItemCount() {
            return list.size();
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the row gets the RecyclerView's
            // layout params.
            View view = LayoutInflater.from(NewFriendsMsgActivity.this).inflate(R.layout.row_invite_msg, parent,false);
            return new MyViewHolder(this,view);
        }
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Holders are not recycled. The switch below does not reset every view, so a reused
            // holder could otherwise show another row's buttons.
            holder.setIsRecyclable(false);
            final FriendRequestResult friendRequestResult = list.get(position);
            final String userState = friendRequestResult.getRequestStatusType();
            String reason = friendRequestResult.getRemark();
            holder.message.setText(reason);
            // 设置用户昵称
            final String sourceUser = friendRequestResult.getSourceUser();
            final String targetUser = friendRequestResult.getTargetUser();

            // The name shows the other party: the target when the current user sent the request,
            // otherwise the sender.
            if (user.getUserId().equals(sourceUser)){
                holder.name.setText(friendRequestResult.getTargetUserInfo().getNickname());
            }else {
                holder.name.setText(friendRequestResult.getSourceUserInfo().getNickname());
            }


            // Switch on a String: a null status throws NullPointerException. Statuses not listed
            // here leave the row as inflated.
            switch (userState){
                case CommonCodeUtils.accept:
                    holder.userState.setVisibility(View.GONE);
                    holder.agree.setText("已同意");
                    holder.agree.setBackgroundResource(0);
                    holder.agree.setTextColor(Color.GRAY);
                    holder.agree.setClickable(false);
                    break;
                case CommonCodeUtils.refuse:
                    holder.agree.setVisibility(View.GONE);
                    holder.userState.setText("已拒绝");
                    holder.userState.setClickable(false);
                    break;
                // A wait_add status leaves the row as inflated.
                case CommonCodeUtils.wait_add:
                    break;
                case CommonCodeUtils.no_inform:
                    // A request the current user sent shows a disabled "waiting for verification"
                    // label instead of the agree button.
                    if (user.getUserId().equals(sourceUser)) {
                        holder.agree.setVisibility(View.GONE);
                        holder.userState.setVisibility(View.VISIBLE);
                        holder.userState.setText("等待验证");
                        holder.userState.setSelected(true);
                        holder.userState.setClickable(false);
                    } else {
                        // An incoming request shows both buttons enabled, with userState acting as
                        // the refuse button.
                        holder.agree.setVisibility(View.VISIBLE);
                        holder.userState.setVisibility(View.VISIBLE);
                        holder.userState.setSelected(false);
                        holder.agree.setSelected(false);
                        holder.agree.setClickable(true);
                        // Both listeners capture the bind-time position. AgreeFriendListener calls
                        // notifyDataSetChanged, which rebinds every row from the list.
                        holder.userState.setOnClickListener(new RefuseFriendListener(MyAdapter.this,position,holder));
                        holder.agree.setOnClickListener(new AgreeFriendListener(MyAdapter.this,position,sourceUser,holder));
                    }
                    break;
            }
            // The request remark is passed where the detail screen expects a nickname.
            holder.rlNewfriendItem.setOnClickListener(new FriendDetailListener(MyAdapter.this,sourceUser,targetUser,friendRequestResult.getRemark()));
        }
    }

}
