/*
 * Shows one game's detail page: description, rules, best scores, the current issue's leaderboard
 * and the user's own rank, plus a button that opens the game in a web view and a share dialog for
 * WeChat and Weibo. Loading is chained: initData reads the intent extras and calls
 * getGameDetailData. Its result fills gameDetailParam and then triggers getGameRankingResult,
 * which in turn triggers getMyrankingResult, which sets transcore. Sharing goes title-bar icon,
 * then getShareContent, then showShareDailog, then share2weixin or the Weibo branch. Those steps
 * fill the @GAMENAME, @SCORE and @DETIAL placeholders of server templates from gameDetailParam and
 * transcore. The activity registers a local broadcast receiver in initView and removes it in
 * onDestroy.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.JumpActivityType;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.input.IssueParam;
import com.selterel.seefood.modle.present.input.userDataParam;
import com.selterel.seefood.modle.present.output.PlayedGameData;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.net.api.GameCenter.GameCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.friend.JsWebviewActivity;
import com.selterel.seefood.ui.activity.me.adapter.InviteRankAdapter;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.RxTextUtils;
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
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 游戏中心
 */
public class GameCenterDetailActivity extends MyBaseAppCompatActivity implements WbShareCallback {
    /**
     * WeChat API handle, created and registered in initView; share2weixin checks that the app is
     * installed before sending through it.
     */
    private IWXAPI api;
    UserInfoBean user;
    String transcore = "";
    /**
     * Game passed in the intent; only its id is read here, to fetch details and as the analytics
     * event id.
     */
    private GameParam gameParam;
    /**
     * Server detail for the game, set by getGameDetailData; null until that call succeeds. The
     * share, start-game and ranking requests all read it.
     */
    GameParam gameDetailParam;
    RecyclerView rlRank;
    @BindView(R.id.tv_ruleContent)
    TextView tvRuleContent;
    private LinearLayout vline;
    private LinearLayout llRankBg;
    @BindView(R.id.tv_gameNames)
    TextView tvGameNames;
    @BindView(R.id.tv_gameIntroduce)
    TextView tvGameIntroduce;
    /**
     * isShowGift is the raw intent extra that setShowGift switches on; shareImage is not read in
     * this class.
     */
    private String isShowGift, shareImage;
    @BindView(R.id.iv_gameImg)
    ImageView ivGameImg;
    @BindView(R.id.tv_dayTopChengji)
    TextView tvDayTopChengji;
    @BindView(R.id.tv_issueChengji)
    TextView tvIssueChengji;
    @BindView(R.id.btn_startGame)
    Button btnStartGame;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    ImageView ivMyImg;
    /**
     * Share templates from getShareContent; share2weixin and the Weibo branch call replace on
     * them.
     */
    String shareContent, shareTitle, shareUrl;
    AlertDialog dialog;
    private ImageView ivMyRankImg;
    TextView tvMyRankNumber;
    TextView tvMyrankName;
    TextView tvMyJifen;
    /**
     * How the activity was reached; finishActivity uses it to decide whether to open MainActivity
     * before closing.
     */
    private JumpActivityType jumpActivityType;
    private LocalBroadcastManager localBroadcastManager;
    private WXReturnReceiver WXreceiver;
    /**
     * Thumbnail for share messages, filled when the Glide load started in getShareContent
     * completes.
     */
    Bitmap bitmap;

    @BindView(R.id.sl_scroll)
    ScrollView slScroll;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;


    @Override
    protected void initData(Intent intent) {
        user = BaseApplication.userSqliteDao.getUser();
        gameParam = (GameParam) intent.getSerializableExtra("gameParam");
        isShowGift = intent.getStringExtra("isShowGift");
        setShowGift(isShowGift);
        jumpActivityType = (JumpActivityType) intent.getSerializableExtra("JumpActivityType");

        getGameDetailData();
    }

    @Override
    protected void initOnclick() {

    }

    final void finishActivity() {
        // With no jump type the activity just closes. Coming from AdvertisementActivity it opens
        // MainActivity before closing. With any other jump type the activity also just
        // closes.
        if (jumpActivityType != null) {
            if (jumpActivityType.equals(JumpActivityType.AdvertisementActivity)) {
                UiUtils.openActivity(this, MainActivity.class, null);
            }
            GameCenterDetailActivity.this.finish();
        } else {
            GameCenterDetailActivity.this.finish();
        }
    }

    /**
     * Gives the WeChat request's transaction tag: the given type, or the current time in
     * milliseconds when type is null. share2weixin passes "game", so the tag there is "game".
     */
    private static String buildTranstion(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type;
    }


    @Override
    protected void initTitleView() {
        // The header takes focus so that focus starts on it when the screen opens.
        ll_head.setFocusable(true);
        ll_head.setFocusableInTouchMode(true);
        ll_head.requestFocus();
        rlLeftBack.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.share);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share icon does nothing until details load, because the share text needs
                // gameDetailParam's name and description.
                if (gameDetailParam != null) {
                    getShareContent("shareGame");
                }
            }
        });
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }


    @Override
    protected int returnRelayout() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getGameDetailData();
    }

    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "http://www.sina.com";

    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write";

    private SsoHandler mSsoHandler;
    private WbShareHandler shareHandler;
    WbShareHandler wbShareHandler;

    @Override
    protected void initView() {
        // Sets up the Weibo SDK and a share handler whose results come back through onNewIntent;
        // the WeChat API is registered under the same app id it was created with.
        WbSdk.install(this, new AuthInfo(this, APP_KEY, REDIRECT_URL, SCOPE));
        mSsoHandler = new SsoHandler(GameCenterDetailActivity.this);
        wbShareHandler = new WbShareHandler(this);
        wbShareHandler.registerApp();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        initRegisterReciver();

        // Rank widgets live inside the included ll_rankResult layout, so they are looked up from
        // that view instead of being bound as fields.
        View rankView = findViewById(R.id.ll_rankResult);
        rlRank = (RecyclerView) rankView.findViewById(R.id.rl_recycler);
        ivMyRankImg = (ImageView) rankView.findViewById(R.id.imageview);
        tvMyRankNumber = (TextView) rankView.findViewById(R.id.tv_rankNumber);
        tvMyrankName = (TextView) rankView.findViewById(R.id.tv_name);
        tvMyJifen = (TextView) rankView.findViewById(R.id.tv_jifen);
        ivMyImg = (ImageView) rankView.findViewById(R.id.iv_rankheadImg);
        llRankBg = (LinearLayout) rankView.findViewById(R.id.ll_rankbg);
        vline = (LinearLayout) rankView.findViewById(R.id.vline);
        rlRank.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams vparam = (LinearLayout.LayoutParams) vline.getLayoutParams();
        LinearLayout.LayoutParams llparam = (LinearLayout.LayoutParams) llRankBg.getLayoutParams();
        // Side margins of 11dp for the rank background and 4dp for the divider, converted to
        // pixels for the current screen density.
        int llLeft = DensityUtils.dp2px(11, this);
        int llRight = DensityUtils.dp2px(11, this);
        int leftV = DensityUtils.dp2px(4, this);

        int rightV = DensityUtils.dp2px(4, this);
        llparam.setMargins(llLeft, 0, llRight, 0);
        vparam.setMargins(leftV, 0, rightV, 0);
        llRankBg.setLayoutParams(llparam);
        vline.setLayoutParams(vparam);
        llRankBg.setBackground(getResources().getDrawable(R.drawable.ranking_bg));
    }

    /**
     * Opens GameDetailInfoActivity with the intent's gameParam.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameParam", gameParam);
        UiUtils.openActivity(this, GameDetailInfoActivity.class, bundle);
    }

    /**
     * Request code passed to openActivityForResult when the game web view is started.
     */
    int QUEST_CODE = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initRegisterReciver in initView so the receiver does not outlive the
        // activity.
        localBroadcastManager.unregisterReceiver(WXreceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns share results as a new intent; doResultIntent hands them to the
        // onWbShare callbacks below.
        wbShareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        // dialog is only created by showShareDailog, so it is checked before it is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
        UiUtils.showToast("微博分享成功", this);
    }

    @Override
    public void onWbShareCancel() {

    }

    @Override
    public void onWbShareFail() {

    }

    /**
     * Handles the local broadcast registered in initRegisterReciver by showing a success toast and
     * closing the share dialog.
     */
    class WXReturnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            UiUtils.showToast("分享成功", GameCenterDetailActivity.this);
            dialog.dismiss();
        }
    }

    private void initRegisterReciver() {
        WXreceiver = new WXReturnReceiver();
        // Only local broadcasts carrying this exact action string reach WXreceiver.
        IntentFilter registerFilter = new IntentFilter("com.selterel.seefood.ui.activity.me.GameCenterDetailActivity.game.broadcast");
        localBroadcastManager.registerReceiver(WXreceiver, registerFilter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event goes through finishActivity, so the jump-type rule is
        // applied; repeat events fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server about the user's reward: response content "failure" hides the gift icon, and
     * any other content shows it.
     */
    private void isShowGift() {
        SubscriberOnNextListener receiverRewardOnNextListener = new SubscriberOnNextListener<PlayedGameData>() {
            @Override
            public void onNext(PlayedGameData itemData) {
                UiUtils.showLog("领取奖品");
                if (itemData.getContent().equals("failure")) {
                    ivGift.setVisibility(View.GONE);
                } else {
                    ivGift.setVisibility(View.VISIBLE);
                }
            }
        };
        GameCenterHttpUtils.getInstance().toReciverReward(user.getUserId(), new ProgressSubscriber(receiverRewardOnNextListener, GameCenterDetailActivity.this));
    }

    private void setShowGift(String isShowGift) {

        // A null or empty extra defers to the server check; the literal "isShowGift" shows the
        // icon; any other value hides it.
        if (TextUtils.isEmpty(isShowGift)) {
            isShowGift();
        } else if (isShowGift.equals("isShowGift")) {
            ivGift.setVisibility(View.VISIBLE);
        } else {
            ivGift.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btn_startGame)
    public void onViewClicked() {
        // Logs an analytics event named after the game id before anything is checked, so a tap is
        // counted even when no request follows.
        MobclickAgent.onEvent(this, gameParam.getId());
        SubscriberOnNextListener gameDataResultOnNextListener = new SubscriberOnNextListener<userDataParam>() {
            @Override
            public void onNext(userDataParam itemData) {
                // The web view opens only when the game has both a name and a URL. A user record
                // without a phone puts the game detail in the bundle under "userDetailData";
                // otherwise it puts the user record under "userDataParam".
                if (!TextUtils.isEmpty(gameDetailParam.getName()) && !TextUtils.isEmpty(gameDetailParam.getUrl())) {
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(itemData.getPhone())) {
                        bundle.putSerializable("userDetailData", gameDetailParam);
                    } else {
                        bundle.putSerializable("userDataParam", itemData);
                    }
                    bundle.putString("gamename", gameDetailParam.getName());
                    bundle.putString("gameurl", gameDetailParam.getUrl());
                    bundle.putString("gameDetail", gameDetailParam.getDetial());
                    UiUtils.openActivityForResult(GameCenterDetailActivity.this, JsWebviewActivity.class, bundle, QUEST_CODE);
                }
            }
        };
        // Without loaded details or an issue id, the tap sends no request.
        if (gameDetailParam != null && !TextUtils.isEmpty(gameDetailParam.getIssue_id())) {
            GameCenterHttpUtils.getInstance().toGetGameDataResult(user.getUserId(), gameDetailParam.getIssue_id(), new ProgressSubscriber(gameDataResultOnNextListener, GameCenterDetailActivity.this));
        }

    }

    /**
     * 游戏详情
     */
    private void getGameDetailData() {
        // On success this fills the header and text fields, formats the day and issue best scores
        // through CommonUtils.doubleTrans, then starts the ranking request. The ranking request
        // needs gameDetailParam, which is set first for that reason.
        SubscriberOnNextListener gameDetailResultOnNextListener = new SubscriberOnNextListener<GameParam>() {
            @Override
            public void onNext(GameParam itemData) {
                if (itemData != null) {
                    gameDetailParam = itemData;
                    tvTitle.setText(itemData.getName());
                    ImageLoaderUtils.loadImageRadius(GameCenterDetailActivity.this, itemData.getIcon(), ivGameImg, 6);
                    tvGameNames.setText(itemData.getName());
                    tvGameIntroduce.setText(itemData.getDetial());
                    tvRuleContent.setText(itemData.getRule());
                    tvDayTopChengji.setText(CommonUtils.doubleTrans(itemData.getDay_max()));
                    tvIssueChengji.setText(CommonUtils.doubleTrans(itemData.getIssue_max()));
                    getGameRankingResult();
                }
            }
        };
        // A game without an id makes no request, so the page keeps its empty views.
        if (!TextUtils.isEmpty(gameParam.getId())) {
            GameCenterHttpUtils.getInstance().toGetGameListDetailResult(gameParam.getId(), user.getUserId(), new ProgressSubscriber(gameDetailResultOnNextListener, GameCenterDetailActivity.this));
        }
    }

    final void getGameRankingResult() {
        SubscriberOnNextListener rankingResultOnNextListener = new SubscriberOnNextListener<IssueParam>() {
            @Override
            public void onNext(IssueParam itemData) {
                // Builds a centred label "(start-end)" in content colour, followed by the issue
                // name in title colour; it is built only when both timestamps are present.
                if (itemData != null) {
                    String startTime = itemData.getBeginAt();
                    String endTime = itemData.getEndAt();
                    String SgetTime = null;
                    String EgetTime = null;
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        try {
                            SgetTime = CommonUtils.GetTime(startTime);
                            EgetTime = CommonUtils.GetTime(endTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RxTextUtils.getBuilder("").setAlign(Layout.Alignment.ALIGN_CENTER).append("(" + SgetTime).setForegroundColor(getResources().getColor(R.color.colorLiuYanContent)).
                                append("-").setForegroundColor(getResources().getColor(R.color.colorLiuYanContent)).append(EgetTime + ")").setForegroundColor(getResources().getColor(R.color.colorLiuYanContent)).
                                append(itemData.getName()).setForegroundColor(getResources().getColor(R.color.colorTitle)).into(tvTime);
                    }
                    List<userDataParam> userDataParams = itemData.getUserData();
                    // Both branches go on to fetch the user's own rank. The adapter is replaced
                    // only when the list has entries, so an empty list leaves the previous adapter
                    // in place.
                    if (CommonUtils.isListEmpty(userDataParams)) {

                        getMyrankingResult();
                    } else {
                        InviteRankAdapter inviteRankAdapter = new InviteRankAdapter(userDataParams, GameCenterDetailActivity.this, "gametype");
                        rlRank.setAdapter(inviteRankAdapter);
                        getMyrankingResult();
                    }
                }
            }
        };
        // Needs gameDetailParam to be set, so it is only reached from the detail response.
        if (!TextUtils.isEmpty(gameDetailParam.getIssue_id())) {
            GameCenterHttpUtils.getInstance().toGetGameListRankingResult(gameDetailParam.getIssue_id(), new ProgressSubscriber(rankingResultOnNextListener, GameCenterDetailActivity.this));
        }
    }

    final void getShareContent(String shareType) {
        SubscriberOnNextListener shareContentOnNextListener = new SubscriberOnNextListener<ShareInfoResult>() {
            @Override
            public void onNext(ShareInfoResult itemData) {
                UiUtils.showLog(itemData.toString());
                // A code of 0 means the server returned share data; any other code shows the
                // server's message instead.
                if (itemData.getCode() == 0) {
                    shareContent = itemData.getShareContent();
                    shareTitle = itemData.getShareTitle();
                    shareUrl = itemData.getShareUrl();
                    // The dialog opens only when title, content and URL are all non-empty;
                    // otherwise nothing visible happens.
                    if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareUrl)) {
                        // The icon loads asynchronously while the dialog opens right away. The
                        // thumbnail used is whatever bitmap holds when the user taps an option;
                        // the load is not waited for.
                        Glide.with(GameCenterDetailActivity.this).load(gameDetailParam.getIcon()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                GameCenterDetailActivity.this.bitmap = UiUtils.createBitmapThumbnail(bitmap, false);
                            }


                        });
                        showShareDailog();
                    }
                } else {
                    UiUtils.showToast(itemData.getMessage(), GameCenterDetailActivity.this);
                }
            }
        };
        // Sends the share type, "shareGame" from the title bar, to fetch the share templates.
        HttpUtils.getInstance().toInviteShareResult(shareType, new ProgressSubscriber(shareContentOnNextListener, GameCenterDetailActivity.this));
    }

    final void getMyrankingResult() {
        SubscriberOnNextListener myrankResultOnNextListener = new SubscriberOnNextListener<userDataParam>() {
            @Override
            public void onNext(userDataParam itemData) {
                // Shows the local user's avatar and nickname with the server's rank and score. An
                // empty rank shows a placeholder text, and a rank "3" shows as "3.". The formatted
                // score is kept in transcore for the share templates.
                if (itemData != null) {
                    ImageLoaderUtils.loadImage(GameCenterDetailActivity.this, user.getUserIcon(), ivMyImg);
                    if (TextUtils.isEmpty(itemData.getRank())) {
                        tvMyRankNumber.setText("暂无");
                    } else {
                        tvMyRankNumber.setText(itemData.getRank() + ".");
                    }
                    transcore = CommonUtils.doubleTrans(itemData.getScore());
                    tvMyJifen.setText(transcore);
                    tvMyrankName.setText(user.getUserNickname());
                }
            }
        };
        if (!TextUtils.isEmpty(gameDetailParam.getIssue_id())) {
            GameCenterHttpUtils.getInstance().toGetGamemyRankingResult(user.getUserId(), gameDetailParam.getIssue_id(), new ProgressSubscriber(myrankResultOnNextListener, GameCenterDetailActivity.this));
        }
    }

    /**
     * dstFlag picks the WeChat scene: WXSceneSession sends to a chat, WXSceneTimeline posts to
     * moments. The message links to shareUrl, with placeholders filled from gameDetailParam and
     * transcore.
     */
    final void share2weixin(int dstFlag) {
        //分享到微信
        if (api.isWXAppInstalled()) {
            WXWebpageObject content = new WXWebpageObject();
            content.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(content);
            msg.title = shareTitle.replace("@GAMENAME", gameDetailParam.getName()).replace("@SCORE", transcore);
            msg.description = shareContent.replace("@DETIAL", gameDetailParam.getDetial());
            msg.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTranstion("game");
            req.message = msg;
            req.scene = dstFlag;
            api.sendReq(req);

        } else {
            Toast.makeText(GameCenterDetailActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 创建ImageObject。
     *
     * @return 初始化后的ImageObject对象。
     */
    final ImageObject getImageObj() {
        // Wraps the current share bitmap for the Weibo message.
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * Builds the Weibo link card: a fresh GUID as identifier, the filled title, and a description
     * made of the filled content, a download label and the share URL. actionUrl points to
     * shareUrl.
     */
    final WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        String sharetitle = shareTitle.replace("@GAMENAME", gameDetailParam.getName()).replace("@SCORE", transcore);
        String sharecontent = shareContent.replace("@DETIAL", gameDetailParam.getDetial());
        mediaObject.title = sharetitle;
        mediaObject.description = sharecontent + "下载地址" + shareUrl;
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareUrl;
        mediaObject.defaultText = "视食app-带来不一样当的购物体验";
        return mediaObject;
    }


    /*
   * 分享dialog
   * */
    final void showShareDailog() {
        // The dialog is shown before its content is set; the layout and window attributes below
        // are applied to the window it has already created.
        dialog = new AlertDialog.Builder(GameCenterDetailActivity.this, R.style.AlertDialog_AppCompat_Light).create();
        dialog.show();
        Window window = dialog.getWindow();
        View payView = LayoutInflater.from(this).inflate(R.layout.share_utils, null);
        LinearLayout llMyFriend = (LinearLayout) payView.findViewById(R.id.ll_myFriend);
        LinearLayout llFriendGroup = (LinearLayout) payView.findViewById(R.id.ll_friendGroup);
        LinearLayout llFriendWeibo = (LinearLayout) payView.findViewById(R.id.ll_friendWeibo);
        LinearLayout llFriendQQ = (LinearLayout) payView.findViewById(R.id.ll_friendQQ);
        // The QQ option in the shared layout is hidden, leaving chat, moments and Weibo.
        llFriendQQ.setVisibility(View.GONE);
        window.setContentView(payView);
        window.setGravity(Gravity.BOTTOM);
        // Clearing decor padding and setting width to MATCH_PARENT lets the sheet span the
        // screen's full width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        llMyFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share2weixin(SendMessageToWX.Req.WXSceneSession);
            }
        });
        llFriendGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share2weixin(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        llFriendWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 初始化微博的分享消息
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                TextObject textObject = new TextObject();
                // Weibo text joins the filled title, the filled content, a download label and the
                // share URL. The message carries text, image and webpage objects together.
                textObject.text = shareTitle.replace("@GAMENAME", gameDetailParam.getName()).replace("@SCORE", transcore) + shareContent.replace("@DETIAL", gameDetailParam.getDetial()) + "下载地址" + shareUrl;
                ImageObject imageObject = getImageObj();
                final WebpageObject mediaObject = getWebpageObj();
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                weiboMessage.mediaObject = mediaObject;
                wbShareHandler.shareMessage(weiboMessage, false);
            }
        });
    }
}
