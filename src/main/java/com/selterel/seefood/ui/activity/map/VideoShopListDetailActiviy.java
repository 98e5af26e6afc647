/*
 * Drives the store screen. It holds two players: the top one for the goods video and the bottom
 * one for the store video. Each is started through startOnNetwork, then toStartVideo or
 * toStartVideoBottom, then startPlay, and each is stopped by its PlayListener or by stopVideo or
 * stopVideoBottom. initView creates the shared tools (local broadcasts, cart store, players,
 * call-state listener, receivers), and initData fills the screen from the intent extras, loads the
 * cart and asks for the featured ads. Cart, share and reward state live in fields that the server
 * callbacks and click listeners fill and read. onDestroy undoes what initView registered: the
 * receivers, the call-state listener, both players, the open dialogs and the gyroscope listener.
 */
package com.selterel.seefood.ui.activity.map;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.obtenia.player.YdlPlayer;
import com.obtenia.player.YdlPlayerConfig;
import com.obtenia.player.view.YdlPlayerView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.ShoppCartDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.AdvertiseType;
import com.selterel.seefood.modle.enumeration.type.AdvitiseLoactionType;
import com.selterel.seefood.modle.enumeration.type.JumpActivityType;
import com.selterel.seefood.modle.enumeration.type.RewardWayType;
import com.selterel.seefood.modle.enumeration.type.ShareType;
import com.selterel.seefood.modle.present.input.SharingReceiveParam;
import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.CouponInfoResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.GoodsShareClassification;
import com.selterel.seefood.modle.present.output.GoodsShareClassificationList;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.LazyFragment;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.beforelogin.VideoPlayerActivity;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.CommonShareUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.GlideImageLoader;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;
import com.selterel.seefood.widget.GravityRelativelayout;
import com.selterel.seefood.widget.OnGestureListenerRelative;
import com.selterel.seefood.widget.RxTextViewVerticalMore;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.rtmp.ITXLivePlayListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;


/**
 * The store screen. A flip card shows the store (front side, its live video in the bottom
 * player) or one of its goods (back side, the goods video in the top player, with buy and
 * add-to-cart); below it the store's goods by category (MainPushFragment pages, the banner page
 * for category "1") and the notice marquee. The pages talk to it through local broadcasts:
 * VideoFilter (show a goods), StoreInfoFilter (show a store), AddShoppingCartFilter (add to the
 * cart) and VideoShopListDetailActiviyFINISH (an order was placed).
 * <p>
 * Extras: "StoreInfoResult", "GoodsResult", StoreOrShop (the side to start on), "JumpActivityType"
 * (AdvertisementActivity: leaving opens MainActivity). Without a store the nearest one is loaded.
 * The featured ads drop in over the screen once a day, and on a pull-to-refresh; they follow the
 * phone's tilt until a sideways swipe takes them away. An ad of a goods or a store shows it here:
 * the goods or store is looked up, and the answer is broadcast under VideoFilter or StoreInfoFilter.
 */
public class VideoShopListDetailActiviy extends MyBaseAppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Extra key for an EasyFlipView.FlipState; BACK_SIDE with a goods present makes initData flip
     * to the goods side.
     */
    public static final String StoreOrShop = "StoreOrShop";
    /**
     * Full action strings registered by initReceivers; local broadcasts with these actions reach
     * videoReceiver.
     */
    public static final String VideoFilter = "com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.VideoFilter";
    public static final String VideoBean = "VideoBean";
    public static final String AddShoppingCartFilter = "com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.AddShoppingCartFilter";
    public static final String AddShoppingCartBean = "AddShoppingCartBean";
    public static final String StoreInfoFilter = "com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.StoreInfoFilter";
    public static final String StoreInfoBean = "StoreInfoBean";
    public static final String VideoShopListDetailActiviyFINISH = "com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.FINISH";
    /**
     * Sent by WXEntryActivity when a WeChat share made here has returned.
     */
    static final String WX_SHARE_RETURN = "com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.video.broadcast";
    /**
     * Share type sent with the invite-share, WeChat share and share-reward requests, so all of
     * them refer to the same kind of share.
     */
    static final String SHARE_TYPE = "shareAppDownload";

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.ydl_player_view)
    YdlPlayerView mYdlPlayerView;
    @BindView(R.id.tv_orange)
    TextView tvOrange;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_flash_goods)
    ImageView ivFlashGoods;
    @BindView(R.id.tv_cach)
    TextView tvCach;
    @BindView(R.id.tv_uinit)
    TextView tvUinit;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_add_shop_cart)
    TextView tvAddShopCart;
    @BindView(R.id.tv_player)
    TextView tvPlayer;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctb)
    CollapsingToolbarLayout ctb;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fab_shopping_cart)
    ImageView fabShoppingCart;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.ll_fab_top)
    LinearLayout ll_fab_top;
    @BindView(R.id.fab_top)
    ImageView fab_top;
    @BindView(R.id.fab_search)
    ImageView fabSearch;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.iv_glide_init)
    ImageView ivGlideInit;
    @BindView(R.id.video_play_progress)
    LinearLayout videoPlayProgress;
    @BindView(R.id.rl_video_root)
    RelativeLayout rlVideoRoot;
    @BindView(R.id.easyFlipView)
    EasyFlipView easyFlipView;
    @BindView(R.id.rx_textview_vertical)
    RxTextViewVerticalMore rxTextviewVertical;
    @BindView(R.id.rl_top_video)
    RelativeLayout rlTopVideo;
    @BindView(R.id.ll_video_flip)
    LinearLayout llVideoFlip;
    @BindView(R.id.video_body)
    RelativeLayout videoBody;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.bottom_splidng)
    ImageView bottomSplidng;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_glide_init_bottom)
    ImageView ivGlideInitBottom;
    @BindView(R.id.video_loading_image_view_bottom)
    ImageView videoLoadingImageViewBottom;
    @BindView(R.id.btn_play_bottom)
    Button mBtnPlayBottom;
    @BindView(R.id.ydlPlayerView_bottom)
    YdlPlayerView mYdlPlayerViewBottom;
    @BindView(R.id.text_start_bottom)
    TextView mTextStartBottom;
    @BindView(R.id.seekbar_bottom)
    SeekBar mSeekBarBottom;
    @BindView(R.id.text_duration_bottom)
    TextView mTextDurationBottom;
    @BindView(R.id.video_play_progress_bottom)
    LinearLayout videoPlayProgressBottom;
    @BindView(R.id.btn_stop_bottom)
    Button mBtnStopBottom;
    @BindView(R.id.video_btn_log_bottom)
    Button videoBtnLogBottom;
    @BindView(R.id.video_btn_hw_decode_bottom)
    Button videoBtnHWDecodeBottom;
    @BindView(R.id.video_btn_orientation_bottom)
    ImageView videoBtnOrientationBottom;
    @BindView(R.id.video_btn_rendermode_bottom)
    Button videoBtnRenderModeBottom;
    @BindView(R.id.ll_video_bar_bottom)
    LinearLayout llVideoBarBottom;
    @BindView(R.id.rl_video_root_bottom)
    RelativeLayout rlVideoRootBottom;
    @BindView(R.id.ll_top_video)
    LinearLayout llTopVideo;
    @BindView(R.id.video_body_bottom)
    RelativeLayout videoBodyBottom;
    @BindView(R.id.video_loading_image_view)
    ImageView mLoadingView;
    @BindView(R.id.btn_play)
    Button mBtnPlay;
    @BindView(R.id.text_start)
    TextView mTextStart;
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.text_duration)
    TextView mTextDuration;
    @BindView(R.id.btn_stop)
    Button mBtnStop;
    @BindView(R.id.video_btn_log)
    Button videoBtnLog;
    @BindView(R.id.video_btn_hw_decode)
    Button videoBtnHWDecode;
    @BindView(R.id.video_btn_orientation)
    ImageView videoBtnOrientation;
    @BindView(R.id.video_btn_rendermode)
    Button videoBtnRenderMode;
    @BindView(R.id.ll_video_bar)
    LinearLayout llVideoBar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.toolbar_focus_back)
    ImageView toolbar_focus_back;
    /**
     * Public for the goods pages, which switch pulling on and off as their lists reach the top.
     */
    @BindView(R.id.rl_refresh)
    public BGARefreshLayout rl_refresh;

    /**
     * Set by the goods pages while their list is scrolled to the top.
     */
    public boolean isTop = true;
    /**
     * Whether the app bar is fully expanded.
     */
    public boolean isExpanded = true;

    /**
     * Read from the user store in initData and may be null; the share and reward steps check it
     * before they use the user id.
     */
    UserInfoBean user;
    /**
     * Comes from the intent or from the first store of the list request. showStore reads it
     * without a null check, so it must be set before showStore runs.
     */
    StoreInfoResult storeInfoResult;
    GoodsResult goodsResult;
    /**
     * Copied from storeInfoResult by showStore; stays null while no store has been loaded.
     */
    String storeCode;
    JumpActivityType jumpActivityType;
    LocalBroadcastManager localBroadcastManager;
    ShoppCartDao shoppCartDao;
    /**
     * Rows read from ShoppCartDao; loadShoppingCart replaces the list each time it runs.
     */
    List<GoodsResult> allGoods = new ArrayList<>();
    /**
     * Summed by toCalculateShoppingCarNum for the badge; a null list counts as zero pieces.
     */
    List<GoodsResult> goodsResultListList = new ArrayList<>();
    Bundle addCardBundle;
    Intent addCardIntent;
    List<GoodsShareClassification> goodsShareClassification_list;
    VideoShopListDetailActiviy$TestViewPageAdapter testViewPageAdapter;
    LazyFragment mainPushBannerFragment;
    /**
     * The featured ads. startDialogAnimation returns at once while this is null or empty.
     */
    List<AdvertiseInfoResult> banner_list;

    // the featured ads' dialog, which follows the gyroscope
    AlertDialog alertDialogAnimate;
    OnGestureListenerRelative rlAnimateRoot;
    GravityRelativelayout rlAnimate;
    View llTip;
    /**
     * The drop-in animation built by startDialogAnimation, running 1000 ms from one screen height
     * above to the rest position.
     */
    ObjectAnimator objectAnimator;
    /**
     * Set to true when animationRemove starts the sideways slide.
     */
    boolean isRemoveAnimate;
    /**
     * Screen width in pixels, set in initView; animationRemove slides the ads exactly this far to
     * the right, so they end fully off screen.
     */
    int screenWidth;
    /** Half the width that the screen has beside the ads: how far they may move sideways. */
    int banner_width;
    SensorManager sensorManager;
    VideoShopListDetailActiviy$MySensorEventListener mySensorEventListener;
    /** Timestamp of the last gyroscope event; 0 before the first. */
    long endTimestamp;
    /** The tilt so far, in radians, each kept within maxAngle. */
    double angleX;
    double angleY;
    /**
     * π/4, about 0.785 rad (45°), the bound kept on angleX and angleY.
     */
    double maxAngle = Math.PI / 4;

    YdlPlayer mYdlPlayer;
    YdlPlayer mYdlPlayerBottom;
    /**
     * A single config shared by both players; startPlay applies it before every start.
     */
    YdlPlayerConfig mPlayConfig = new YdlPlayerConfig();
    /**
     * True once the top player has started without error; cleared only by stopVideo. Together with
     * mVideoPause it decides whether a press pauses, resumes or starts.
     */
    boolean mVideoPlay;
    boolean mVideoPause;
    boolean mVideoPlayBottom;
    boolean mVideoPauseBottom;
    /**
     * While true, progress events for the top bar are ignored, so the bar does not jump under the
     * user's finger.
     */
    boolean mStartSeek;
    boolean mStartSeekBottom;
    /**
     * Time of the last progress update that was applied. It is shared by both players, so one 500
     * ms gate covers updates from either of them.
     */
    long mTrackingTouchTS;
    boolean isVideoVisiable;
    boolean isBottomVideoVisiable;
    boolean b_shadow;
    /**
     * Kept in a field so onDestroy can remove the same instance with LISTEN_NONE.
     */
    PhoneStateListener phoneStateListener;

    /**
     * The reward card; onDestroy dismisses it if it was ever created.
     */
    PopupWindow popupWindow;
    AlertDialog dialog;
    /**
     * Taken from CommonShareUtils after initShareInfo fills it; onNewIntent passes returning
     * intents to it.
     */
    WbShareHandler wbShareHandler;
    /**
     * The share text, title, image and link. share2weixin skips the share only when the link,
     * title and text are all empty.
     */
    String shareContent;
    String shareTitle;
    String shareImage;
    String shareUrl;
    /**
     * Thumbnail used by WeChat sharing, getImageObj and getWebpageObj.
     */
    Bitmap bitmap;
    boolean isScratchView;
    TextView tvShareCont;
    String couponDescription;
    String fruitCounts;
    String fruitCount;
    RewardWayType rewardWayType;
    ShareType shareType;

    /**
     * One receiver handles the four screen actions and another handles the WeChat return; both are
     * local registrations removed in onDestroy.
     */
    BroadcastReceiver videoReceiver;
    BroadcastReceiver wxReturnReceiver;

    @Override
    protected int returnRelayout() {
        // The layout that all of the @BindView ids above are looked up in.
        return R.layout.activity_video_shop_list_detail;
    }

    @Override
    protected void initTitleView() {
        // The right-hand title items are hidden. tvPlayer is hidden too, although initTopStoreInfo
        // still writes the store name into it.
        tvTitleRight.setVisibility(View.GONE);
        hintDoat.setVisibility(View.GONE);
        tvImgRight.setVisibility(View.GONE);
        tvPlayer.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // Created first because initReceivers, which runs last here, registers its receivers on
        // this manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        shoppCartDao = ShoppCartDao.getInstance(this);
        // Both players are created once and reused; startPlay attaches a view, listener and config
        // on each start instead of creating a new player.
        mYdlPlayer = new YdlPlayer(this);
        mYdlPlayerBottom = new YdlPlayer(this);
        CommonShareUtils.initShareInfo(this);
        wbShareHandler = CommonShareUtils.wbShareHandler;
        phoneStateListener = new PhoneCallMuteListener(this);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Listens only for call-state changes; the listener stays registered until onDestroy.
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        layoutAppbar.addOnOffsetChangedListener(new VideoShopListDetailActiviy$3(this));
        // Makes a pull on rl_refresh call onBGARefreshLayoutBeginRefreshing.
        rl_refresh.setDelegate(this);
        initReceivers();
    }

    @Override
    protected void initData(Intent intent) {
        user = BaseApplication.userSqliteDao.getUser();
        // Each extra may be missing, which leaves its field null; the steps below check for that.
        jumpActivityType = (JumpActivityType) intent.getSerializableExtra("JumpActivityType");
        storeInfoResult = (StoreInfoResult) intent.getSerializableExtra("StoreInfoResult");
        goodsResult = (GoodsResult) intent.getSerializableExtra("GoodsResult");
        EasyFlipView.FlipState side = (EasyFlipView.FlipState) intent.getSerializableExtra(StoreOrShop);
        // The goods side is filled straight from the extra, whether or not a store is given.
        if (goodsResult != null) {
            initTopGoodsInfo(goodsResult);
        }
        if (storeInfoResult != null) {
            showStore();
        } else {
            // The saved position, with "0" as the default for each coordinate when nothing has
            // been stored.
            String latitude = PrefUtils.getString("latitude", "0", this);
            String longitude = PrefUtils.getString("longitude", "0", this);
            HttpUtils.getInstance().toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber<StoreInfoList>(new SubscriberOnNextListener<StoreInfoList>() {
                @Override
                public void onNext(StoreInfoList storeInfoList) {
                    // A store is taken only when the code is 0 and the list has entries. Otherwise
                    // the server message is shown, no store is set and showStore does not run, so
                    // storeCode stays null.
                    if (storeInfoList.getCode() == 0 && !CommonUtils.isListEmpty(storeInfoList.getList())) {
                        storeInfoResult = storeInfoList.getList().get(0);
                        showStore();
                    } else {
                        UiUtils.showToast(storeInfoList.getMessage(), VideoShopListDetailActiviy.this);
                    }
                }
            }, this));
        }
        // Flips only when all three hold. For example, StoreOrShop = BACK_SIDE with no GoodsResult
        // keeps the store side, since the goods side would be empty; a view already on the back is
        // not flipped again.
        if (EasyFlipView.FlipState.BACK_SIDE.equals(side) && goodsResult != null
                && easyFlipView.getCurrentFlipState().equals(EasyFlipView.FlipState.FRONT_SIDE)) {
            easyFlipView.flipTheView();
        }
        // The cart and the ads are requested at once, without waiting for the store request above.
        loadShoppingCart();
        loadBanner();
    }

    /**
     * The store's name, its categories and goods pages, and the notices.
     */
    final void showStore() {
        // storeCode is set before the category request goes out.
        storeCode = storeInfoResult.getStoreCode();
        initTopStoreInfo(storeInfoResult);
        GoodsCenterHttpUtils.getInstance().toGetGoodsShareClassificationList(new ProgressSubscriber<GoodsShareClassificationList>(
                new VideoShopListDetailActiviy$7(this, new VideoShopListDetailActiviy$6(this)), this));
    }

    /**
     * One marquee line per notice; a tap follows the notice like an ad.
     */
    final void setUPMarqueeView(List<View> views, int size, List<AdvertiseInfoResult> array) {
        // Reads the first size entries of array, so size must not exceed array.size(); a larger
        // size throws IndexOutOfBoundsException. The TextViews are appended to the caller's list.
        for (int i = 0; i < size; i++) {
            // Final per pass, so each click listener captures the notice of its own row.
            final AdvertiseInfoResult notice = array.get(i);
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_store_notice, null);
            textView.setText(notice.getContentDesc());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonCodeUtils.AdvertiseGotoActivity(notice, VideoShopListDetailActiviy.this, "store");
                }
            });
            views.add(textView);
        }
    }

    /**
     * The stored cart, refreshed with the goods' current state.
     */
    final void loadShoppingCart() {
        // Replaces the list with the stored rows; an empty cart updates the badge at once and
        // sends no request.
        allGoods = shoppCartDao.getAllGoods();
        if (allGoods.isEmpty()) {
            toCalculateShoppingCarNum();
            return;
        }
        // Builds one comma-separated string in cart order, with an empty slot for a missing id:
        // ids A, null, C give "A,,C", so the number of entries still equals the cart size.
        StringBuilder barcodeIds = new StringBuilder();
        for (int i = 0; i < allGoods.size(); i++) {
            String barcodeId = allGoods.get(i).getBarcodeId();
            if (i > 0) {
                barcodeIds.append(",");
            }
            barcodeIds.append(TextUtils.isEmpty(barcodeId) ? "" : barcodeId);
        }
        MarketingCenterHttpUtils.getInstance().getCartGoodsStatusByBarCode(barcodeIds.toString(),
                new ProgressSubscriber<GoodsResultList>(new VideoShopListDetailActiviy$8(this), this));
    }

    /**
     * The featured ads, shown at most once a day.
     */
    final void loadBanner() {
        MarketingCenterHttpUtils.getInstance().getAdvertiseInfosResult(AdvitiseLoactionType.featured,
                new ProgressSubscriber<AdvertiseInfosResult>(new VideoShopListDetailActiviy$9(this), this));
    }

    /**
     * The featured ads drop in over the screen; once they stand, the gyroscope moves them
     * until a sideways swipe takes them away. A tap on an ad of a goods or a store looks it up to
     * show it on this screen; another ad is followed as elsewhere.
     */
    final void startDialogAnimation() {
        // Returns before the time is stored, so a call without ads leaves "AnimationTime"
        // unchanged.
        if (CommonUtils.isListEmpty(banner_list)) {
            return;
        }
        // Stores the moment the ads are shown under "AnimationTime".
        PrefUtils.putLong("AnimationTime", System.currentTimeMillis(), this);
        rlAnimateRoot = (OnGestureListenerRelative) LayoutInflater.from(this).inflate(R.layout.dialog_store_animate, null);
        alertDialogAnimate = UiUtils.showBackTransparentFullScreenDialog(this, rlAnimateRoot);
        rlAnimateRoot.setOnGestureUpListener(new VideoShopListDetailActiviy$38(this));
        rlAnimate = (GravityRelativelayout) rlAnimateRoot.findViewById(R.id.rl_animate);
        llTip = rlAnimateRoot.findViewById(R.id.ll_tip);
        Banner banner = (Banner) rlAnimateRoot.findViewById(R.id.banner_animate);
        // Captured as final, so a click indexes the list that built the banner even if banner_list
        // is replaced later.
        final List<AdvertiseInfoResult> ads = banner_list;
        List<String> images = new ArrayList<>();
        // One image per ad in the same order, so the banner position given to OnBannerClick
        // indexes ads directly.
        for (AdvertiseInfoResult ad : ads) {
            images.add(ad.getAdvertiseImage());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The dialog closes and the gyroscope listener is removed before the ad is
                // followed.
                alertDialogAnimate.dismiss();
                endAnimation();
                AdvertiseInfoResult ad = ads.get(position);
                // equals is called on the constant, so an ad with a null type falls through to the
                // last branch.
                if (AdvertiseType.goodsInfo.equals(ad.getAdvertiseType())) {
                    GoodsCenterHttpUtils.getInstance().getGoodsResult(ad.getAdvertiseRelation(), new ProgressSubscriber<GoodsResult>(
                            new VideoShopListDetailActiviy$41(VideoShopListDetailActiviy.this), VideoShopListDetailActiviy.this));
                } else if (AdvertiseType.storeLive.equals(ad.getAdvertiseType())) {
                    HttpUtils.getInstance().toGetStoreInfoResult(ad.getAdvertiseRelation(), new ProgressSubscriber<StoreInfoResult>(
                            new VideoShopListDetailActiviy$42(VideoShopListDetailActiviy.this), VideoShopListDetailActiviy.this));
                } else {
                    CommonCodeUtils.AdvertiseGotoActivity(ad, VideoShopListDetailActiviy.this, "store");
                }
            }
        });
        banner.start();
        // Starts one full screen height above the rest position. On a 1920-pixel-high screen the
        // ads move from −1920 to 0 over 1000 ms.
        objectAnimator = ObjectAnimator.ofFloat(rlAnimate, "translationY", -getResources().getDisplayMetrics().heightPixels, 0f);
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new VideoShopListDetailActiviy$39(this));
        banner.getViewTreeObserver().addOnPreDrawListener(new VideoShopListDetailActiviy$40(this, banner));
    }

    /**
     * The ads slide off sideways; then the dialog closes.
     */
    final void animationRemove() {
        // Set before the slide starts. On a 1080-pixel-wide screen the ads move from 0 to 1080 px
        // right within 500 ms.
        isRemoveAnimate = true;
        ObjectAnimator remove = ObjectAnimator.ofFloat(rlAnimate, "translationX", 0f, screenWidth);
        remove.setDuration(500);
        remove.addListener(new VideoShopListDetailActiviy$54(this));
        remove.start();
    }

    /**
     * The gyroscope is no longer listened to.
     */
    final void endAnimation() {
        // The listener is nulled after unregistering, so later calls, such as the one in onDestroy
        // after a banner click, do nothing.
        if (sensorManager != null && mySensorEventListener != null) {
            sensorManager.unregisterListener(mySensorEventListener);
            mySensorEventListener = null;
        }
    }

    /**
     * Pulled down: the featured ads come again, and the pull closes.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // new Handler() binds to the calling thread's looper, so the posted work runs on that
        // thread one second later.
        new Handler().postDelayed(new VideoShopListDetailActiviy$37(this), 1000L);
    }

    final void ll_fab_topGone() {
        // Hides the container of the back-to-top button.
        ll_fab_top.setVisibility(View.GONE);
    }

    final void ll_fab_topVisble() {
        ll_fab_top.setVisibility(View.VISIBLE);
    }

    private void initReceivers() {
        // One receiver for all four actions, so it must tell them apart by the intent's action.
        videoReceiver = new VideoShopListDetailActiviy$5(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(VideoFilter);
        filter.addAction(AddShoppingCartFilter);
        filter.addAction(StoreInfoFilter);
        filter.addAction(VideoShopListDetailActiviyFINISH);
        localBroadcastManager.registerReceiver(videoReceiver, filter);
        // After a WeChat share the share sheet closes and the share reward is asked for.
        wxReturnReceiver = new VideoShopListDetailActiviy$WXReturnReceiver(this);
        localBroadcastManager.registerReceiver(wxReturnReceiver, new IntentFilter(WX_SHARE_RETURN));
    }

    /**
     * The goods side: name, flash-sale mark, price and unit, and the video's cover.
     */
    final void initTopGoodsInfo(GoodsResult goods) {
        tvGoodsName.setText(goods.getGoodsName());
        // The flash mark shows only for flash goods; otherwise it is removed from the layout, not
        // just made invisible.
        ivFlashGoods.setVisibility(goods.isFlashGoods() ? View.VISIBLE : View.GONE);
        // The price goes through CommonUtils.toCalculateYuan and gets a "￥" prefix; the unit line
        // gets a "/" prefix.
        tvCach.setText("￥" + CommonUtils.toCalculateYuan(goods.getGoodsPrice()));
        tvUinit.setText("/" + goods.getStandardDesc());
        tvOrange.setText(goods.getGoodsDesc());
        // The cover is shown again for a new goods; the first-frame event in PlayListener hides
        // it.
        ivGlideInit.setVisibility(View.VISIBLE);
        // Uses the video image and falls back to the goods image when the video image is empty.
        ImageLoaderUtils.loadImage(this, TextUtils.isEmpty(goods.getVideoImage()) ? goods.getGoodsImage() : goods.getVideoImage(), ivGlideInit);
    }

    /**
     * The store side: name, phone and the live video's cover.
     */
    final void initTopStoreInfo(StoreInfoResult store) {
        tv_store_name.setText(store.getStoreName());
        tvPlayer.setText(store.getStoreName());
        tv_phone_number.setText(store.getStorePhone());
        ivGlideInitBottom.setVisibility(View.VISIBLE);
        // The store cover is shown until the bottom player reports its first frame.
        ImageLoaderUtils.loadImage(this, store.getStoreImage(), ivGlideInitBottom);
    }

    /**
     * Adds up the pieces in the cart for the badge on the cart button.
     */
    final void toCalculateShoppingCarNum() {
        int count = 0;
        if (goodsResultListList != null) {
            // Sums the pieces, not the rows. Rows with 2 and 3 pieces give the badge "5", and a
            // total of 0 or less hides the badge.
            for (GoodsResult goods : goodsResultListList) {
                count += goods.getNumber();
            }
        }
        if (count > 0) {
            tvShoppingCart.setVisibility(View.VISIBLE);
            tvShoppingCart.setText(String.valueOf(count));
        } else {
            tvShoppingCart.setVisibility(View.GONE);
        }
    }

    /**
     * Gives callers the cart button and its surrounding layout.
     */
    public ImageView getShoppingCartImageView() {
        return fabShoppingCart;
    }

    public RelativeLayout getShoppingCartRelative() {
        return layout;
    }

    private int playType(String url) {
        // Checked in order, so a URL that contains both ".flv" and ".m3u8" gives 2; any other URL
        // gives 4.
        if (url.contains(".flv")) {
            return 2;
        }
        if (url.contains(".m3u8")) {
            return 3;
        }
        return 4;
    }

    /**
     * The goods video: on Wi-Fi it plays at once, on another network after a question.
     */
    final void startShopVideo() {
        // Without a goods the press does nothing: no toast and no dialog.
        if (goodsResult != null) {
            startOnNetwork(false);
        }
    }

    /**
     * The store video, as startShopVideo.
     */
    final void startShopVideoBottom() {
        if (storeInfoResult != null) {
            startOnNetwork(true);
        }
    }

    private void startOnNetwork(boolean bottom) {
        // Without a connection only a toast is shown. Off Wi-Fi, showWifiDialog handles the
        // choice, and the bottom flag is used only on Wi-Fi.
        if (!UiUtils.isNetworkConnected(this)) {
            UiUtils.showToast("网络未连接！", this);
        } else if (!UiUtils.isWifi(this)) {
            showWifiDialog();
        } else if (bottom) {
            toStartVideoBottom();
        } else {
            toStartVideo();
        }
    }

    /**
     * Plays the goods video, or pauses and resumes it when it already plays.
     */
    final void toStartVideo() {
        // The first press starts the video and later presses toggle pause. If the start fails the
        // flags stay false, so the next press tries to start again.
        if (mVideoPlay) {
            mVideoPause = togglePause(mYdlPlayer, mBtnPlay, mVideoPause);
        } else if (startPlay(mYdlPlayer, mYdlPlayerView, goodsResult == null ? null : goodsResult.getVideoUrl(),
                false, mBtnPlay, mLoadingView)) {
            mVideoPlay = true;
            mVideoPause = false;
        }
    }

    /**
     * Plays the store video, or pauses and resumes it when it already plays.
     */
    final void toStartVideoBottom() {
        if (mVideoPlayBottom) {
            mVideoPauseBottom = togglePause(mYdlPlayerBottom, mBtnPlayBottom, mVideoPauseBottom);
        } else if (startPlay(mYdlPlayerBottom, mYdlPlayerViewBottom, storeInfoResult == null ? null : storeInfoResult.getVideoUrl(),
                true, mBtnPlayBottom, videoLoadingImageViewBottom)) {
            mVideoPlayBottom = true;
            mVideoPauseBottom = false;
        }
    }

    /**
     * Resumes a paused player or pauses a playing one; gives whether it is paused now.
     */
    private boolean togglePause(YdlPlayer player, Button playButton, boolean paused) {
        // Gives the new pause state. paused = false pauses the player, shows the play icon and
        // returns true.
        if (paused) {
            player.resume();
            playButton.setBackgroundResource(R.drawable.pause);
        } else {
            player.pause();
            playButton.setBackgroundResource(R.drawable.play_btn);
        }
        return !paused;
    }

    /**
     * Plays url in playerView; false when there is no video or it did not start.
     */
    private boolean startPlay(YdlPlayer player, YdlPlayerView playerView, String url, boolean bottom,
                              Button playButton, View loadingView) {
        // No player is touched when the URL fails the check; only the toast is shown.
        if (!UiUtils.checkPlayUrl(url)) {
            UiUtils.showToast("暂无视频", this);
            return false;
        }
        player.setPlayerView(playerView);
        // A new listener carries the bottom flag on every start, so events update the views of the
        // player that raised them.
        player.setPlayListener(new PlayListener(bottom));
        player.setConfig(mPlayConfig);
        // A non-zero result counts as failure: the play button and loading image stay unchanged
        // and the caller keeps its flags.
        if (player.startPlay(url, playType(url)) != 0) {
            return false;
        }
        playButton.setBackgroundResource(R.drawable.pause);
        // The loading image stays until the first-frame event hides it.
        loadingView.setVisibility(View.VISIBLE);
        return true;
    }

    final void stopPlayRtmp() {
        stopPlayer(mYdlPlayer, mBtnPlay, mLoadingView);
    }

    final void stopPlayRtmpBottom() {
        stopPlayer(mYdlPlayerBottom, mBtnPlayBottom, videoLoadingImageViewBottom);
    }

    private void stopPlayer(YdlPlayer player, Button playButton, View loadingView) {
        // The button and loading image are reset even when player is null.
        playButton.setBackgroundResource(R.drawable.play_btn);
        loadingView.setVisibility(View.GONE);
        if (player != null) {
            // The listener is removed before stopping, so no further events reach the views of a
            // stopped player.
            player.setPlayListener(null);
            player.stopPlay(true);
        }
    }

    /**
     * Clears both flags, so the next press starts the video from the beginning instead of toggling
     * pause.
     */
    final void stopVideo() {
        stopPlayRtmp();
        mVideoPlay = false;
        mVideoPause = false;
        mSeekBar.setProgress(0);
        mTextStart.setText("00:00");
        // The cover comes back over the stopped video.
        ivGlideInit.setVisibility(View.VISIBLE);
    }

    final void stopVideoBottom() {
        stopPlayRtmpBottom();
        mVideoPlayBottom = false;
        mVideoPauseBottom = false;
        mSeekBarBottom.setProgress(0);
        mTextStartBottom.setText("00:00");
        ivGlideInitBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Player events: the first frame hides the cover, progress moves the bar (not while it is
     * dragged), the end or a failure stops the player.
     */
    class PlayListener implements ITXLivePlayListener {
        /**
         * Chooses which player's views and flags the events act on.
         */
        final boolean bottom;

        PlayListener(boolean bottom) {
            this.bottom = bottom;
        }

        @Override
        public void onPlayEvent(int event, Bundle param) {
            if (event == 2004) {
                if (bottom) {
                    videoLoadingImageViewBottom.setVisibility(View.GONE);
                    ivGlideInitBottom.setVisibility(View.GONE);
                } else {
                    mLoadingView.setVisibility(View.GONE);
                    ivGlideInit.setVisibility(View.GONE);
                }
            } else if (event == 2005) {
                // Progress is ignored while that bar is being dragged.
                if (bottom ? mStartSeekBottom : mStartSeek) {
                    return;
                }
                long curTS = System.currentTimeMillis();
                // Updates less than 500 ms after the last applied one are dropped; Math.abs also
                // lets a clock that went backwards block updates.
                if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                    return;
                }
                mTrackingTouchTS = curTS;
                // Both values are used as seconds. 125 shows as "02:05"; 6000 shows as "100:00",
                // because %02d pads but does not cut.
                int progress = param.getInt("EVT_PLAY_PROGRESS");
                int duration = param.getInt("EVT_PLAY_DURATION");
                SeekBar seekBar = bottom ? mSeekBarBottom : mSeekBar;
                TextView start = bottom ? mTextStartBottom : mTextStart;
                TextView end = bottom ? mTextDurationBottom : mTextDuration;
                // The maximum is set before the progress, so the progress always fits within the
                // bar.
                seekBar.setMax(duration);
                seekBar.setProgress(progress);
                start.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                end.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            } else if (event == -2301 || event == 2006) {
                if (bottom) {
                    stopVideoBottom();
                } else {
                    stopVideo();
                }
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
        }
    }

    /**
     * Asks before a video is played over a mobile network; continuing plays it.
     */
    final void showWifiDialog() {
        // Builds the question dialog, then gives its two buttons their own listeners.
        AlertDialog questionDialog = showQuestion();
        questionDialog.findViewById(R.id.tv_store_question_cancel).setOnClickListener(new VideoShopListDetailActiviy$48(this, questionDialog));
        questionDialog.findViewById(R.id.tv_store_question_confirm).setOnClickListener(new VideoShopListDetailActiviy$49(this, questionDialog));
    }

    final void showWifiStoreDialog() {
        AlertDialog questionDialog = showQuestion();
        questionDialog.findViewById(R.id.tv_store_question_cancel).setOnClickListener(new VideoShopListDetailActiviy$50(this, questionDialog));
        questionDialog.findViewById(R.id.tv_store_question_confirm).setOnClickListener(new VideoShopListDetailActiviy$51(this, questionDialog));
    }

    final void showWifiGoodsDialog() {
        AlertDialog questionDialog = showQuestion();
        questionDialog.findViewById(R.id.tv_store_question_cancel).setOnClickListener(new VideoShopListDetailActiviy$52(this, questionDialog));
        questionDialog.findViewById(R.id.tv_store_question_confirm).setOnClickListener(new VideoShopListDetailActiviy$53(this, questionDialog));
    }

    /**
     * Shared by the three question dialogs; only their button listeners differ.
     */
    private AlertDialog showQuestion() {
        View view = View.inflate(this, R.layout.dialog_store_question, null);
        AlertDialog questionDialog = UiUtils.showBackTransparent(this, view);
        ((TextView) view.findViewById(R.id.tv_store_question)).setText("当前不是WiFi网络，继续播放将消耗流量");
        return questionDialog;
    }

    /**
     * The store's video full screen.
     */
    final void toLandStoreVideoActivity() {
        // The embedded store player is stopped first, so it does not keep playing behind the
        // full-screen player.
        stopVideoBottom();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoPlayerActivity.STOREINFO, storeInfoResult);
        UiUtils.openActivity(this, VideoPlayerActivity.class, bundle);
    }

    /**
     * The goods' video full screen.
     */
    final void toLandGoodsVideoActivity() {
        stopVideo();
        // The player screen gets a StoreInfoResult built from the goods (goods name as store name,
        // video image, video URL), and the goods itself goes along under GOODSRESULT. goodsResult
        // must be non-null here.
        StoreInfoResult video = new StoreInfoResult();
        video.setStoreName(goodsResult.getGoodsName());
        video.setStoreImage(goodsResult.getVideoImage());
        video.setVideoUrl(goodsResult.getVideoUrl());
        Bundle bundle = new Bundle();
        bundle.putSerializable(VideoPlayerActivity.STOREINFO, video);
        bundle.putSerializable(VideoPlayerActivity.GOODSRESULT, goodsResult);
        UiUtils.openActivity(this, VideoPlayerActivity.class, bundle);
    }

    /**
     * The coupons on offer, in the code's coupon dialog: each one collected there shows as collected.
     */
    final void showCouponDialog(List<CouponInfoResult> couponList) {
        CommonCodeUtils.getFavrableDialog(couponList, this);
    }

    /**
     * Loads the share text, then opens the share sheet.
     */
    final void getShareContent() {
        // The share sheet opens only after this request answers.
        HttpUtils.getInstance().toInviteShareResult(SHARE_TYPE, new ProgressSubscriber<ShareInfoResult>(new VideoShopListDetailActiviy$47(this), this));
    }

    /**
     * WeChat chat or moments, Weibo, or the friend circle of this app.
     */
    final void showShareDailog() {
        // show() comes before setContentView, because AlertDialog sets up its own layout when it
        // is first shown, which would replace content set earlier.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_store_share, null);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width and content height, anchored to the bottom by the gravity above.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        view.findViewById(R.id.ll_share_wechat).setOnClickListener(new ShareWeixinFriendClickListener(this));
        view.findViewById(R.id.ll_share_moments).setOnClickListener(new ShareWeixinCircleClickListener(this));
        view.findViewById(R.id.ll_share_weibo).setOnClickListener(new WeiboShareClickListener(this));
        view.findViewById(R.id.ll_share_friend_circle).setOnClickListener(new ShareClickListener(this));
    }

    /**
     * 0 a WeChat chat, 1 the WeChat moments.
     */
    final void share2weixin(int scene) {
        // Shares as soon as any one of link, title or text is set; without a user, an empty user
        // id is sent.
        if (!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(shareTitle) || !TextUtils.isEmpty(shareContent)) {
            String userId = user == null ? "" : user.getUserId();
            CommonShareUtils.WxShare(this, scene, shareUrl, shareTitle, shareContent, bitmap, SHARE_TYPE,
                    userId, "video", "", "", "", "", "");
        }
    }

    final ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        // Wraps the current bitmap, which stays null until a share image has been loaded.
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    final WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A new GUID on every call, so each Weibo share gets its own identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTitle;
        // The text, a fixed label and the link are joined into one description.
        mediaObject.description = shareContent + "下载地址" + shareUrl;
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareUrl;
        mediaObject.defaultText = shareContent;
        return mediaObject;
    }

    /**
     * After a WeChat share: asks what the share earns and offers it.
     */
    final void getFruitReward() {
        // Without a user no reward is asked for.
        if (user == null) {
            return;
        }
        HttpUtils.getInstance().getShareRewardResults(SHARE_TYPE, user.getUserId(), new VideoShopListDetailActiviy$45(this));
    }

    /**
     * The reward card: touching it takes the reward, once.
     */
    final void getRewardPopu() {
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_store_reward, null);
        popupWindow.setContentView(view);
        tvShareCont = (TextView) view.findViewById(R.id.tv_share_cont);
        view.findViewById(R.id.iv_reward_close).setOnClickListener(new VideoShopListDetailActiviy$43(this, popupWindow));
        view.findViewById(R.id.ll_reward_card).setOnTouchListener(new VideoShopListDetailActiviy$44(this));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Shown at the bottom of the root view, full width and as tall as its content.
        popupWindow.showAtLocation(llRootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The reward that the share earned.
     */
    final void getReward() {
        // No request is sent without a user or with an empty fruitCount; a null coupon description
        // is sent as an empty string.
        if (TextUtils.isEmpty(fruitCount) || user == null) {
            return;
        }
        SharingReceiveParam param = new SharingReceiveParam();
        param.setFruitCount(fruitCounts);
        param.setUserId(user.getUserId());
        param.setRewardWayType(rewardWayType);
        param.setShareType(shareType);
        param.setCouponDescription(TextUtils.isEmpty(couponDescription) ? "" : couponDescription);
        HttpUtils.getInstance().getInvitationRewardResults(param, new VideoShopListDetailActiviy$46(this));
    }

    @Override
    protected void initOnclick() {
        // The call icon and the phone number get separate instances of the same dial listener.
        rlLeftBack.setOnClickListener(new BackClickListener(this));
        toolbar_focus_back.setOnClickListener(new CloseClickListener(this));
        ivShare.setOnClickListener(new VideoShopListDetailActiviy$4(this));
        ivCoupon.setOnClickListener(new CouponClickListener(this));
        ivCall.setOnClickListener(new DialClickListener(this));
        tv_phone_number.setOnClickListener(new DialClickListener(this));
        bottomSplidng.setOnClickListener(new FlipClickListener(this));
        videoBtnOrientation.setOnClickListener(new GoodsVideoClickListener(this));
        videoBtnOrientationBottom.setOnClickListener(new StoreVideoClickListener(this));
        fab_top.setOnClickListener(new MoveToTopClickListener(this));
        fabSearch.setOnClickListener(new StoreInfoClickListener(this));
        fabShoppingCart.setOnClickListener(new ShoppingCartClickListener(this));
        mBtnPlay.setOnClickListener(new StartShopVideoClickListener(this));
        mBtnPlayBottom.setOnClickListener(new StartShopVideoBottomClickListener(this));
        mBtnStop.setOnClickListener(new StopVideoClickListener(this));
        mBtnStopBottom.setOnClickListener(new StopVideoBottomClickListener(this));
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        mSeekBarBottom.setOnSeekBarChangeListener(new BottomSeekBarChangeListener(this));
        tvOrange.setOnClickListener(new TopMarginClickListener(this));
        tvPlayer.setOnClickListener(new VideoShopListDetailActiviy$30(this));
        tvBuy.setOnClickListener(new VideoShopListDetailActiviy$31(this));
        tvAddShopCart.setOnClickListener(new VideoShopListDetailActiviy$32(this));
        rlVideoRoot.setOnClickListener(new VideoShopListDetailActiviy$33(this));
        rlVideoRootBottom.setOnClickListener(new VideoShopListDetailActiviy$34(this));
    }

    /**
     * Leaving: from the start-up ad the main screen opens first.
     */
    final void finishActivity() {
        // MainActivity is opened before finish(), so it starts as this screen closes; other entry
        // types just close.
        if (JumpActivityType.AdvertisementActivity.equals(jumpActivityType)) {
            UiUtils.openActivity(this, MainActivity.class, null);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so finishActivity decides where leaving goes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 reloads the cart; other results are passed to the base class only.
        if (requestCode == 1) {
            // Back from the cart: its content may have changed.
            loadShoppingCart();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returning intents are given to the Weibo handler when one exists.
        if (wbShareHandler != null) {
            wbShareHandler.doResultIntent(intent, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a player that plays and is not paused by the user; onResume uses the same
        // test, so a user's pause survives a trip to the background.
        if (mVideoPlay && !mVideoPause) {
            mYdlPlayer.pause();
        }
        if (mVideoPlayBottom && !mVideoPauseBottom) {
            mYdlPlayerBottom.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoPlay && !mVideoPause) {
            mYdlPlayer.resume();
        }
        if (mVideoPlayBottom && !mVideoPauseBottom) {
            mYdlPlayerBottom.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers registered in initViews are removed here.
        localBroadcastManager.unregisterReceiver(videoReceiver);
        localBroadcastManager.unregisterReceiver(wxReturnReceiver);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE removes the listener added in initView.
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (mYdlPlayer != null) {
            mYdlPlayer.stopPlay(true);
        }
        if (mYdlPlayerBottom != null) {
            mYdlPlayerBottom.stopPlay(true);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (alertDialogAnimate != null) {
            alertDialogAnimate.dismiss();
        }
        // Stops the gyroscope listener in case the ads were still shown; super.onDestroy() runs
        // last, after everything here is released.
        endAnimation();
        super.onDestroy();
    }
}
