/*
 * Shows another user's profile and the current user's relationship to them, then lets the user add
 * them, chat, edit a remark, delete them or blacklist them. onCreate reads the ids from the
 * launching intent and starts toGetNet, and onResume fetches again. Each successful response fills
 * the views and replaces userInfo, userMapResult_to_fix and isFriend. isFriend is the shared
 * "yes"/"no" switch: it sets the main button's text and action, and the options offered by the
 * bottom popup. Delete and blacklist go through a confirm dialog, then the server request, then
 * removal from the local and IM contact lists, a local broadcast, and finish().
 */
package com.selterel.seefood.ui.activity.friend;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selterel.seefood.modle.present.input.PullBlackParam;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.discover.MyMomentActivity;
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

/**
 * The activity has no state of its own beyond these fields, and the click listeners read them when
 * clicked, so a listener sees whatever the most recent fetch stored.
 */
public class FriendDetaiActivity extends Activity {

    @BindView(R.id.iv_left_arrow)
    ImageView ivLeftArrow;
    @BindView(R.id.iv_map_friend)
    CircleImageView ivMapFriend;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.tv_address_my)
    TextView tvAddressMy;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_sign_my)
    TextView tvSignMy;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_qinming)
    TextView tvQinming;
    @BindView(R.id.rl_content_img)
    RecyclerView rlContentImg;
    @BindView(R.id.bt_send_message)
    Button btSendMessage;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.activity_friend_detai)
    LinearLayout llLayout;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_onclick)
    View vOnclick;
    @BindView(R.id.tv_name)
    TextView tvName;
    public static String str = "friendMessageResult";
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;


    /**
     * Id of the user being shown, taken from the "friendId" extra; it is the target of the profile
     * fetch, the add request and the blacklist request.
     */
    String friendId;
    /**
     * Holds "yes" or "no". Because IfFriendType.valueOf is applied to it, any other non-empty
     * value throws; empty is replaced with "no" in initOnclick and in toGetNet.
     */
    String isFriend; // 是否是好友
    /**
     * Relation id from the intent; deleteFriend needs it, and showdialog skips the delete when it
     * is null.
     */
    String relationId;
    String imId;
    UserInfoBean user;
    private String userId;
    /**
     * User id from the last fetched profile, used to build the IM contact name "u" + userIds when
     * a contact is removed.
     */
    String userIds;
    UserRegResult userInfo;
    String userNickname;
    /**
     * Last successful profile response, passed whole to FixFriendRemarksActivity under
     * "f_userInfoBean".
     */
    UserMapResult userMapResult_to_fix;

    /**
     * Taken from the "username" extra and passed unchanged as the "userId" extra when the send
     * button opens ChatActivity.
     */
    String username;  // 聊天对象的环信id

    /**
     * Created and shown in onCreate. The toGetNet callbacks dismiss it on error and on both result
     * branches, and the add-friend callbacks dismiss it too.
     */
    ProgressAlertDialog progressAlertDialog;

    /**
     * Called once from onCreate, after the first fetch may already have started, so every listener
     * has to handle fields that are still unset.
     */
    private void initOnclick() {


        vOnclick.setOnClickListener(new View.OnClickListener() {// 朋友圈点击事件
            @Override
            public void onClick(View v) {
                // userInfo stays null until a fetch returns code 0, so taps before that do
                // nothing.
                if (userInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Copies seven profile fields into a UserInfoBean, which MyMomentActivity receives
                // under the "user" key.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUserId(userInfo.getUserId());
                userInfoBean.setUserMobile(userInfo.getUserMobile());
                userInfoBean.setUserIcon(userInfo.getUserIcon());
                userInfoBean.setUserSex(userInfo.getUserSex());
                userInfoBean.setImId(userInfo.getImId());
                userInfoBean.setUserNickname(userInfo.getUserNickname());
                userInfoBean.setUserRealname(userInfo.getUserRealname());
                bundle.putSerializable("user", userInfoBean);
                UiUtils.openActivity(FriendDetaiActivity.this, MyMomentActivity.class, bundle);
            }
        });
        // Gives isFriend a value before any response arrives, because IfFriendType.valueOf(null)
        // in the send button and isFriend.equals in showReportDialog would throw on null.
        if (TextUtils.isEmpty(isFriend)) {
            isFriend = "no";
        }

        // Unlike the popup's remark item, this path also passes friendId to the remarks screen.
        rlRemark.setOnClickListener(new View.OnClickListener() {// 设置备注
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("friendId", friendId);
                bundle.putString("imId", imId);
                bundle.putString("relationId", relationId);
                bundle.putSerializable("f_userInfoBean", userMapResult_to_fix);
                UiUtils.openActivity(FriendDetaiActivity.this, FixFriendRemarksActivity.class, bundle);
            }
        });


        btSendMessage.setOnClickListener(new View.OnClickListener() {// 跳转聊天界面
            @Override
            public void onClick(View v) {
                // For "no" the button sends an add request; for "yes" it opens the chat.
                if (IfFriendType.valueOf(isFriend).equals(IfFriendType.no)) {// 没有就添加
                    AddtionUserParam addtion = new AddtionUserParam();
                    addtion.setSourceUser(user.getUserId());
                    addtion.setTargetUser(friendId);
                    // The callbacks dismiss the progress dialog in onCompleted and onError. Unlike
                    // addNewFriend, a success here does not finish the activity.
                    SocialCenterHttpUtils.getInstance().toAddUser(addtion, new Observer<CountResult>() {
                        @Override
                        public void onCompleted() {
                            progressAlertDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UiUtils.showLog("Throwable:" + e.toString());
                            progressAlertDialog.dismiss();
                        }

                        @Override
                        public void onNext(CountResult result) {
                            if (result.getCode() == 0) {
                                UiUtils.showToast("添加请求已发送", FriendDetaiActivity.this);
                                String s = getResources().getString(R.string.Add_a_friend);
                                try {
                                    // The server request succeeded, so the IM contact request is
                                    // also sent, to "u" + friendId with the Add_a_friend string as
                                    // its reason. A HyphenateException is only printed, and the
                                    // server-side request stays sent.
                                    EMClient.getInstance().contactManager().addContact("u" + friendId, s);
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                UiUtils.showToast(result.getMessage(), FriendDetaiActivity.this);
                            }
                        }
                    });
                } else {
                    // Opens the chat with the intent's username. addNewFriend instead builds "u" +
                    // friendId.
                    startActivity(new Intent(FriendDetaiActivity.this, ChatActivity.class).putExtra("userId", username));
                }
            }
        });


        tvTitle.setText("好友");

        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showReportDialog();
            }
        });

        ivMapFriend.setOnClickListener(new View.OnClickListener() {// 显示这个头像
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    return;
                }
                // The dialog is shown first, then its window is stretched to full width and its
                // content replaced with the avatar layout. The window exists only after show(),
                // which is why these steps follow it.
                AlertDialog builder = new AlertDialog.Builder(FriendDetaiActivity.this, R.style.ActivityDialogStyle).create();
                View inflate = LayoutInflater.from(FriendDetaiActivity.this).inflate(R.layout.activity_scale_image, null);
                builder.show();
                Window window = builder.getWindow();//获取窗口window对象
                WindowManager.LayoutParams lp = window.getAttributes();//获取设置属性，部分属性可在这里直接添加
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
                window.setAttributes(lp);//设置窗口属性
                ImageView iv_avatar = (ImageView) inflate.findViewById(R.id.iv_avatar);
                ImageLoaderUtils.loadImage(FriendDetaiActivity.this, userInfo.getUserIcon(), iv_avatar);
                builder.setContentView(inflate);
            }
        });
    }

    /**
     * Order matters: views are bound before any use, the progress dialog is shown before the fetch
     * that dismisses it, and the horizontal layout manager is set before a fetch result can attach
     * an adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_detai);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        iv_right.setImageResource(R.mipmap.wode_shezhi);
        iv_right.setVisibility(View.VISIBLE);
        // If the fetch below is skipped, the onResume fetch still dismisses this dialog when it
        // returns.
        progressAlertDialog = new ProgressAlertDialog(this);
        progressAlertDialog.show();
        friendId = intent.getStringExtra("friendId");// 对方好友id
        relationId = intent.getStringExtra("relationId");//这个关系id
        username = intent.getStringExtra("username");
        imId = intent.getStringExtra("imId");
        // Signed-in user from the local store. When it is null, userId stays null and the onCreate
        // fetch is skipped.
        user = BaseApplication.userSqliteDao.getUser();
        if (user != null) {
            userId = user.getUserId();
            if (!TextUtils.isEmpty(friendId)) {
                toGetNet(userId);
            }
        }
        initOnclick();
        // Moment images scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlContentImg.setLayoutManager(linearLayoutManager);
    }


    /**
     * Runs on every return to the screen, for example after editing a remark, so remark and friend
     * status are reloaded. On first launch it runs right after onCreate, so two fetches go out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        toGetNet(userId);

    }


    /**
     * Builds a bottom popup whose items depend on isFriend when the popup opens: "yes" offers
     * remark, blacklist and delete, anything else offers only add friend. Every item first
     * dismisses the popup and resets the window alpha to 1.0 to undo the 0.6 dimming.
     */
    final void showReportDialog() {

        //新建一个PopuWindow
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //动态引入xml
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_left, null);
        popupWindow.setContentView(contentView);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);// 取消
        TextView tv_shaned = (TextView) contentView.findViewById(R.id.tv_shaned);// 删除 / 添加好友
        TextView tv_re = (TextView) contentView.findViewById(R.id.tv_re);// 加入黑名单
        TextView tv_remark = (TextView) contentView.findViewById(R.id.tv_remarks);// 设置备注
        View view = contentView.findViewById(R.id.view_report);

        // Compares the literal "yes", so any other value, including "no", takes the add-friend
        // branch.
        if (isFriend.equals("yes")) {
            tv_remark.setVisibility(View.VISIBLE);
            tv_re.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tv_re.setText("加入黑名单");
            tv_shaned.setText("删除");
            //设置备注点击事件
            tv_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    Bundle bundle = new Bundle();
                    bundle.putString("relationId", relationId);//关系id
                    bundle.putSerializable("f_userInfoBean", userMapResult_to_fix);
                    bundle.putString("imId", imId);
                    UiUtils.openActivity(FriendDetaiActivity.this, FixFriendRemarksActivity.class, bundle);
                }
            });
            //拉黑点击事件
            tv_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    // The blacklist parameter is built now, but the request waits for the user to
                    // confirm in showdialog under type "blockblack".
                    PullBlackParam pullBlackParam = new PullBlackParam();
                    pullBlackParam.setPullBlackUser(friendId);
                    pullBlackParam.setSourceUser(user.getUserId());
                    showdialog("确定将好友加入黑名单？", "blockblack", pullBlackParam);

                }
            });
            //删除点击事件
            tv_shaned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    setBackgroundAlpha(1.0f);
                    // Delete needs no parameter object; showdialog reads the relationId field
                    // instead.
                    showdialog("确定将好友删除？", "delete", null);                }
            });
        } else {
            tv_remark.setVisibility(View.GONE);
            tv_re.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tv_shaned.setText("添加好友");
            //添加好友点击事件
            tv_shaned.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                    setBackgroundAlpha(1.0f);
                    // addNewFriend checks isFriend again, so a status that changed since the popup
                    // opened still leads to the right action.
                    addNewFriend();
                }
            });

        }

        //动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is neither focusable nor closed by outside taps, so it closes through its own
        // items or cancel, and each of those paths restores the alpha.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //调整透明度
        setBackgroundAlpha(0.6f);
        //设置显示位置
        popupWindow.showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);


        //取消点击事件
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);

            }
        });
    }


    /**
     * Changes the alpha of the whole activity window: 0.6 dims it behind the popup, 1.0 restores
     * it. Callers must pair each dim with a restore.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Requests the profile and relationship of friendId as seen by userId. A code-0 result is
     * stored in the fields, the friend status is set, the text views and Glide avatar are filled,
     * and the moments area is built. Any other code shows the server message.
     */
    private void toGetNet(String userId) {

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
                if (result.getCode() == 0) {
                    userMapResult_to_fix = result;
                    userInfo = userMapResult_to_fix.getUserInfo();

                    // The server's value replaces the local one, so a status changed elsewhere
                    // shows up on the next resume.
                    isFriend = result.getIsFriend();
                    if (TextUtils.isEmpty(isFriend)) {
                        isFriend = "no";
                    }
                    // Button text follows the status: "no" shows the add label, anything else the
                    // send-message label.
                    if (IfFriendType.valueOf(isFriend).equals(IfFriendType.no)) {
                        btSendMessage.setText("添加好友");
                    } else {
                        btSendMessage.setText("发送消息");

                    }
                    UserRegResult userRegResult = result.getUserInfo();

                    String userAddress = userRegResult.getUserAddress();// 地址

                    String remark = result.getRemark();// 设置的备注

                    String userIcon = userRegResult.getUserIcon();// 头像

                    userNickname = userRegResult.getUserNickname();// 昵称
                    String userDesc = userRegResult.getUserDesc();// 签名
                    userIds = userRegResult.getUserId();
                    tvName.setText(userNickname);
                    tvRemarks.setText(remark);

                    tvAddressMy.setText(userAddress);
                    tvSignMy.setText(userDesc);

                    Glide.with(FriendDetaiActivity.this).load(userIcon).into(ivMapFriend);
                    // 朋友圈内容
                    ComentsResult comentsResult = result.getUserInfo().getComentsResult();
                    int code = comentsResult.getCode();
                    List<String> list_pic = new ArrayList<>();
                    if (code == 0) {
                        String moments_image = comentsResult.getMomentsImage();
                        if (!TextUtils.isEmpty(moments_image)) {
                            rlContentImg.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.GONE);
                            // Splits the comma-joined image list: "a.jpg,b.jpg" becomes two
                            // entries, and "a.jpg,,b.jpg" keeps an empty middle entry. Trailing
                            // empty pieces are dropped by String.split.
                            String[] split = moments_image.split(",");
                            for (int j = 0; j < split.length; j++) {
                                String s = split[j];
                                list_pic.add(s);
                            }
                            // A new adapter is built on each successful fetch, replacing the
                            // images from the previous response.
                            imgAdapter imgAdapter = new imgAdapter(list_pic, FriendDetaiActivity.this);
                            rlContentImg.setAdapter(imgAdapter);
                        } else {

                            tvContent.setVisibility(View.VISIBLE);
                            rlContentImg.setVisibility(View.GONE);
                            tvContent.setText(comentsResult.getMomentsContent());
                        }
                    } else {
                        // A non-zero moments code shows a dash placeholder in place of content.
                        tvContent.setText("-------------");
                        tvContent.setVisibility(View.VISIBLE);
                        rlContentImg.setVisibility(View.GONE);
                    }


                    progressAlertDialog.dismiss();
                } else {
                    UiUtils.showToast(result.getMessage(), FriendDetaiActivity.this);
                    progressAlertDialog.dismiss();

                }
            }
        });

    }


    /**
     * Entry point for the popup's add item, and it does nothing when friendId is empty. For an
     * existing friend it opens the chat with "u" + friendId and the fetched nickname. Otherwise it
     * sends the add request and, on code 0, the IM contact request, then closes the screen.
     */
    final void addNewFriend() {
        if (!TextUtils.isEmpty(friendId)) {
            if (isFriend.equals("yes")) {
                startActivity(new Intent(FriendDetaiActivity.this, ChatActivity.class).putExtra("userId", "u" + friendId).putExtra("username", userNickname));
            } else {
                // 现在还没有好友关系需要加好友关系
                AddtionUserParam param = new AddtionUserParam();
                param.setSourceUser(user.getUserId());
                param.setTargetUser(friendId);

                progressAlertDialog.dismiss();
                SocialCenterHttpUtils.getInstance().toAddUser(param, new Observer<CountResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.showLog("Throwable:" + e.toString());
                        progressAlertDialog.dismiss();

                    }

                    @Override
                    public void onNext(CountResult result) {
                        if (result.getCode() == 0) {
                            UiUtils.showToast("添加请求已发送", FriendDetaiActivity.this);
                            String s = getResources().getString(R.string.Add_a_friend);
                            try {
                                EMClient.getInstance().contactManager().addContact("u" + friendId, s);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                            progressAlertDialog.dismiss();
                            // Closes the screen only after a successful request; on failure the
                            // user stays here and sees the server message.
                            finish();
                        } else {
                            UiUtils.showToast(result.getMessage(), FriendDetaiActivity.this);
                            progressAlertDialog.dismiss();

                        }
                    }
                });
            }
        }
    }


    /**
     * Asks the server to delete the relation. On code 0 it walks the locally stored contacts,
     * removes the one named "u" + userIds from the database, from the BaseHelper contact list and
     * from the IM contacts, and broadcasts a refresh. It then shows a toast and finishes. A
     * non-zero code has no handling in this listener.
     */
    final void deleteFriend(String relationId) {

        SubscriberOnNextListener<CountResultObject> SubscriberOnNextListener_stus = new SubscriberOnNextListener<CountResultObject>() {
            @Override
            public void onNext(CountResultObject stuRegObject) {
                if (stuRegObject.getCode() == 0) {

                    UserDao dao = new UserDao(FriendDetaiActivity.this);
                    Map<String, EaseUser> contactList = dao.getContactList();
                    Set<String> strings = contactList.keySet();
                    for (String s : strings) {
                        EaseUser easeUser = contactList.get(s);
                        // If no profile has loaded yet, userIds is null, the name becomes "unull"
                        // and matches no contact, so only the toast and finish() happen.
                        String imusername = "u" + userIds;
                        if (easeUser.getUsername().equals(imusername)) {
                            dao.deleteContact(imusername);
                            BaseHelper.getInstance().getContactList().remove(imusername);
                            try {
                                isFriend = "no";
                                // The database and in-memory removals happen before this call. If
                                // it throws, those removals stand and the refresh broadcast below
                                // is skipped.
                                EMClient.getInstance().contactManager().deleteContact(imusername);
                                // 刷新界面
                                Intent intent = new Intent("com.selterel.seefood.ui.activity.friend.delete.reciver");
                                // This action is delivered only to receivers registered with the
                                // app's LocalBroadcastManager, so contact lists elsewhere in the
                                // app can refresh.
                                LocalBroadcastManager.getInstance(FriendDetaiActivity.this).sendBroadcast(intent);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    UiUtils.showToast("删除成功", FriendDetaiActivity.this);
                    finish();
                }
            }
        };
        SocialCenterHttpUtils.getInstance().getDeleteFriendResult(relationId, new ProgressSubscriber<>(SubscriberOnNextListener_stus, this));
    }

    /**
     * Same local cleanup as deleteFriend, but the request goes to the blacklist endpoint with the
     * prepared PullBlackParam, and the success toast differs.
     */
    final void blockBlackFriend(PullBlackParam param) {

        SubscriberOnNextListener<CountResultObject> SubscriberOnNextListener_stus = new SubscriberOnNextListener<CountResultObject>() {
            @Override
            public void onNext(CountResultObject stuRegObject) {
                if (stuRegObject.getCode() == 0) {
                    UserDao dao = new UserDao(FriendDetaiActivity.this);
                    Map<String, EaseUser> contactList = dao.getContactList();
                    Set<String> strings = contactList.keySet();
                    for (String s : strings) {
                        EaseUser easeUser = contactList.get(s);
                        String imusername = "u" + userIds;
                        if (easeUser.getUsername().equals(imusername)) {
                            dao.deleteContact(imusername);
                            BaseHelper.getInstance().getContactList().remove(imusername);
                            try {
                                isFriend = "no";
                                EMClient.getInstance().contactManager().deleteContact(imusername);
                                // 刷新界面
                                Intent intent = new Intent("com.selterel.seefood.ui.activity.friend.delete.reciver");
                                LocalBroadcastManager.getInstance(FriendDetaiActivity.this).sendBroadcast(intent);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    UiUtils.showToast("拉黑成功", FriendDetaiActivity.this);
                    finish();
                }
            }
        };
        SocialCenterHttpUtils.getInstance().getBlockBlackFriendResult(param, new ProgressSubscriber<>(SubscriberOnNextListener_stus, this));
    }

    /**
     * Confirm dialog shared by delete and blacklist. Cancel only closes it. Confirm closes it,
     * then runs deleteFriend for type "delete" and blockBlackFriend for any other type, each only
     * when its input (relationId or param) is non-null.
     */
    public void showdialog(String text, final String type, final PullBlackParam param) {
        final Dialog dialog = new Dialog(this, R.style.ActivityDialogStyle);
        dialog.setContentView(R.layout.delete_friend_dialog);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_bg);
        Button btnCancel = (Button) dialog.findViewById(R.id.tv_cancle2);
        Button btnConfirm = (Button) dialog.findViewById(R.id.tv_confirm);
        TextView tv_text = (TextView) dialog.findViewById(R.id.tv_text);
        tv_text.setText(text);
        //取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定按钮
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (type.equals("delete")) {
                    if (relationId != null) {
                        deleteFriend(relationId);
                    }
                } else {
                    if (param != null) {
                        blockBlackFriend(param);
                    }
                }
            }
        });
        int screenWidth = CustomViewUtil.getScreenWidth(this);
        // Dialog width is 90% of the screen in integer math, multiplied before dividing: a 1080 px
        // screen gives 1080 * 9 / 10 = 972, and a 1079 px screen gives 9711 / 10 = 971.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth * 9 / 10, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin comes from CustomViewUtil.computeDimension for 150, which lifts the
        // centred card upward.
        params.setMargins(0, 0, 0, CustomViewUtil.computeDimension(this, 150));
        layout.setLayoutParams(params);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

}
