/*
 * Shows the invite campaign screen: the user's invite code, unclaimed and total reward beans, a
 * two-tab pager, a rules dialog, a ranking dialog, and sharing to WeChat or Weibo. initView
 * registers two local broadcast receivers and loads the local user, and initData reads the intent
 * extras and requests the invite summary. Tapping invite fetches the share content, then opens the
 * share dialog. A Weibo success callback or the WeChat return broadcast dismisses that dialog and
 * calls getFruitReward, which opens a scratch popup whose first touch claims the reward through
 * getReward. The get-reward broadcast refreshes the summary, and onDestroy unregisters both
 * receivers.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.callanix.scratch.ScratchView;
import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.RewardWayType;
import com.selterel.seefood.modle.enumeration.type.ShareType;
import com.selterel.seefood.modle.present.input.SharingReceiveParam;
import com.selterel.seefood.modle.present.output.ActivityShareInfo;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.InviteChartsRecord;
import com.selterel.seefood.modle.present.output.InviteChartsRecordResult;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.UserInviteInfo;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.me.adapter.InviteRankAdapter;
import com.selterel.seefood.ui.activity.me.fragment.AcceptAwardFragment;
import com.selterel.seefood.ui.activity.me.fragment.AwardListFragment;
import com.selterel.seefood.ui.mianfragment.MeFragment;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.StatusBarUtil;
import com.selterel.seefood.utils.UiUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 我的-邀请.
 */

public class InviteGiftActivity extends MyBaseAppCompatActivity implements View.OnClickListener, WbShareCallback {
    /**
     * WeChat API handle, created and registered in setShareClient; share2weixin uses it to check
     * that the client is installed and to send requests.
     */
    private IWXAPI api;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground; // 最上层头部的背景
    @BindView(R.id.rl_left_backs)
    RelativeLayout rlLeftBacks; //左返回键

    @BindView(R.id.tv_invite_integration_total)
    TextView tvInviteIntegrationTotal;//累计收获福豆

    @BindView(R.id.tv_invite_integration)
    TextView tvInviteIntegration; //未收获福豆

    @BindView(R.id.ll_rootView)
    LinearLayout llRootView;

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum; //当前邀请码

    @BindView(R.id.tv_to_invite)
    TextView tv_to_invite; //立即邀请

    @BindView(R.id.tv_invite_rank)
    TextView tvInviteRank;   //邀请排行榜

    @BindView(R.id.tv_invite_record)
    TextView tvInviteRecord;  //邀请记录


    /**
     * Set in initView before either receiver is registered, and used again in onDestroy to
     * unregister both.
     */
    private LocalBroadcastManager localBroadcastManager;
    private WXReturnReceiver wxReturnReceiver;
    private GetReawrdReturnReceiver getReawrdReturnReceiver;


    /**
     * Tab titles indexed by pager position, so the array length must match
     * TestViewPageAdapter.getCount, which returns 2.
     */
    String[] str_arr = {"奖品列表", "领奖记录"};
    private String startTime;// 开始时间
    private String endTime;// 结束时间

    @BindView(R.id.layout)
    FrameLayout layout;
    private boolean isComplite = false; // 是否显示旋转


    /**
     * Preferences key holding the last campaign id whose rules were shown automatically.
     */
    public static String ACTIVITY_INVITE_ID = "activity_invite_id";  // 存放的INVITE id

    String invteContent;


    /**
     * Loaded in initView. getNetData calls user.getUserId(), so initView must have run before
     * initData.
     */
    UserInfoBean user;// 登陆用户表的信息
    UserSqliteDao userSqliteDao;

    String inviteCode; //邀请码
    String activityInviteid;

    /**
     * Static and written by getNetData; TestViewPageAdapter passes it to the first tab's fragment
     * when that fragment is created.
     */
    public static String overIntegral;// 未领取福豆


    @BindView(R.id.tv_titles)
    TextView tvTitles;//标题

    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;

    @BindView(R.id.tv_title_rights)
    TextView tvTitleRights;

    public static final String INVTECONTENT = "invtecontent";
    private String rewardWayTypeTag;


    /**
     * Makes the status bar translucent before handing back the layout id.
     */
    @Override
    protected int returnRelayout() {
        StatusBarUtil.translucentStatusBar(this, false);
        return R.layout.activity_invited_gift;
    }

    @Override
    protected void initTitleView() {
        tvTitleRights.setText("活动规则");
        tvTitles.setText("发福邀请");

        // Sets up both share clients here, so they exist before any share option can be tapped.
        setShareClient();
    }

    private void setShareClient() {
        // Weibo must be installed with the app key, redirect URL and scope before the SSO and
        // share handlers are created.
        WbSdk.install(this, new AuthInfo(this, APP_KEY, REDIRECT_URL, SCOPE));
        mSsoHandler = new SsoHandler(this);
        //创建微博分享接口实例
        wbShareHandler = new WbShareHandler(this);
        // 初始化微博的分享SDK
        wbShareHandler.registerApp();
        //注册微信
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // The app id is registered with the WeChat API right after creation; share2weixin relies
        // on this registered instance.
        api.registerApp(WX_APP_ID);

    }

    /**
     * 当分享到微信 分享成功的  回调
     */
    private void initRegisterReciver() {
        // The receiver is created with this activity so it can reach the share dialog and
        // getFruitReward.
        wxReturnReceiver = new WXReturnReceiver(this);
        IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.invite.broadcast");
        localBroadcastManager.registerReceiver(wxReturnReceiver, intentFilter);

    }


    /**
     * 微博分享成功的回调
     */
    @Override
    public void onWbShareSuccess() {
        // Reached through wbShareHandler.doResultIntent in onNewIntent; the share dialog is open
        // at that point because the Weibo share starts from it.
        dialog.dismiss();

        getFruitReward();
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    /**
     * 微信分享回来的类
     */
    public class WXReturnReceiver extends BroadcastReceiver {
        final InviteGiftActivity activity;

        public WXReturnReceiver(InviteGiftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // new Handler() binds to the thread running onReceive; the 100 ms delay runs the
            // dismissal and reward request after the broadcast returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // dialog stays null until showShareDailog has run once, so a broadcast
                    // arriving before any share dialog is only logged.
                    if (activity.dialog == null) {
                        UiUtils.showLog("不作处理");
                    } else {
                        activity.dialog.dismiss();
                        activity.getFruitReward();
                    }
                }
            }, 100);
        }
    }

    @Override
    protected void initView() {

        // The manager must exist before both register calls below, since they use it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        initRegisterReciver();

        initGetRewardBrocast();

        userSqliteDao = BaseApplication.userSqliteDao;
        user = userSqliteDao.getUser();


        // The label first shows the locally stored code; getNetData may fill it in later if this
        // is empty.
        inviteCode = user.getInviteCode();
        tvInviteNum.setText(inviteCode);
    }

    private Bitmap bitMBitmap;  // 自定义的bitmap


    /**
     * 微信分享请求的 transaction 标识
     */
    private static String buildTranstion(final String type) {
        // Returns the given type, or the current time in milliseconds as text when type is null.
        // The only caller passes "invite", so every request carries the transaction "invite".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type;
    }

    /**
     * 微信分享 传输数据
     */
    private void share2weixin(int flag) {

        // Without the WeChat client installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            // Replaces the placeholder @INVITECODE in the server title with the user's code; for
            // example, "Join with @INVITECODE" and code AB12 give "Join with AB12".
            msg.title = shareTitle.replace("@INVITECODE", inviteCode);
            msg.description = shareContent;

            // bitmap is the thumbnail set by the Glide callback in getShareContent.
            msg.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTranstion("invite");
            req.message = msg;
            // The callers pass 0 for the friend-chat option and 1 for the moments option; these
            // are the WeChat SDK's session and timeline scene values.
            req.scene = flag;
            api.sendReq(req);

        }
    }

    static Bitmap map;

    /**
     * 查询邀请排行榜
     */
    private void initQueryRanking(AlertDialog dialog) {
        // The response fills the header row of the ranking dialog and builds the list adapter. It
        // runs after showRankDialog has set rlRank.
        SubscriberOnNextListener<InviteChartsRecordResult> responseListener = new SubscriberOnNextListener<InviteChartsRecordResult>() {
            @Override
            public void onNext(InviteChartsRecordResult result) {
                List<InviteChartsRecord> array = result.getArray();
                List<InviteChartsRecord> beanlist = new ArrayList<>();
                TextView tvRankNum = (TextView) dialog.findViewById(R.id.tv_rank_num);
                CircleImageView ivRankUserIcon = (CircleImageView) dialog.findViewById(R.id.iv_rank_user_icon);
                TextView tvRankUserTotal = (TextView) dialog.findViewById(R.id.tv_rank_user_total);
                TextView tvRankUserName = (TextView) dialog.findViewById(R.id.tv_rank_user_name);

                InviteChartsRecord bean = null;
                // Splits the result: the first record goes to the header views and the rest go to
                // the list. With three records, record 0 fills the header and records 1 and 2 go
                // to the adapter.
                for (int i = 0; i < array.size(); i++) {
                    if (i == 0) {
                        bean = array.get(0);
                    } else beanlist.add(array.get(i));
                }

                // An empty result shows rank 0, the default avatar, a count of 0 and the user's
                // own nickname.
                if (bean == null) {
                    tvRankNum.setText("0");
                    ImageLoaderUtils.loadImageIntResource(InviteGiftActivity.this, R.mipmap.user_head, ivRankUserIcon);
                    tvRankUserTotal.setText("0");
                    tvRankUserName.setText(user.getUserNickname());  // 尚未邀请，显示自己
                } else {
                    // The rank number gets a trailing dot, so rank 5 shows as "5.".
                    tvRankNum.setText(bean.getCharts() + ".");
                    ImageLoaderUtils.loadImage(InviteGiftActivity.this, bean.getUserIcon(), ivRankUserIcon);
                    tvRankUserTotal.setText(bean.getCounts());
                    tvRankUserName.setText(bean.getUserNickname());
                }
                InviteRankAdapter adapter = new InviteRankAdapter(beanlist, InviteGiftActivity.this);
                rlRank.setAdapter(adapter);
            }

        };
        String activity = activityInviteid;  //当前活动的id
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        // With no campaign id or user id, no request is made and the dialog keeps an empty list.
        if (!TextUtils.isEmpty(activity) && !TextUtils.isEmpty(userId)) {
            HttpUtils.getInstance().getInviteRankResult(activity, userId, new ProgressSubscriber<>(responseListener, this));
        }
    }

    WbShareHandler wbShareHandler;


    String shareUrl;


    String shareTitle;


    String shareImage;


    String shareContent;


    Bitmap bitmap;

    TestViewPageAdapter testViewPageAdapter;

    @Override
    protected void initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras bundle must be present and must carry the campaign id; equals is called on
        // activityInviteid below.
        invteContent = bundle.getString(INVTECONTENT);
        startTime = bundle.getString(MeFragment.STAR_TTIME);
        endTime = bundle.getString(MeFragment.END_TIME);
        activityInviteid = bundle.getString(MeFragment.ACTIVITY_INVITEID);


        // 发福活动的详情显示在规则里 ACTIVITY_INVITE_ID
        String id = PrefUtils.getString(ACTIVITY_INVITE_ID, "00", this);  // "00":表示本地从未记录过activityInvitedId
        // The default "00" means no id has been stored yet. The rules pop up only when the
        // campaign id differs from the stored one, and the new id is saved, so each campaign shows
        // its rules automatically once.
        if (!activityInviteid.equals(id)) {
            PrefUtils.putString(ACTIVITY_INVITE_ID, activityInviteid, this);
            if (!TextUtils.isEmpty(invteContent))
                showActivityRule(invteContent);
        }

        getNetData();

        // The adapter keeps the start and end times from the extras for the prize-list tab.
        testViewPageAdapter = new TestViewPageAdapter(this, getSupportFragmentManager(), startTime, endTime);

        viewPager.setAdapter(testViewPageAdapter);
        //tablayout的居中
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // Links the tab strip to the pager so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    /***
     * 分享弹框
     */
    AlertDialog dialog;


    @Override
    protected void initOnclick() {
        rlLeftBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_to_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share dialog opens only after the share content request succeeds.
                getShareContent();

            }
        });
        tvTitleRights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the rules again on demand, whatever id is stored in preferences.
                showActivityRule(invteContent);
            }
        });
        tvInviteRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRankDialog();
            }
        });
        tvInviteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(MeFragment.ACTIVITY_INVITEID, activityInviteid);
                UiUtils.openActivity(InviteGiftActivity.this, InviteFriendRecordActivity.class, bundle);
            }
        });
    }

    /**
     * Set on each showRankDialog call and read by the ranking response, so it points at the newest
     * ranking dialog.
     */
    RecyclerView rlRank;

    /***
     * 弹出排行榜
     */
    private void showRankDialog() {
        // The dialog is anchored to the bottom of the screen.
        AlertDialog rankDialog = UiUtils.showBackTransparent(this, LayoutInflater.from(this).inflate(R.layout.dialog_rank_test, null, false));
        rankDialog.getWindow().setGravity(Gravity.BOTTOM);
        ImageView ivDialogClose = (ImageView) rankDialog.findViewById(R.id.iv_dialog_close);
        rlRank = (RecyclerView) rankDialog.findViewById(R.id.rl_dialog_rank);
        rlRank.setLayoutManager(new LinearLayoutManager(this));


        // The list must have its layout manager before the response sets the adapter.
        initQueryRanking(rankDialog);

        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rankDialog.dismiss();
            }
        });
    }

    /***
     * 展示活动的规则
     */
    private void showActivityRule(String value) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_invite_rule, null);
        // Each call builds a new dialog. The button dismisses only this instance, not the share
        // dialog held in the field of the same name.
        AlertDialog dialog = UiUtils.showBackTransparent(this, view);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tvInviteRule = (TextView) dialog.findViewById(R.id.tv_invite_rule);
        TextView tvRuleKnow = (TextView) dialog.findViewById(R.id.tv_invite_know);
        tvInviteRule.setText(value);
        tvRuleKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /***
     * 获取邀请活动的信息
     */
    private void getNetData() {
        // 从网络上获取 信息整个界面的会变化会变化
        String userId = user.getUserId();
        // With an empty user id, no request is sent and the labels keep their current values.
        if (!TextUtils.isEmpty(userId)) {
            HttpUtils.getInstance().toGetMyInviteActivityMessage(userId, new Observer<UserInviteInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showLog(e.getMessage());
                }

                @Override
                public void onNext(UserInviteInfo userInviteInfo) {
                    // Only code 0 updates the screen; any other code shows the server message as a
                    // toast.
                    if (userInviteInfo.getCode() == 0) {
                        //得到了邀请码
                        String inviteCode = userInviteInfo.getInviteCode();
                        // The local variable inviteCode shadows the field, so the field is named
                        // through InviteGiftActivity.this.
                        if (TextUtils.isEmpty(InviteGiftActivity.this.inviteCode))
                            InviteGiftActivity.this.inviteCode = inviteCode;
                        // The label shows the field inviteCode, loaded from the local user in
                        // initView, or the response's code when the local user has none.
                        tvInviteNum.setText(InviteGiftActivity.this.inviteCode); //当前邀请码
                        // Stored in the static field so the first tab's fragment can read the new
                        // value when it is created.
                        overIntegral = userInviteInfo.getOverIntegral(); //未领取积分

                        tvInviteIntegration.setText(overIntegral);
                        tvInviteIntegrationTotal.setText(userInviteInfo.getInviteTotal());


                        // Sets the same adapter again and relinks the tabs after overIntegral has
                        // changed.
                        viewPager.setAdapter(testViewPageAdapter);
                        //tablayout的居中
                        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
                        tabLayout.setupWithViewPager(viewPager);

                        // Saves the server's code to the local user record only when that record
                        // has none, so an existing stored code is never overwritten.
                        if (TextUtils.isEmpty(user.getInviteCode())) {
                            user.setInviteCode(inviteCode);
                            userSqliteDao.updateAppUser(user);
                        }

                    } else {
                        UiUtils.showToast(userInviteInfo.getMessage(), InviteGiftActivity.this);
                    }
                }
            });
        }

    }




    /**
     * Set each time getRewardPopu runs; getFruitReward writes the coupon text into it right after
     * opening the popup.
     */
    TextView tvShareCont;//分享的文字标题

    /**
     * 刮奖
     */
    private void getRewardPopu() {
        // Full width and 500 pixels tall, shown at the bottom of the screen.
        final PopupWindow window = new PopupWindow(this);
        //设置宽度
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        window.setHeight(500);

        View popView = LayoutInflater.from(this).inflate(R.layout.window_recive_reward, null);
        window.setContentView(popView);
        ImageView tvWindowClose = (ImageView) popView.findViewById(R.id.tv_window_close);
        View veiwTouch = popView.findViewById(R.id.layout_awards);
        tvShareCont = (TextView) popView.findViewById(R.id.shop_desc);
        ScratchView sv = (ScratchView) popView.findViewById(R.id.sv);
        tvWindowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // A touch on the award area sends the claim request; isScratchView limits this to one
        // claim until a WeChat share option is tapped again.
        veiwTouch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isScratchView) {
                    getReward();
                    isScratchView = false;
                }else UiUtils.showLog("无处理");
                // Returning false leaves the touch unconsumed, so the event's normal handling
                // continues.
                return false;
            }
        });
        sv.b(R.drawable.scratch_man);
        //设置背景图片
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //外部可点击
        window.setOutsideTouchable(true);
        // Focusable together with outside touchable lets a tap outside the popup close it.
        window.setFocusable(true);

        window.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Starts true and is set true by each WeChat share option; the first touch on the award area
     * clears it. The Weibo option does not change it.
     */
    boolean isScratchView = true; // 刮奖如果刮过了就不刮了


    /***
     * 领取福豆奖励结果  奖品列表
     */
    private void getReward() {
        SharingReceiveParam param = new SharingReceiveParam();
        // The request is sent only when getFruitReward has stored a reward type, a converted count
        // and a user id; otherwise a toast reports the missing value.
        if (rewardWayType == null || TextUtils.isEmpty(fruitCount) || TextUtils.isEmpty(userId)) {
            UiUtils.showToast("参数含有null", this);
        } else {
            // The request carries the raw count from the server, while the check above looks at
            // the converted value.
            param.setFruitCount(fruitCounts);
            param.setUserId(userId);
            param.setRewardWayType(rewardWayType);  // 分享
            param.setShareType(shareType);   // 微信或者新浪微博
            // An empty description is sent as an empty string.
            if (TextUtils.isEmpty(couponDescription))
                param.setCouponDescription("");  //"描述信息"
            else param.setCouponDescription(couponDescription);  //"描述信息"

            SubscriberOnNextListener<CountResultObject> responseListener = new SubscriberOnNextListener<CountResultObject>() {
                @Override
                public void onNext(CountResultObject result) {

                    if (result.getCode() == 0) {
                        UiUtils.showToast("领取成功", InviteGiftActivity.this);
                    } else UiUtils.showToast(result.getMessage(), InviteGiftActivity.this);
                }
            };
            HttpUtils.getInstance().getInvitationRewardResult(param, new ProgressSubscriber<>(responseListener, this));
        }
    }

    /***
     * 领取福豆奖励和  分享奖励
     */
    String fruitCount;
    /**
     * Raw bean count from the share reward response; fruitCount holds the value returned by
     * CommonUtils.toCalculateYuan for it.
     */
    String fruitCounts;
    String couponDescription;
    RewardWayType rewardWayType; // 分享奖励
    ShareType shareType;  // 微信 还是 新浪微博
    private String userId;

    /**
     * Called after a successful share. It requests the reward details, opens the scratch popup and
     * stores the values that getReward later sends.
     */
    private void getFruitReward() {

        // Stored in the field so getReward sends the same user id.
        userId = BaseApplication.userSqliteDao.getUser().getUserId();

        final Observer<ActivityShareInfo> subscriber = new Observer<ActivityShareInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ActivityShareInfo result) {
                // The popup must be opened before tvShareCont.setText below, since getRewardPopu
                // assigns tvShareCont.
                if (result.getCode() == 0) {
                    // 打开刮奖的popu
                    getRewardPopu();
                    couponDescription = result.getCouponDescription();   // 有同样的邀请的文字
                    fruitCounts = result.getFruitCount();   // 分享得到福豆数
                    fruitCount = CommonUtils.toCalculateYuan(fruitCounts);

                    rewardWayType = result.getRewardWayType();  // 分享
                    shareType = result.getShareType();  // 微信微博的

                    tvShareCont.setText(couponDescription);
                }
            }
        };

        // Requests the reward for the same "shareAppDownload" share type used when fetching the
        // share content.
        HttpUtils.getInstance().getShareRewardResults("shareAppDownload", userId, subscriber);
    }


    /**
     * 新浪 微博内容的图片
     */
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        // Wraps the Glide thumbnail as the image part of the Weibo message.
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 创建多媒体（网页）消息对象 新浪的
     *
     * @return
     */
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A new GUID is generated for every message built.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTitle.replace("@INVITECODE", inviteCode);   // 标题
        // The description ends with the download label and the share URL, and the URL is also the
        // click target below.
        mediaObject.description = shareContent + "下载地址" + shareUrl;
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareUrl;  // 点击跳转网页
        mediaObject.defaultText = "视食app-带来不一样当的购物体验";
        return mediaObject;
    }


    /***
     * 分享的内容 接口
     */
    private void getShareContent() {
        SubscriberOnNextListener responseListener = new SubscriberOnNextListener<ShareInfoResult>() {
            @Override
            public void onNext(final ShareInfoResult result) {
                UiUtils.showLog(result.toString());
                // A code other than 0 shows the server message; code 0 with any of the four fields
                // empty shows nothing.
                if (result.getCode() == 0) {
                    shareContent = result.getShareContent();
                    shareTitle = result.getShareTitle();
                    shareImage = result.getShareImage();
                    shareUrl = result.getShareUrl();

                    if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareImage)) {

                        // The image URL is loaded as a bitmap and shrunk by
                        // UiUtils.createBitmapThumbnail; the result is stored in bitmap when Glide
                        // delivers it.
                        Glide.with(InviteGiftActivity.this)
                                .load(shareImage)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        /**
                                         * 网络图片不能直接传入，必须转换成 bitmap
                                         */
                                        Bitmap b = UiUtils.createBitmapThumbnail(resource, false);
                                        bitmap = b;
                                    }
                                });

                        // The dialog is opened right after the Glide load is started, without
                        // waiting for the image.
                        showShareDailog();
                    }
                } else UiUtils.showToast(result.getMessage(), InviteGiftActivity.this);
            }

        };
        HttpUtils.getInstance().toInviteShareResult("shareAppDownload", new ProgressSubscriber(responseListener, this));

    }

    /***
     * 分享弹出框
     */
    private void showShareDailog() {
        // Each call creates a new dialog and stores it in the field that the share callbacks
        // dismiss.
        dialog = new AlertDialog.Builder(this, R.style.BottomDialog).create();
        // The dialog is shown before its content view is set; an AlertDialog builds its own
        // content when first shown, which would replace a view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        // 设置视图
        View dview = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        LinearLayout ll_pengyou = (LinearLayout) dview.findViewById(R.id.ll_pengyou);
        LinearLayout ll_pengyouquan = (LinearLayout) dview.findViewById(R.id.ll_pengyouquan);
        LinearLayout llSinaKongjian = (LinearLayout) dview.findViewById(R.id.ll_sina_kongjian);
        LinearLayout llQQKongjian = (LinearLayout) dview.findViewById(R.id.ll_shoye_qq);
        // The QQ option in the shared layout is hidden, leaving WeChat friend, WeChat moments and
        // Weibo.
        llQQKongjian.setVisibility(View.GONE);

        window.setContentView(dview);
        // 设置弹出窗体的位置
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding, together with MATCH_PARENT width, makes the sheet span the whole
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        ll_pengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isScratchView = true;
                // Resets the claim flag so the scratch popup that follows this share can send one
                // claim.
                share2weixin(0);
            }
        });

        ll_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isScratchView = true;
                share2weixin(1);
            }
        });

        llSinaKongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息

                TextObject textObject = new TextObject();
                // The text joins the title with the code filled in, the content, the download
                // label and the URL.
                textObject.text = shareTitle.replace("@INVITECODE", inviteCode) + shareContent + "下载地址" + shareUrl;

                ImageObject imageObjectt = getImageObj();  // 图片资源
                WebpageObject webpageObject = getWebpageObj();  // 点击分享页面 打开的 网页地址

                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObjectt;
                weiboMessage.mediaObject = webpageObject;
                // The outcome comes back through onNewIntent to onWbShareSuccess, onWbShareCancel
                // or onWbShareFail.
                wbShareHandler.shareMessage(weiboMessage, false);
            }
        });

    }

    /**
     * Required by View.OnClickListener; every click on this screen is handled by the listeners set
     * in initOnclick.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Supplies the two tabs; titles come from the activity's str_arr, and the times are copied
     * from the intent extras.
     */
    class TestViewPageAdapter extends FragmentPagerAdapter {
        final InviteGiftActivity activity;
        private String startTime;
        private String endTime;

        public TestViewPageAdapter(InviteGiftActivity activity, FragmentManager fm, String startTime, String endTime) {
            super(fm);
            this.activity = activity;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets AwardListFragment with the current overIntegral and the campaign
            // times; position 1 gets AcceptAwardFragment built with its position.
            return position == 0 ? AwardListFragment.newInstance(overIntegral, startTime, endTime) : AcceptAwardFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return activity.str_arr[position];
        }
    }

    private SsoHandler mSsoHandler;
    /**
     * 微博分享使用
     */
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "http://www.sina.com";
    /**
     * Comma-separated permission list passed to AuthInfo in setShareClient.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns its result through a new intent, and this call dispatches it to
        // the share callbacks on this activity.
        wbShareHandler.doResultIntent(intent, this);
    }

    /*****外部刮奖接收*****/
    public class GetReawrdReturnReceiver extends BroadcastReceiver {
        InviteGiftActivity activity;

        public GetReawrdReturnReceiver(InviteGiftActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the invite summary, so the bean counts and tabs refresh when the get-reward
            // broadcast arrives.
            activity.getNetData();
        }
    }

    /***
     * 删除广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers hold this activity, so they are removed here to stop them from calling
        // into a destroyed screen.
        localBroadcastManager.unregisterReceiver(wxReturnReceiver);
        localBroadcastManager.unregisterReceiver(getReawrdReturnReceiver);
    }

    private void initGetRewardBrocast() {
        // Registered in initView next to the WeChat receiver and removed in onDestroy.
        getReawrdReturnReceiver = new InviteGiftActivity.GetReawrdReturnReceiver(InviteGiftActivity.this);
        IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.getreward.broadcast");
        localBroadcastManager.registerReceiver(getReawrdReturnReceiver, intentFilter);
    }
}
