/*
 * Shows the signed-in user's game-center profile: the games from the launching intent, a count of
 * played games, the top rank, and a paged list of game rewards. initData reads the stored user and
 * the intent's GameParam, then starts the loaders; network callbacks fill fields such as
 * playedGameDataList and rankDataList, which the touch popups read later. Reward paging shares the
 * pages counter and the adapter's growing list between the "look more" button and the refresh
 * layout's load-more. The share button first captures the window into bitmap and filePath, then
 * opens a bottom dialog whose buttons send that image to WeChat or Weibo or pass the file on to
 * EditCircleActivity. Weibo share results come back through onNewIntent to the WbShareCallback
 * methods, which close that dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.GameHistoryAdapter;
import com.selterel.seefood.adapter.MyExpandViewAdapter;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.output.GameRankDataResult;
import com.selterel.seefood.modle.present.output.GameRewardListResult;
import com.selterel.seefood.modle.present.output.GameRewardParam;
import com.selterel.seefood.modle.present.output.PlayHistoryGameListResult;
import com.selterel.seefood.modle.present.output.PlayedGameData;
import com.selterel.seefood.modle.present.output.SystemSettingResult;
import com.selterel.seefood.net.api.GameCenter.GameCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.discover.EditCircleActivity;
import com.selterel.seefood.ui.activity.me.adapter.GameRewardAdapter;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.StatusBarUtil;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.CustomerScrollView;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GameDetailInfoActivity extends MyBaseAppCompatActivity implements WbShareCallback {
    /**
     * These three values are passed to AuthInfo in initView when the Weibo SDK is installed; SCOPE
     * is a comma-separated list of requested permissions.
     */
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "http://www.sina.com";
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right_share)
    LinearLayout ivRightShare;
    @BindView(R.id.rl_game_list)//游戏列表
            RecyclerView rlGameList;
    @BindView(R.id.ll_game_history)
    LinearLayout llGameHistory;
    @BindView(R.id.ll_top_rank)
    LinearLayout llTopRank;
    @BindView(R.id.scrollView)//在scrollview 滑动，屏蔽下面滑动
            CustomerScrollView scrollView;
    @BindView(R.id.tv_rank_numbers)
    TextView tvRankNumbers;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_game_history_numbers)
    TextView tvGameHistoryNumbers;
    @BindView(R.id.rl_game_reward_list)
    RecyclerView rlGameRewardList;
    @BindView(R.id.rl_null_bg)
    RelativeLayout rlNullBg;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_reciver_rule)
    TextView tvReciverRule;
    @BindView(R.id.tlRefreshLayout)
    TwinklingRefreshLayout tlRefreshLayout;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.iv_myself)
    ImageView ivMyself;
    /**
     * Popup created by the latest historyGameList call; lifting a finger on either panel dismisses
     * it.
     */
    PopupWindow mWindow;
    /**
     * Taken from the intent's GameParam.getDatas(); shown in the horizontal list and attached to
     * whichever item is clicked.
     */
    List<GameParam> gameParamList;
    /**
     * Reassigned on each reward response to hold only that page; the adapter's own list is what
     * accumulates across pages.
     */
    List<GameRewardParam> gameRewardParams;
    private GameParam gameParam;
    List<PlayedGameData> playedGameDataList;                                //我玩过的游戏列表

    private UserInfoBean user;
    String highestRank;//最高排行
    List<PlayedGameData> rankDataList;//排行数据集合
    /**
     * Shown in tvRankNumbers with a count suffix once the rank response arrives.
     */
    int highestCount;

    /**
     * Screenshot taken by screenshot(); the share buttons read it, so it stays null until the
     * share button has been pressed once.
     */
    Bitmap bitmap = null;
    private SsoHandler mSsoHandler;//微博授权



    /*
    *@describe获取我的游戏奖励
    */
    final void getMyGameRewardList() {
        // The callback has three outcomes: an empty first page shows the empty-state view, an
        // empty later page shows a toast and stops the spinners, and a non-empty page is appended
        // and advances pages.
        SubscriberOnNextListener<GameRewardListResult> gamePraiseParamSubscriberOnNextListener = new SubscriberOnNextListener<GameRewardListResult>() {
            @Override
            public void onNext(GameRewardListResult principalData) {
                //获得游戏奖励列表
                gameRewardParams = principalData.getArray();
                // The empty-state view is used only while no page has loaded yet; with pages at 2,
                // an empty response falls to the toast branch instead.
                if (pages == 0 && CommonUtils.isListEmpty(gameRewardParams)) {
                    ViewGroup.LayoutParams layoutParams = rlGameRewardList.getLayoutParams();
                    layoutParams.height = DensityUtils.dp2px(320, GameDetailInfoActivity.this);
                    rlGameRewardList.setLayoutParams(layoutParams);
                    rlNullBg.setVisibility(View.VISIBLE);
                    tvLookMore.setVisibility(View.GONE);
                    rlGameRewardList.setVisibility(View.GONE);
                    tlRefreshLayout.setVisibility(View.GONE); //如果数据为空
                } else {
                    // Reached when the first page has items or when any later page arrives; a size
                    // of zero here means paging has run out.
                    if (gameRewardParams.size() == 0) {
                        UiUtils.showToast("暂无更多数据了哦", GameDetailInfoActivity.this);
                        tlRefreshLayout.finishRefreshing();//停止加载
                        tlRefreshLayout.finishLoadmore();//停止刷新
                    } else {

                        // Only a page of three or more items sets the 320dp height and shows "look
                        // more"; a page of one or two is appended but leaves height and visibility
                        // as they were.
                        if (gameRewardParams.size() >= 3) {
                            ViewGroup.LayoutParams layoutParams = rlGameRewardList.getLayoutParams();
                            layoutParams.height = DensityUtils.dp2px(320, GameDetailInfoActivity.this);
                            rlGameRewardList.setLayoutParams(layoutParams);
                            tvLookMore.setVisibility(View.VISIBLE);
                            rlNullBg.setVisibility(View.GONE);
                            rlGameRewardList.setVisibility(View.VISIBLE);//如果有数据
                            tlRefreshLayout.setVisibility(View.VISIBLE);

                        }

                        // Appending to the adapter's list rather than replacing it keeps earlier
                        // pages on screen; the adapter is re-attached and notified after each
                        // append.
                        List<GameRewardParam> list = adapter.getGameParamList();
                        list.addAll(gameRewardParams);
                        adapter.setGameParamList(list);
                        rlGameRewardList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();//刷新数据
                        tlRefreshLayout.finishRefreshing();//停止加载
                        tlRefreshLayout.finishLoadmore();//停止刷新
                        // Advanced only after a non-empty page, so an empty response leaves the
                        // index unchanged and the next request asks for the same page again.
                        pages++;

                    }
                }
            }

        };
        // The zero-based page index is sent as a string together with the stored user's id;
        // ProgressSubscriber is given this activity as its context.
        GameCenterHttpUtils.getInstance().toGameRewardList(user.getUserId(), pages + "", new ProgressSubscriber(gamePraiseParamSubscriberOnNextListener, this));

    }

    GameRewardAdapter adapter;

    /**
     * 获取我的游戏列表
     */
    private void getGameRewardList() {
        // Fills the horizontal game list from the intent's data without any request; a null or
        // empty list leaves the RecyclerView without an adapter.
        if (!CommonUtils.isListEmpty(gameParamList)) {
            final MyExpandViewAdapter myAdapter = new MyExpandViewAdapter(gameParamList, this, "horizontal");
            rlGameList.setAdapter(myAdapter);
            myAdapter.setOnItemClickListner(new MyExpandViewAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(int pos) {
                    // The clicked item is given the whole list before it is sent under the
                    // "gameParam" key, the same key initData reads, so the detail screen receives
                    // its sibling games too.
                    GameParam param = gameParamList.get(pos);
                    param.setDatas(gameParamList);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("gameParam", param);
                    UiUtils.openActivity(GameDetailInfoActivity.this, GameCenterDetailActivity.class, bundle);
                }
            });
        }
    }


    /**
     * 获取游戏记录列表
     */
    private void getPlayGameHistory() {

        SubscriberOnNextListener<PlayHistoryGameListResult> playHistoryListResultSubscriberOnNextListener = new SubscriberOnNextListener<PlayHistoryGameListResult>() {
            @Override
            public void onNext(PlayHistoryGameListResult principalData) {
                // Only the count is displayed here; the list itself is kept for the history popup.
                playedGameDataList = principalData.getArray();
                tvGameHistoryNumbers.setText(playedGameDataList.size() + "");

            }

        };
        GameCenterHttpUtils.getInstance().toPlayGameHistory(user.getUserId(), new ProgressSubscriber(playHistoryListResultSubscriberOnNextListener, GameDetailInfoActivity.this));

    }

    /**
     * 我的游戏排行列表
     */
    private void getTopGameRankList() {

        SubscriberOnNextListener<GameRankDataResult> playHistoryListResultSubscriberOnNextListener = new SubscriberOnNextListener<GameRankDataResult>() {
            @Override
            public void onNext(GameRankDataResult result) {
                // Rank text and count are shown right away, while rankDataList is kept for the
                // rank popup.
                highestCount = result.getHighestCount();
                highestRank = result.getHighestRank();
                tvRank.setText(highestRank);
                tvRankNumbers.setText(highestCount + "次");
                rankDataList = result.getRankDataList();

            }

        };
        GameCenterHttpUtils.getInstance().toTopRankList(user.getUserId(), new ProgressSubscriber(playHistoryListResultSubscriberOnNextListener, GameDetailInfoActivity.this));

    }

    @Override
    protected int returnRelayout() {
        //透明状态栏
        StatusBarUtil.translucentStatusBar(this, false);
        return R.layout.activity_game_detail_info;
    }

    @Override
    protected void initTitleView() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh is turned off, so the refresh layout only pages through load-more at the
        // bottom.
        tlRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData(Intent intent) {
        // A stored user is required; its id is used by all three network requests started below.
        user = BaseApplication.userSqliteDao.getUser();
        tvMe.setText(user.getUserNickname());
        ImageLoaderUtils.loadImageRadius(this, user.getUserIcon(), ivMyself, 6);
        // The launching intent must carry a serializable GameParam under "gameParam"; its
        // getDatas() list drives the horizontal game list.
        gameParam = (GameParam) intent.getSerializableExtra("gameParam");
        gameParamList = gameParam.getDatas();
        // One local fill and three asynchronous requests; each response updates its own views
        // whenever it arrives.
        getGameRewardList();
        getPlayGameHistory();
        getTopGameRankList();
        getMyGameRewardList();
        // The reward callback appends into this adapter's list; both are created here, after the
        // first reward request has been sent.
        gameRewardParams = new ArrayList<>();
        adapter = new GameRewardAdapter(this, gameRewardParams);
    }

    private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the Weibo share handler read the returned intent and call onWbShareSuccess,
        // onWbShareCancel or onWbShareFail on this activity.
        wbShareHandler.doResultIntent(intent, this);
    }


    /*
       * 微信广播相关
       */
    private LocalBroadcastManager localBroadcastManager;
    private WXReturnReceiver WXreceiver;

    /**
     * 注册广播接收者
     */
    private void initRegisterReciver() {
        // The receiver is given this activity and listens for the screenshot action through the
        // local broadcast manager; onDestroy unregisters it.
        WXreceiver = new WXReturnReceiver(this);
        IntentFilter filter = new IntentFilter("com.selterel.seefood.ui.activity.me.GameCenterDetailActivity.screenshot.broadcast");
        localBroadcastManager.registerReceiver(WXreceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Both null checks cover a destroy that happens before initView has registered anything.
        if (localBroadcastManager != null && WXreceiver != null) {
            localBroadcastManager.unregisterReceiver(WXreceiver);
        }
        super.onDestroy();
    }


    /**
     * Sets up the WeChat API, the Weibo SDK and share handler, the local broadcast receiver, and
     * the list layout managers: vertical for rewards, horizontal for games.
     */
    @Override
    protected void initView() {

        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //新浪微博初始化
        WbSdk.install(this,new AuthInfo(this, APP_KEY, REDIRECT_URL, SCOPE));
        //获取SsoHandler的实例
        mSsoHandler = new SsoHandler(this);
        wbShareHandler = new WbShareHandler(this);
        wbShareHandler.registerApp();
        // Must be assigned before initRegisterReciver, which registers the receiver through it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        initRegisterReciver();
        rlGameRewardList.setLayoutManager(new LinearLayoutManager(this));
        rlGameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initOnclick() {
        ivRightShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screenshot is taken before the dialog opens, so bitmap and filePath are
                // ready by the time a share button is pressed.
                screenshot();
                showShareDialog();
            }
        });
        tvReciverRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               getReciverRule();
            }
        });

        // The key "historygame" selects the play-history popup; any other string, here
        // "topranking", selects the rank popup.
        setOnLongclick(llGameHistory,"historygame");
        setOnLongclick(llTopRank,"topranking");
        tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the next reward page using the current value of pages.
                getMyGameRewardList();
            }
        });
        //拦截滚动视图的全部触摸事件
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes every touch that reaches the scroll view's own listener,
                // so it does not scroll when dragged.
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOnLongclick(LinearLayout linearLayout,String po) {
        final String pos = po;
        // A touch-and-hold pattern: DOWN builds and shows the popup, UP dismisses it, and MOVE is
        // ignored. Returning true keeps the later UP event coming to this listener.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action=MotionEvent.ACTION_MOVE;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                        if(mWindow!=null){
                            mWindow.dismiss();
                        }
                        break;

                    case MotionEvent.ACTION_DOWN:
                        action=MotionEvent.ACTION_DOWN;
                        historyGameList(pos,action);
                        break;
                }
                return true;
            }
        });


        // This listener is set again on each call of setOnLongclick, which initOnclick makes
        // twice. Load-more fetches the next reward page. Refresh does not refetch; it only calls
        // finishRefreshing and finishLoadmore.
        tlRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMyGameRewardList();
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                tlRefreshLayout.finishRefreshing();//停止加载
                tlRefreshLayout.finishLoadmore();//停止刷新
            }
        });


    }


    /*
    * 微信
    * */
    final void share2weixin(int flag,Bitmap bitmap) {
        // Without the WeChat client installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            UiUtils.showToast("您还未安装微信客户端", this);
            return;
        }
            // The image goes in as a WeChat image object; flag becomes req.scene, the target
            // scene, and the dialog passes 0 or 1.
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // buildTranstion returns its argument when it is non-null, so the transaction is
            // always the fixed string "screenShotShare".
            req.transaction = buildTranstion("screenShotShare");
            req.message = msg;
            req.scene = flag;
            api.sendReq(req);
    }

    /**
     * 截图分享
     **/
    String filePath = null;

    /**
     * Renders the window's decor view through its drawing cache, writes it as a PNG named
     * screenshot.png at the root of external storage, replacing any earlier file, and keeps a
     * bitmap for sharing.
     */
    public void screenshot() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bm = dView.getDrawingCache();

        if (bm != null) {
            try {
                filePath = Environment.getExternalStorageDirectory().getPath()
                        + File.separator + "screenshot.png";

                File image = new File(filePath);
                FileOutputStream fout = new FileOutputStream(image);
                // PNG is lossless, so the quality argument of 100 has no effect on the written
                // file.
                bm.compress(Bitmap.CompressFormat.PNG, 100, fout);
                fout.flush();
                fout.close();
            } catch (Exception e) {
                bitmap = bm.copy(Bitmap.Config.ARGB_8888, false);
                return;
            }
            // Decodes the saved file rather than using bm directly. If writing failed, a copy of
            // bm was kept above instead.
            bitmap = BitmapFactory.decodeFile(filePath);

        }

    }

             /**
              * All three Weibo callbacks close the share dialog if it exists; only success also
              * shows a toast.
              */
             @Override
                  public void onWbShareSuccess() {
             UiUtils.showToast("分享成功", this);
              if (dialog != null) {
                  dialog.dismiss();
               }
        }

              @Override
              public void onWbShareCancel() {
              if (dialog != null) {
                  dialog.dismiss();
              }
    }

               @Override
                public void onWbShareFail() {
              if (dialog != null) {
                  dialog.dismiss();
              }
           }

    AlertDialog dialog;

    WbShareHandler wbShareHandler;

    /**
     * Builds a new share dialog on each call and stores it in dialog, which the Weibo callbacks
     * and the save button dismiss.
     */
    final void showShareDialog() {
        dialog = new AlertDialog.Builder(this, R.style.PauseDialog).create();
        // show() is called before setContentView so the custom view replaces the content the
        // AlertDialog sets up when it is shown.
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_pop, null);
        LinearLayout weixinfriends = (LinearLayout) view.findViewById(R.id.ll_share_weixin_frame);
        LinearLayout weixinchat = (LinearLayout) view.findViewById(R.id.ll_share_wexinchat);
        LinearLayout weibo = (LinearLayout) view.findViewById(R.id.ll_share_weibo);
        LinearLayout save = (LinearLayout) view.findViewById(R.id.ll_share_save);
        save.setVisibility(View.VISIBLE);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        // Zero padding together with the MATCH_PARENT width makes the sheet span the full screen
        // width at the bottom.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        weixinfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share2weixin(0,bitmap);
            }
        });
        weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share2weixin(1,bitmap);
            }
        });

        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends fixed prompt text together with the current screenshot; the outcome
                // returns later through onNewIntent.
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                String summary = "说点什么吧";
                TextObject textObject = new TextObject();
                textObject.text = summary;
                ImageObject imageObject = getImageObj(bitmap);
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                wbShareHandler.shareMessage(weiboMessage, false);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save passes the file path rather than the bitmap, marked with the "screenshot"
                // edit type, and closes the dialog before opening the editor.
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(filePath);
                Bundle bundle = new Bundle();
                bundle.putSerializable("photoinfo", info);
                bundle.putString("Edittype", "screenshot");
                if (dialog != null) {
                    dialog.dismiss();
                }
                UiUtils.openActivity(GameDetailInfoActivity.this, EditCircleActivity.class, bundle);
            }
        });
    }

    /**
     * Bitmap图片转ImageObject对象
     */
    final ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * Returns type unchanged, falling back to the current time in milliseconds only when type is
     * null.
     */
    private static String buildTranstion(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type;
    }

    /**
     * Fetches the system setting "rewardInstructions" and shows its indexValue in the rule dialog.
     */
    final void getReciverRule() {
        SubscriberOnNextListener<SystemSettingResult> gamePraiseParamSubscriberOnNextListener = new SubscriberOnNextListener<SystemSettingResult>() {
            @Override
            public void onNext(SystemSettingResult principalData) {
               String indexValue= principalData.getIndexValue();
               showActivityRule(indexValue);

            }

        };
        HttpUtils.getInstance().getSystemsetting("rewardInstructions",new ProgressSubscriber(gamePraiseParamSubscriberOnNextListener, this));


    }

    /**
     * Zero-based index of the next reward page; it grows by one after each non-empty page and
     * decides when the empty-state view is used.
     */
    int pages = 0;

    /**
     * Builds a new PopupWindow from data loaded earlier, replacing mWindow; while the matching
     * list is still null or empty it returns without showing anything, so touches before the
     * response does nothing.
     */
    final void historyGameList(final String pos, int action) {
        View mview = null;

        if (pos.equals("historygame")) {
            if(CommonUtils.isListEmpty(playedGameDataList)){
               return;
            }

            mview = getLayoutInflater().inflate(R.layout.pop_recycleview, null);
            RecyclerView rlHistoryGameList = (RecyclerView) mview.findViewById(R.id.rl_history_recy_list);
            rlHistoryGameList.setLayoutManager(new LinearLayoutManager(this));
            rlHistoryGameList.setAdapter(new GameHistoryAdapter(playedGameDataList, this, "historylist"));
        } else {
            if(CommonUtils.isListEmpty(rankDataList)){
               return;
            }
            mview = getLayoutInflater().inflate(R.layout.pop_top_rank, null);
            RecyclerView rlHistoryGameList = (RecyclerView) mview.findViewById(R.id.rl_top_rank);
            rlHistoryGameList.setLayoutManager(new LinearLayoutManager(this));
            rlHistoryGameList.setAdapter(new GameHistoryAdapter(rankDataList, this, "toplist"));


        }
        mWindow = new PopupWindow(mview, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        mWindow.setBackgroundDrawable(dw);
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.SharePopWindowStyle);  // 添加动画
        mWindow.setOutsideTouchable(true);// 点击外部可以消失

        //计算偏移
        int w = DensityUtils.dp2px(14, this);
        int mw = DensityUtils.dp2px(94, this);
        int h = DensityUtils.dp2px(10, this);
        int mh = DensityUtils.dp2px(10, this);
        if (pos.equals("historygame")) {
            mWindow.showAsDropDown(llGameHistory, -w, -h);
        } else {
            mWindow.showAsDropDown(llTopRank, -mw, -mh);

        }
    }

    /**
     * Shows the rule text in the shared hint dialog under a fixed title; the download and install
     * buttons are hidden, and setCancelable(true) lets the back key close it.
     */
    final void showActivityRule(String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_hint_msg, null);
        final AlertDialog dialog1 = UiUtils.showBackTransparent(this, view);
        dialog1.setCancelable(true);
        dialog1.getWindow().setGravity(Gravity.CENTER);
        TextView tvContent = (TextView) dialog1.findViewById(R.id.tv_common_hint_msg);
        TextView tvTitle = (TextView) dialog1.findViewById(R.id.tv_common_hint_title);
        TextView downloading = (TextView) dialog1.findViewById(R.id.tv_common_downloading);
        TextView install = (TextView) dialog1.findViewById(R.id.tv_common_install);
        tvTitle.setText("奖励领取说明");
        install.setVisibility(View.GONE);
        downloading.setVisibility(View.GONE);
        tvContent.setText(message);

        downloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

    }

}
