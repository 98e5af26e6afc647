/*
 * Shows another user's profile from a FriendMessageResult passed as a serialized intent extra:
 * avatar, name, description and that user's latest moment. When a local user exists, the latest
 * moment is fetched over the network, and the response fills userInfo and comentsResult. The
 * friend-type value picks the action button: for "no" it sends a friend request to the server and
 * then to the Hyphenate contact manager, and for "yes" it opens ChatActivity. A separate tap area
 * opens MyMomentActivity, but only after the asynchronous fetch has filled userInfo.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.CircleImageView;
import com.hyphenate.exceptions.HyphenateException;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.imgAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.AddtionUserParam;
import com.selterel.seefood.modle.present.output.ComentsResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.FriendMessageResult;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.ui.activity.discover.MyMomentActivity;
import com.selterel.seefood.ui.activity.friend.ChatActivity;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ChatToFriendActivity extends Activity {

    @BindView(R.id.iv_left_arrow)
    ImageView ivLeftArrow;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_map_friend)
    CircleImageView ivMapFriend;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_my)
    TextView tvAddressMy;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_sign_my)
    TextView tvSignMy;
    @BindView(R.id.tv_qinming)
    TextView tvQinming;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_content_img)
    RecyclerView rlContentImg;
    @BindView(R.id.v_onclick)
    View vOnclick;
    @BindView(R.id.bt_sendMessage)
    Button btSendMessage;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    /**
     * Read from the intent extra stored under str, and null when that extra is absent; in that
     * case only the title and back arrow are set up.
     */
    private FriendMessageResult friendMessageResult;
    /**
     * Stays null until getdongtaiContent receives a successful response.
     */
    ComentsResult comentsResult;
    /**
     * Filled from the moment fetch and read by the vOnclick handler to build the user passed to
     * MyMomentActivity.
     */
    UserRegResult userInfo;
    /**
     * The extra key callers must use when they put the FriendMessageResult into the intent.
     */
    public static String str = "friendMessageResult";
    boolean isFriend = false;
    /**
     * The local user loaded from userSqliteDao; when it is null, the moment fetch is skipped and
     * the add-friend tap does nothing.
     */
    UserInfoBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because binding looks the views up
        // in this content.
        setContentView(R.layout.activity_chat_tofriend);

        user = BaseApplication.userSqliteDao.getUser();

        ButterKnife.bind(this);
        friendMessageResult = (FriendMessageResult) getIntent().getSerializableExtra(str);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the moment images out in a single horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlContentImg.setLayoutManager(linearLayoutManager);
        if(friendMessageResult != null){
            // Declared final because the anonymous click listeners below read it.
            final String friendid = friendMessageResult.getFriendId();
            String friendNickname = friendMessageResult.getFriendNickname();
            String friendIcon =  friendMessageResult.getFriendIcon();
            String userDesc = friendMessageResult.getUserDesc();
            String ifFriendType = friendMessageResult.getIfFriendType();
            // Glide loads the avatar URL asynchronously into the circular image view.
            Glide.with(this)//设置上下文
                    .load(friendIcon)//设置图片路径
                    .into(ivMapFriend);
            tvName.setText(friendNickname);
            tvSignMy.setText(userDesc);
            if (user != null) {
                getdongtaiContent(friendid, user.getUserId());
            }
            // Switching on a String throws NullPointerException if ifFriendType is null, and any
            // value other than "no" or "yes" leaves the button with its layout text and no
            // listener.
            switch (ifFriendType){
                case "no":
                    // Someone who is not yet a friend has no remark row.
                    rlRemark.setVisibility(View.GONE);
                    btSendMessage.setText("添加好友");
                    btSendMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(user!=null){
                                // The dialog is shown before the request and dismissed in either
                                // onCompleted or onError, so it closes whether the call succeeds
                                // or fails.
                                final ProgressAlertDialog progressAlertDialog = new ProgressAlertDialog(ChatToFriendActivity.this);
                                progressAlertDialog.show();
                                AddtionUserParam param = new AddtionUserParam();
                                param.setTargetUser(friendid);
                                param.setSourceUser(user.getUserId());
                                SocialCenterHttpUtils.getInstance().toAddUser(param, new Observer<CountResult>() {
                                    @Override
                                    public void onCompleted() {
                                        progressAlertDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        UiUtils.showToast(e.getMessage(),ChatToFriendActivity.this);
                                        progressAlertDialog.dismiss();
                                    }

                                    @Override
                                    public void onNext(CountResult countResult) {
                                        // Code 0 means the server accepted the request; any other
                                        // code shows the server's message instead.
                                        if(countResult.getCode()==0){
                                            UiUtils.showToast("添加请求已发送",ChatToFriendActivity.this);
                                            //添加好友、展示验证理由
                                            String reason = getResources().getString(R.string.hello);
                                            try {
                                                // The Hyphenate contact id is "u" followed by the
                                                // friend id, the same prefix the chat intent below
                                                // uses. If addContact throws, the screen stays open
                                                // and only the stack trace is printed.
                                                EMClient.getInstance().contactManager().addContact("u"+friendid, reason);
                                                // Only reached after addContact returns normally, so
                                                // the screen closes on full success only.
                                                finish();
                                            } catch (HyphenateException e) {
                                                e.printStackTrace();
                                            }
                                        }else {
                                            UiUtils.showToast(countResult.getMessage(),ChatToFriendActivity.this);
                                        }
                                    }
                                });
                            }
                        }
                    });

                    break;
                case "yes":
                    rlRemark.setVisibility(View.VISIBLE);
                    btSendMessage.setText("发送消息");
                    btSendMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // The chat screen receives the prefixed id under the extra key
                           // "userId".
                           startActivity(new Intent(ChatToFriendActivity.this, ChatActivity.class).putExtra("userId", "u" + friendid));
                        }
                    });
                    break;
            }
        }

        initOnclick();
    }

    /**
     * Fetches the friend's profile and latest moment by friend id and own id. Images and text
     * share one slot, so exactly one of the image strip or the text view ends up visible.
     */
    private void getdongtaiContent(String friendId, String myId) {
        //调接口获取内容
        SocialCenterHttpUtils.getInstance().toGetUserMapResult(friendId, myId, new Observer<UserMapResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network failures are only logged, which leaves userInfo null and the moment tap
                // inert.
                UiUtils.showLog("Throwable:" + e.toString());
            }

            @Override
            public void onNext(UserMapResult userMapResult) {
                // onNext reads userInfo and comentsResult directly, relying on the server sending
                // both whenever its code is 0.
                if(userMapResult.getCode()==0){
                    userInfo = userMapResult.getUserInfo();
                    comentsResult = userInfo.getComentsResult();
                    int code = comentsResult.getCode();
                    List<String> imgUrlList = new ArrayList<>();
                    if(code==0){
                        String momentsImage = comentsResult.getMomentsImage();
                        // A moment with image URLs shows the strip and hides the text; otherwise
                        // the moment text is shown.
                        if(!TextUtils.isEmpty(momentsImage)){
                            rlContentImg.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.GONE);
                            // The image string is a comma-separated list, so "a.jpg,b.jpg" becomes
                            // two URLs and two adapter items.
                            String[] split = momentsImage.split(",");
                            for (int i = 0; i < split.length; i++) {
                                imgUrlList.add(split[i]);
                            }
                            imgAdapter imgAdapter = new imgAdapter(imgUrlList,ChatToFriendActivity.this);
                            rlContentImg.setAdapter(imgAdapter);
                        }else {
                            tvContent.setVisibility(View.VISIBLE);
                            rlContentImg.setVisibility(View.GONE);
                            tvContent.setText(comentsResult.getMomentsContent());
                        }
                    }else {
                        // A failing code on the moment itself shows a dash placeholder in place of
                        // content.
                        tvContent.setText("-------------");
                        tvContent.setVisibility(View.VISIBLE);
                        rlContentImg.setVisibility(View.GONE);
                    }

                }else {
                  UiUtils.showToast(userMapResult.getMessage(),ChatToFriendActivity.this);
                }
            }
        });
    }

    /**
     * Sets the fixed title, the back arrow and the tap area that leads to the friend's moments; it
     * runs after ButterKnife.bind in onCreate, so the views exist.
     */
    private void initOnclick() {
        tvTitle.setText("好友");
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatToFriendActivity.this.finish();
            }
        });
        vOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // friend data is loaded asynchronously
                if (userInfo == null) {
                    // Taps that arrive before the profile response do nothing.
                    return;
                }
                Bundle bundle = new Bundle();
                // Copies seven profile fields from the fetched userInfo into a new UserInfoBean,
                // which MyMomentActivity receives under the bundle key "user".
                UserInfoBean _user = new UserInfoBean();
                _user.setUserId(userInfo.getUserId());
                _user.setUserMobile(userInfo.getUserMobile());
                _user.setUserIcon(userInfo.getUserIcon());
                _user.setUserSex(userInfo.getUserSex());
                _user.setImId(userInfo.getImId());
                _user.setUserNickname(userInfo.getUserNickname());
                _user.setUserRealname(userInfo.getUserRealname());
                bundle.putSerializable("user", _user);
                UiUtils.openActivity(ChatToFriendActivity.this,MyMomentActivity.class,bundle);

            }
        });

    }
}
