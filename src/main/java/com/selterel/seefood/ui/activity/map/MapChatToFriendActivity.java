/*
 * Shows another user's profile, opened with an AtlasResult in the intent extra "atlasResult", and
 * lets the signed-in user chat with that user, accept a pending request, send a friend request,
 * edit a remark, delete the user or blacklist the user. getNetData fetches the profile through
 * SocialCenterHttpUtils in onCreate and again on each resume. It fills the views and keeps the
 * relation id, IM id, nickname and friend flag in fields that the click handlers read later. The
 * main button and the popup menu both branch on isFriend and openType. Accept, add, delete and
 * blacklist go to the server first, and only on a zero result code do they update the Hyphenate
 * contact manager and the local UserDao contacts, send local broadcasts and close the screen.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.CircleImageView;
import com.hyphenate.exceptions.HyphenateException;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.imgAdapter;
import com.selterel.seefood.db.UserDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.IfFriendType;
import com.selterel.seefood.modle.present.input.AddtionUserParam;
import com.selterel.seefood.modle.present.input.AgreeFriendParam;
import com.selterel.seefood.modle.present.input.PullBlackParam;
import com.selterel.seefood.modle.present.output.AtlasResult;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.discover.MyMomentActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.ui.activity.me.FixFriendRemarksActivity;
import com.selterel.seefood.utils.CustomViewUtil;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;

public class MapChatToFriendActivity extends Activity {


    @BindView(R.id.iv_map_friend)
    CircleImageView ivMapFriend;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.bt_sendMessage)
    Button btSendMessage;
    @BindView(R.id.rl_content_image)
    RecyclerView rlContentImg;
    @BindView(R.id.tvAddressMy)
    TextView tvAddressMy;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.tvSignMy)
    TextView tvSignMy;
    @BindView(R.id.rlSign)
    RelativeLayout rlSign;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.sex)
    ImageView sex;
    /**
     * Relation id from the last fetch. It must be non-null, together with a nickname match in the
     * local contacts, for isFriend to stay true, and showdialog passes it to deleteFriend.
     */
    String relationId;
    /**
     * Profile owner's user id, copied from atlasResult on every fetch. addNewFriend does nothing
     * while it is empty, so the main button stays inert until getNetData has run.
     */
    String friendId;
    /**
     * Set only in getNetData's success path and cleared by delete or blacklist. It chooses between
     * chatting and adding in addNewFriend, and between the friend menu and the stranger menu in
     * showReportDialog.
     */
    boolean isFriend = false;
    String userNickname;
    ProgressAlertDialog progressAlertDialog;
    private String userId;
    UserInfoBean user;
    private AtlasResult atlasResult;
    String userIcon;
    /**
     * User id returned by the server. delete and blacklist build the Hyphenate name from it, for
     * example "u" + "42" gives "u42".
     */
    String userIds;
    UserDao userDao;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.iv_left_arrow)
    ImageView ivLeftArrow;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Copied from atlasResult. The value "newfriend" turns the main button into accepting a
     * pending request instead of sending a new one.
     */
    String openType;
    public static String str = "friendMessageResult";
    @BindView(R.id.ll_rootView)
    LinearLayout llRootView;
    /**
     * Hyphenate id of the profile owner, filled by getNetData and falling back to "u" plus the
     * user id when the server sends none.
     */
    String imId;
    ComentsResult comentsResult;
    @BindView(R.id.tvQinming)
    TextView tvQinming;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.vOnclick)
    View vOnclick;
    UserRegResult userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_chat_to_friend);
        // Locally stored signed-in user. Its id is the source user in every request and is
        // compared with the profile owner to hide the main button.
        user = BaseApplication.userSqliteDao.getUser();
        ButterKnife.bind(this);
        userDao = new UserDao(MapChatToFriendActivity.this);
        iv_right.setImageResource(R.drawable.pop_red_add);
        iv_right.setVisibility(View.VISIBLE);
        ivLeftArrow.setVisibility(View.GONE);

        final Intent intent = getIntent();
        // Progress dialog stays up until getNetData's callback dismisses it on success, on a
        // non-zero code or on error.
        progressAlertDialog = new ProgressAlertDialog(MapChatToFriendActivity.this);
        progressAlertDialog.show();
        // The caller must put an AtlasResult under "atlasResult". Its userId, ifFriend and
        // openType drive the setup below.
        atlasResult = (AtlasResult) intent.getSerializableExtra("atlasResult");
        String userId = atlasResult.getUserId();
        String ifFriend = atlasResult.getIfFriend();
        openType = atlasResult.getOpenType();
        // The remark row is hidden only when ifFriend equals the string of IfFriendType.no. Any
        // other value shows it.
        if (ifFriend.equals(IfFriendType.no.toString())) {
            rlRemark.setVisibility(View.GONE);
        } else {
            rlRemark.setVisibility(View.VISIBLE);
        }
        //对方是自己，屏蔽添加联系人
        if (user.getUserId().equals(userId)) {
            btSendMessage.setVisibility(View.GONE);
        }
        // Runs the first fetch. onResume fetches again because the framework calls it right after
        // onCreate and on every return to this screen, so a remark changed in
        // FixFriendRemarksActivity is shown on return.
        getNetData();

        initOnclick();

        // Moment images are laid out as one horizontal row.
        LinearLayoutManager recemandLayoutManager = new LinearLayoutManager(MapChatToFriendActivity.this);
        recemandLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rlContentImg.setLayoutManager(recemandLayoutManager);
    }
    /**
     * Whole result of the last successful fetch. The remark screen receives it, and agreeFriend
     * reads the remark, nickname and user id from it.
     */
    UserMapResult m_userMapResult;
    @Override
    protected void onResume() {
        super.onResume();
        getNetData();
    }

    /**
     * Does nothing without atlasResult. Otherwise it asks the server for the relation between the
     * profile owner and the signed-in user, and onNext copies the answer into fields and views.
     */
    private void getNetData() {
        if (atlasResult != null) {
            friendId = atlasResult.getUserId();
            String userId = user.getUserId();
            SocialCenterHttpUtils.getInstance().toGetUserMapResult(friendId, userId, new Observer<UserMapResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog("Throwable:" + e.toString());
                    progressAlertDialog.dismiss();
                }

                @Override
                public void onNext(UserMapResult result) {
                    // Any non-zero code shows the server message and leaves earlier field values
                    // untouched.
                    if (result.getCode() == 0) {
                        m_userMapResult = result;
                        userInfo = result.getUserInfo();
                        relationId = result.getRelationId();
                        String userAddress = userInfo.getUserAddress();
                        String remark = result.getRemark();
                        userIcon = userInfo.getUserIcon();
                        imId = userInfo.getImId();
                        comentsResult = userInfo.getComentsResult();
                        // With no IM id from the server, the Hyphenate name is derived from the
                        // user id, for example userId "42" gives imId "u42".
                        if (TextUtils.isEmpty(imId)) {
                            imId = "u" + userInfo.getUserId();

                        }
                        String userSex = userInfo.getUserSex();
                        // Only the value "man" selects the male icon. Any other non-empty value
                        // gets the female icon, and an empty value leaves the icon as it was.
                        if (!TextUtils.isEmpty(userSex)) {
                            if (userSex.equals("man")) {
                                sex.setImageResource(R.drawable.iocn_jerseyman);

                            } else {
                                sex.setImageResource(R.drawable.iocn_jerseywoman);

                            }

                        }
                       
                        userNickname = userInfo.getUserNickname();
                        userIds = userInfo.getUserId();
                        String userDesc = userInfo.getUserDesc();

                        // A zero code in the nested moments result shows the latest moment. Any
                        // other code shows a dashed placeholder text instead.
                        int code = comentsResult.getCode();
                        List<String> list = new ArrayList<>();
                        if (code == 0) {
                            String momentsImage = comentsResult.getMomentsImage();
                            if (!TextUtils.isEmpty(momentsImage)) {
                                rlContentImg.setVisibility(View.VISIBLE);
                                tvContent.setVisibility(View.GONE);
                                // Image URLs arrive comma-separated, for example "a.jpg,b.jpg"
                                // becomes two items for imgAdapter.
                                String[] split = momentsImage.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    list.add(split[i]);
                                }

                                imgAdapter adapter = new imgAdapter(list, MapChatToFriendActivity.this);
                                rlContentImg.setAdapter(adapter);
                            } else {
                                tvContent.setVisibility(View.VISIBLE);
                                rlContentImg.setVisibility(View.GONE);
                                tvContent.setText(comentsResult.getMomentsContent());
                            }

                        } else {
                            tvContent.setText("-------------");
                            tvContent.setVisibility(View.VISIBLE);
                            rlContentImg.setVisibility(View.GONE);
                        }
                        tvName.setText(userNickname);
                        tvRemarks.setText(remark);
                        tvAddressMy.setText(userAddress);
                        tvSignMy.setText(userDesc);
                        Glide.with(MapChatToFriendActivity.this).load(userIcon).into(ivMapFriend);
                        // Friendship is inferred locally by comparing the fetched nickname with
                        // each saved contact's nickname. A match only raises the flag, and the
                        // check below still needs a relation id.
                        Map<String, EaseUser> contactList = userDao.getContactList();
                        for (String s : contactList.keySet()) {
                            EaseUser easeUser = contactList.get(s);
                            String nick = easeUser.getNickname();
                            if (userNickname.equals(nick)) {
                                isFriend = true;
                            }
                        }
                        //联系人为好友
                        if (isFriend && relationId != null) {
                            btSendMessage.setText("发送信息");
                        } else {
                            //不是好友,显示通过或者添加好友
                            isFriend = false;
                            if (!TextUtils.isEmpty(openType)) {
                                String friend = openType;
                                if (friend.equals("newfriend")) {
                                    btSendMessage.setText("通过");
                                } else {
                                    btSendMessage.setText("添加好友");
                                }

                            } else {

                                btSendMessage.setText("添加好友");
                            }


                        }
                        progressAlertDialog.dismiss();

                    } else {
                        UiUtils.showToast(result.getMessage(), MapChatToFriendActivity.this);
                        progressAlertDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Wires all click handlers once. Most of them read fields filled by getNetData, so their
     * effect depends on a fetch having completed.
     */
    private void initOnclick() {
        vOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until the profile has loaded, because the bean below is copied from the
                // fetched userInfo.
                if (userInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Copies the fetched profile fields into a UserInfoBean under the key "user" for
                // MyMomentActivity.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUserId(userInfo.getUserId());
                userInfoBean.setUserMobile(userInfo.getUserMobile());
                userInfoBean.setUserIcon(userInfo.getUserIcon());
                userInfoBean.setUserSex(userInfo.getUserSex());
                userInfoBean.setImId(userInfo.getImId());
                userInfoBean.setUserNickname(userInfo.getUserNickname());
                userInfoBean.setUserRealname(userInfo.getUserRealname());
                bundle.putSerializable("user",userInfoBean);
                UiUtils.openActivity(MapChatToFriendActivity.this, MyMomentActivity.class,bundle);
            }
        });
        ivMapFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens a full-width dialog with the enlarged icon. The dialog
                // is shown first, then its window is widened and the inflated view is set as its
                // content.
                final AlertDialog dialog = new AlertDialog.Builder(MapChatToFriendActivity.this, R.style.AlertDialogStyle_Transparent).create();
                View dialogView = LayoutInflater.from(MapChatToFriendActivity.this).inflate(R.layout.dialog_image_cliker, null);
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                ImageView ivImage = (ImageView) dialogView.findViewById(R.id.iv_image);
                // Uses userIcon from the last fetch, so before any fetch the image loads from a
                // null address.
                ImageLoaderUtils.loadImage(MapChatToFriendActivity.this, userIcon, ivImage);
                dialog.setContentView(dialogView);
            }
        });
        // Opens the remark editor with the relation id, the full map result and the IM id. The
        // same three extras are used by the popup's remark item.
        rlRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("relationId", relationId);
                bundle.putSerializable("f_userInfoBean", m_userMapResult);
                bundle.putString("imId", imId);
                UiUtils.openActivity(MapChatToFriendActivity.this, FixFriendRemarksActivity.class, bundle);
            }
        });



        // One button serves chat, accept and add, and addNewFriend chooses between them from
        // isFriend and openType.
        btSendMessage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                addNewFriend();

            }
        });


        tvTitle.setText("详细资料");
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The top-right add icon opens the bottom popup menu, whose items depend on isFriend.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();

            }
        });

    }

    /**
     * Dispatches the main action: a friend opens ChatActivity with "u" plus friendId, and
     * "newfriend" accepts the request. Every other case sends a new friend request. An empty
     * friendId does nothing.
     */
    final void addNewFriend() {
        if (!TextUtils.isEmpty(friendId)) {
            if (isFriend) {

                startActivity(new Intent(MapChatToFriendActivity.this, ChatActivity.class).putExtra("userId", "u" + friendId).putExtra("username", userNickname));


            } else {


                //点击添加好友

                //添加好友存在2种情况，
                //通过方式
                if (!TextUtils.isEmpty(openType)) {

                    if (openType.equals("newfriend")) {
                        // This local friendId comes from the tagetId of atlasResult and shadows
                        // the field. The agree request needs it and the source user to be
                        // non-empty, otherwise nothing is sent.
                        String friendId = atlasResult.getTagetId();
                        String userNick = atlasResult.getUserNickname();
                        AgreeFriendParam agreeFriendParam = new AgreeFriendParam();
                        String sourceUserId = user.getUserId();

                        if (!TextUtils.isEmpty(friendId) && !TextUtils.isEmpty(sourceUserId)) {
                            agreeFriendParam.setTargetUser(friendId);
                            agreeFriendParam.setSourceUser(sourceUserId);
                            agreeFriend(agreeFriendParam, userNick);
                        }


                    } else {
                        addFriendQuest();
                    }

                    //添加方式
                } else {
                    addFriendQuest();
                }


            }
        }

    }



    /**
     * Accepts a pending request on the server first. Only on code 0 does it accept the Hyphenate
     * invitation, send a greeting, save the contact locally and switch to the chat screen.
     */
    private void agreeFriend(final AgreeFriendParam param, final String userNick) {
        SocialCenterHttpUtils.getInstance().toAgreeFriend(param, new Observer<CountResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                UiUtils.showToast("Throwable:" + e.getMessage(), MapChatToFriendActivity.this);
            }

            @Override
            public void onNext(CountResult result) {
                if (result.getCode() == 0) {

                    try {

                        // Local broadcast on the new-friends update action so the list of pending
                        // requests can refresh.
                        Intent intent=new Intent("com.selterel.seefood.ui.activity.friend.NewFriendsMsgActivity.updateListBroadcastReciver");
                        LocalBroadcastManager.getInstance(MapChatToFriendActivity.this).sendBroadcast(intent);
                        String userId = param.getTargetUser();
                        EMClient.getInstance().contactManager().acceptInvitation("u" + userId);
                        // Sends the text "我们现在是好友啦，可以开始聊天啦" ("we are friends now, we can start
                        // chatting") to the new contact.
                        EMMessage message = EMMessage.createTxtSendMessage("我们现在是好友啦，可以开始聊天啦", "u" + userId);
                        EMClient.getInstance().chatManager().sendMessage(message);

                        // Saving the contact and opening the chat both need the fetched profile.
                        // Without it the accept still succeeds on the server and in Hyphenate, but
                        // the screen stays open.
                        if (m_userMapResult != null) {
                            EaseUser user = new EaseUser(imId);
                            // The stored nick is the remark when the server returned one,
                            // otherwise the nickname from the profile.
                            if (!TextUtils.isEmpty(m_userMapResult.getRemark())) {
                                user.setNick(m_userMapResult.getRemark());
                            } else {
                                user.setNick(m_userMapResult.getUserInfo().getUserNickname());
                            }
                            user.setImId(imId);
                            user.setAvatar(userIcon);
                            user.setRelationId(relationId);
                            user.setFriendId(m_userMapResult.getUserInfo().getUserId());
                            userDao.saveContact(user);
                            Intent intentChatActy = new Intent(MapChatToFriendActivity.this, ChatActivity.class).putExtra("userId", imId).putExtra("username", userNick);
                            startActivity(intentChatActy);
                            finish();
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                } else if (result.getCode() == -1) {
                    UiUtils.showToast(result.getMessage(), MapChatToFriendActivity.this);
                }
            }
        });
    }

    /**
     * Sends a friend request from the signed-in user to friendId behind a non-cancelable-by-touch
     * progress dialog. On code 0 it also sends a Hyphenate contact invitation and closes the
     * screen.
     */
    private void addFriendQuest() {
        AddtionUserParam addtionUserParam = new AddtionUserParam();
        addtionUserParam.setSourceUser(user.getUserId());
        addtionUserParam.setTargetUser(friendId);


        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.add));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        SocialCenterHttpUtils.getInstance().toAddUser(addtionUserParam, new Observer<CountResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged here.
                UiUtils.showLog("Throwable:" + e.toString());
            }

            @Override
            public void onNext(final CountResult result) {
                if (result.getCode() == 0) {
                    UiUtils.showToast("添加请求已发送", MapChatToFriendActivity.this);
                    String s = getResources().getString(R.string.Add_a_friend);

                    try {
                        // The Hyphenate invitation goes to "u" plus friendId, with the
                        // Add_a_friend string resource as its reason. A failure is only printed,
                        // and the screen still closes.
                        EMClient.getInstance().contactManager().addContact("u" + friendId, s);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                    MapChatToFriendActivity.this.finish();
                } else {
                    UiUtils.showToast(result.getMessage(), MapChatToFriendActivity.this);
                    dialog.dismiss();
                }


            }
        });
    }


    /**
     * Builds the bottom popup menu. Friends get remark, blacklist and delete items, while
     * strangers get only an add item wired to addNewFriend.
     */
    final void showReportDialog() {
        final PopupWindow reportWindow = new PopupWindow(MapChatToFriendActivity.this);
        reportWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        reportWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(MapChatToFriendActivity.this).inflate(R.layout.popwin_pull_black, null);
        reportWindow.setContentView(view);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvAdd = (TextView) view.findViewById(R.id.tvAdd);
        TextView tvBlack = (TextView) view.findViewById(R.id.tvBlack);
        TextView tvRemark = (TextView) view.findViewById(R.id.tvRemark);
        View line1 = (View) view.findViewById(R.id.line1);
        // The decision uses the current isFriend, which reflects the last completed fetch.
        if (isFriend) {
            tvRemark.setVisibility(View.VISIBLE);
            tvBlack.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            tvBlack.setText("加入黑名单");
            tvAdd.setText("删除");
            tvRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    Bundle bundle = new Bundle();
                    bundle.putString("relationId", relationId);
                    bundle.putSerializable("f_userInfoBean", m_userMapResult);
                    bundle.putString("imId", imId);
                    UiUtils.openActivity(MapChatToFriendActivity.this, FixFriendRemarksActivity.class, bundle);

                }
            });
            //添加拉黑监听事件
            tvBlack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    PullBlackParam pullBlackParam = new PullBlackParam();
                    pullBlackParam.setPullBlackUser(friendId);
                    pullBlackParam.setSourceUser(user.getUserId());
                    // Blacklisting asks for confirmation first, and the parameter carries friendId
                    // as the blocked user and the signed-in user as the source.
                    showdialog("确定将好友加入黑名单？", "blockblack", pullBlackParam);
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    //删除好友
                    showdialog("确定将好友删除？", "delete", null);


                }
            });
        } else {
            tvRemark.setVisibility(View.GONE);
            tvBlack.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            tvAdd.setText("添加好友");
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    addNewFriend();
                }
            });

        }

        //设置popupWindow进入和退出动画
        reportWindow.setAnimationStyle(R.style.myPopupAnimation);
        //设置popupwindow背景色
        reportWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches and focus are both off. The shown code dismisses the popup only from its
        // own items, and each of them restores the alpha to 1.0.
        reportWindow.setOutsideTouchable(false);
        reportWindow.setFocusable(false);
        // Dims the activity window to 0.8 while the popup is up.
        setBackgroundAlpha(0.8f);
        //设置窗口的显示
        reportWindow.showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportWindow.dismiss();
                setBackgroundAlpha(1.0f);

            }
        });


    }

    /**
     * Blacklists on the server through a ProgressSubscriber. On code 0 it removes the matching
     * contact from UserDao, the BaseHelper cache and Hyphenate, broadcasts the delete action,
     * shows "拉黑成功" (blacklisted) and finishes.
     */
    final void blockBlackFriend(final PullBlackParam pullBlackParam) {
        //添加该好友到黑名单


        SubscriberOnNextListener<CountResultObject> onNext = new SubscriberOnNextListener<CountResultObject>() {


            @Override
            public void onNext(CountResultObject result) {
                if (result.getCode() == 0) {
                    UserDao userDao = new UserDao(MapChatToFriendActivity.this);
                    final Map<String, EaseUser> tmpContactList = userDao.getContactList();
                    Set<String> tmpStrings = tmpContactList.keySet();
                    for (String key : tmpStrings) {
                        EaseUser easeUser = tmpContactList.get(key);
                        //判断正在等待被删除的用户是否存在于contactlist当中
                        if (easeUser.getUsername().equals("u" + userIds)) {
                            userDao.deleteContact("u" + userIds);
                            BaseHelper.getInstance().getContactList().remove("u" + userIds);
                            try {
                                // Cleared before the Hyphenate call so the flag is false even if
                                // deleteContact throws.
                                isFriend = false;
                                EMClient.getInstance().contactManager().deleteContact("u" + userIds);
                                Intent intent = new Intent("com.selterel.seefood.ui.activity.friend.delete.reciver");
                                LocalBroadcastManager.getInstance(MapChatToFriendActivity.this).sendBroadcast(intent);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    UiUtils.showToast("拉黑成功", MapChatToFriendActivity.this);
                    finish();
                }
            }
        };

        SocialCenterHttpUtils.getInstance().getBlockBlackFriendResult(pullBlackParam, new ProgressSubscriber<CountResultObject>(onNext, this));


    }

    /**
     * Same local clean-up as blockBlackFriend, but the server call deletes the relation identified
     * by relationId and the toast reads "删除成功" (deleted).
     */
    final void deleteFriend(final String relationId) {
        //向服务器请求删除好友



        SubscriberOnNextListener<CountResultObject> onNext = new SubscriberOnNextListener<CountResultObject>() {

            @Override
            public void onNext(CountResultObject result) {
                if (result.getCode() == 0) {
                    UserDao userDao = new UserDao(MapChatToFriendActivity.this);
                    final Map<String, EaseUser> tmpContactList = userDao.getContactList();
                    Set<String> tmpStrings = tmpContactList.keySet();
                    for (String key : tmpStrings) {
                        EaseUser easeUser = tmpContactList.get(key);
                        //判断正在等待被删除的用户是否存在于contactlist当中
                        if (easeUser.getUsername().equals("u" + userIds)) {
                            userDao.deleteContact("u" + userIds);
                            BaseHelper.getInstance().getContactList().remove("u" + userIds);
                            try {
                                isFriend = false;
                                EMClient.getInstance().contactManager().deleteContact("u" + userIds);
                                Intent intent = new Intent("com.selterel.seefood.ui.activity.friend.delete.reciver");
                                LocalBroadcastManager.getInstance(MapChatToFriendActivity.this).sendBroadcast(intent);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    UiUtils.showToast("删除成功", MapChatToFriendActivity.this);
                    finish();
                }
            }
        };

        SocialCenterHttpUtils.getInstance().getDeleteFriendResult(relationId, new ProgressSubscriber<CountResultObject>(onNext, this));
    }


    /**
     * 设置popupWindow后，backgroundalpha,设置屏幕透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window: 1.0 is fully opaque and 0.8 dims it
        // behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        this.getWindow().setAttributes(lp);
    }


    /**
     * Confirmation dialog shared by delete and blacklist. Confirm with type "delete" calls
     * deleteFriend when relationId is set, and any other type calls blockBlackFriend when a
     * parameter is given.
     */
    public void showdialog(String msg, final String type, final PullBlackParam pullBlackParam) {
        final Dialog dialog = new Dialog(MapChatToFriendActivity.this, R.style.AlertDialogStyle_Transparent);
        dialog.setContentView(R.layout.dialog_normal);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll);
        Button btCancel = (Button) dialog.findViewById(R.id.btCancel);
        Button btConfirm = (Button) dialog.findViewById(R.id.btConfirm);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(type.equals("delete")){
                    if (relationId != null) {
                        deleteFriend(relationId);
                    }
                }else{
                    if (pullBlackParam != null) {
                        blockBlackFriend(pullBlackParam);
                    }

                }


            }
        });

        int ScreenWidth = CustomViewUtil.getScreenWidth(this);
        // The content is 90 percent of the screen width, for example a 1080-pixel-wide screen
        // gives 972, and its height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenWidth * 9 / 10, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin comes from CustomViewUtil.computeDimension with 150, which lifts the
        // centered box above the middle.
        params.setMargins(0, 0, 0, CustomViewUtil.computeDimension(this, 150));
        layout.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
