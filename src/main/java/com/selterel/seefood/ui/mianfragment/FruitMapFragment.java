/*
 * Shows a Baidu map with nearby store markers on one tab and pickable activity goods on the other.
 * It also runs the home-screen chain of version check, advertisement popup, registration gift,
 * coupon list and weak-password hint, plus share dialogs whose success grants rewards. A position
 * from LocationClient reaches MyLocationListenner, which stores it in duoYULocation, lastLocation
 * and preferences, reverse-geocodes it for the address bar, places a marker and loads stores
 * through initNetData. setSelect switches between tab 0 (stores) and tab 3 (activity goods), and
 * marker taps are routed by the marker's title and extras. Fields such as indexShareType, the
 * share texts, dialog and the marker lists carry state between asynchronous network callbacks,
 * broadcast receivers and click handlers. onCreateView must run before the version response
 * reaches initHomeActivity, because the receivers registered there go through the
 * LocalBroadcastManager it sets up.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.callanix.scratch.ScratchView;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.MyExpandViewAdapter;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.ActivityType;
import com.selterel.seefood.modle.enumeration.type.RewardWayType;
import com.selterel.seefood.modle.enumeration.type.ShareType;
import com.selterel.seefood.modle.present.input.ActivityRewardInfo;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.input.PickMapGoodsInfoParam;
import com.selterel.seefood.modle.present.input.SharingReceiveParam;
import com.selterel.seefood.modle.present.output.ActivityInfo;
import com.selterel.seefood.modle.present.output.ActivityShareInfo;
import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.modle.present.output.CouponsResult;
import com.selterel.seefood.modle.present.output.DefaultDocumentResult;
import com.selterel.seefood.modle.present.output.GameList;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.modle.present.output.InviteActivityInfoList;
import com.selterel.seefood.modle.present.output.InviteActivityInfoResult;
import com.selterel.seefood.modle.present.output.MapActivityGoodsInfo;
import com.selterel.seefood.modle.present.output.MapActivityGoodsInfoList;
import com.selterel.seefood.modle.present.output.MapActivityInfo;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.modle.present.output.ShareInfoResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.UserCouponResult;
import com.selterel.seefood.modle.present.output.VersionNumResult;
import com.selterel.seefood.net.api.GameCenter.GameCenterHttpUtils;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.friend.ScanQrCodeActivity;
import com.selterel.seefood.ui.activity.map.DistributionAddressActivity;
import com.selterel.seefood.ui.activity.map.SearchActivity;
import com.selterel.seefood.ui.activity.me.FriendListActivity;
import com.selterel.seefood.ui.activity.me.adapter.UnUseFavorableAdapter;
import com.selterel.seefood.utils.CommonShareUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.CustomViewUtil;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.GlideCircleTransform;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.RxTextUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.utils.VersionUpdateUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;
import rx.Subscriber;

public class FruitMapFragment extends Fragment implements OnGetGeoCoderResultListener, WbShareCallback {

    private static final String TAG = "FruitMapFragment";

    /**
     * Preference keys. X stores latitude and Y stores longitude, written by each fix and by
     * updateCenterLocation.
     */
    public static final String MAP_LATITUDE_X = "latitude";
    public static final String MAP_LATITUDE_Y = "longitude";

    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.map_view)
    MapView mvMap;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.expand_layout)
    ExpandableLayout expandLayout;
    @BindView(R.id.iv_duoyu)
    ImageView ivMapDuoyu;
    @BindView(R.id.tx_duoyu)
    TextView tvMapDuoyu;
    @BindView(R.id.rl_duoyu)
    RelativeLayout rlMapDuoyu;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_video_speaker)
    ImageView ivMapVideoIv;
    @BindView(R.id.tx_video)
    TextView ivMapVideoTxt;
    @BindView(R.id.rl_map_video)
    RelativeLayout rlMapVideoTxt;
    @BindView(R.id.rl_fragment_map)
    RelativeLayout rlFragmentMap;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_invitation_friend)
    FrameLayout rlInvitationFriend;
    @BindView(R.id.tv_invitationFriend)
    TextView tvInvitationFriend;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_panic_buying)
    LinearLayout llPanicBuying;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    ImageView ivMapFriendIv;

    private LinearLayout ll_to_shop;
    private TextView tv_order_cancel;
    TextView tv_count_time;
    private String userId;
    FrameLayout rootLayout;
    ImageView meImageView;
    ProgressAlertDialog progressAlertDialog;
    /**
     * Static, so every instance shares it. onActivityCreated copies it from BaseApplication.user,
     * while initData and getFruitReward reload it from the user database; the login gates, marker
     * taps and the gift card read it.
     */
    public static UserInfoBean user;
    /**
     * Static text filled from the server message that getReward receives after a scratch-card
     * claim.
     */
    public static String rewardDescription;

    @BindView(R.id.flGuideView)
    FrameLayout flGuideView;//新手指引父布局
    @BindView(R.id.rlStoreGuide)
    RelativeLayout rlStoreGuide;
    @BindView(R.id.rlSearchGuide)
    RelativeLayout rlSearchGuide;
    @BindView(R.id.rlEntertainmentGuide)
    RelativeLayout rlEntertainmentGuide;
    @BindView(R.id.tvJump1)
    TextView tvJump1;
    @BindView(R.id.tvJump2)
    TextView tvJump2;
    @BindView(R.id.tvJump4)
    TextView tvJump4;

    private String firstRegist;//判断是否是首次注册
    ShareType shareType;
    //让地图一直保持应在缩放级别(比例尺)
    private float default_scan = 14.9f;
    String pickUpgoodsName;
    String pickUpbaseUnit;
    RewardWayType rewardWayType;
    String userCurrency;
    private List<Marker> list_markers_bus;
    /**
     * Name of the first POI from the latest reverse geocode, passed to the address screen by the
     * down-arrow button.
     */
    private String addressName;

    //区分地址信息，地址(false)或者商家信息(true)
    private boolean isStore = false;
    Bitmap bitmap;
    /**
     * The three share texts come from getShareContent, and shareUrl may also be overwritten by
     * getShareRuleUrl; share2weixin sends them only when at least one is non-empty.
     */
    String shareContent;
    String shareImage;
    String shareTitle;
    String shareUrl;
    GoodsResult goodsResult;
    /**
     * fruitCount holds the toCalculateYuan form of fruitCounts, the raw count from the share
     * reward; getReward checks fruitCount for emptiness but sends fruitCounts.
     */
    String fruitCount;
    String fruitCounts;
    MyExpandViewAdapter myExpandViewAdapter;

    private WbShareHandler wbShareHandler;

    AlertDialog dialog_regist;
    /**
     * Set by the version response in onActivityCreated before initHomeActivity reads it, which it
     * does without a null check.
     */
    VersionNumResult versionNumResult;
    AlertDialog pickUpFruitDialog;
    String pickUpFruitMessage;
    /**
     * Local broadcast manager for every local receiver and send in this fragment; assigned in
     * onCreateView, initAgainLocationReciver and initHomeActivity, and used again in onDestroy to
     * unregister.
     */
    LocalBroadcastManager instance;
    private static final String SHOWACTIVITYDIALOG = "showActivityDialog";
    private static final String GETFAVRABLEORVRESIONUPDATE = "getFavrableOrVresionUpdate";
    /**
     * Preference key holding the id of the last home advertisement shown; DEFAULT_ADVERTISE_ID is
     * the fallback value showActivityDialog compares against when nothing is stored yet.
     */
    public static String ADVERTISE_ID = "advertiseId";
    public static String DEFAULT_ADVERTISE_ID = "default_advertise_id";

    AdvertiseInfosResult advertiseInfosResult;
    List<UserCouponResult> couponList;
    String endTime;
    String startTime;
    String lastHint;
    /**
     * Default gift message from getDefaultDocument, shown in the gift card and replaced by
     * whatever the user types there before sending.
     */
    String sendFriendContent;
    QueryActivityReceiver queryActivityReceiver;

    /**
     * Builds a full-width popup 500 pixels tall, anchored to the bottom of layout, holding the
     * scratch card. It also points tvShareCont at the popup's text view, so getFruitReward must
     * call it before writing the coupon description. The close icon dismisses it, and so does a
     * touch outside, since the popup is focusable and outside-touchable with a background set.
     */
    final void getRewardPopu() {
        PopupWindow pop = new PopupWindow(getActivity());

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(500);
        View view = LayoutInflater.from(getActivity()).inflate(2130968781, null);
        pop.setContentView(view);
        ImageView ivClose = (ImageView) view.findViewById(2131755355);
        View ll_position = view.findViewById(2131755428);
        tvShareCont = (TextView) view.findViewById(2131755979);
        final ScratchView scratchView = (ScratchView) view.findViewById(2131755980);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        scratchView.b(2130837633);

        // Every ACTION_UP on this area calls getReward, so each lift of the finger sends a claim;
        // returning false leaves the touch unconsumed for other handlers.
        ll_position.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    getReward();
                }
                return false;
            }
        });
        pop.setBackgroundDrawable(new ColorDrawable(0));//这一句去掉半透明边框
        pop.setOutsideTouchable(true);//设置点击空白处消失
        pop.setFocusable(true);
        pop.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }

    TextView tvShareCont;
    //活动中商品的结算状态
    boolean isScratchView = true;

    /**
     * Request code for SearchActivity; case 2 of onActivityResult reads its result and may open
     * the order countdown dialog.
     */
    private int requestCode = 2;

    /**
     * Written as "store" by tab 0, "duoyu" by tab 3 and cleared to "" when the pickup dialogs are
     * cancelled.
     */
    String TabType;

    /**
     * Registers a new receiver on every call. A true isfinish extra restarts MainActivity;
     * otherwise a non-null indexresult reopens the home ad dialog, and neither is a share sent.
     */
    private void initWXRegisterReciver() {
        WXReturnReceiver receiver = new WXReturnReceiver();
        wxReturnReceiver = receiver;
        // WXReturnReceiver listens for this action; another screen sends it after a share or to
        // reopen an advertisement.
        IntentFilter intentFilter = new IntentFilter("com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy.indexmap.broadcast");
        instance.registerReceiver(receiver, intentFilter);
    }

    private WXReturnReceiver wxReturnReceiver;

    /**
     * One receiver for two actions: the plain action, sent by sendBrocast when the advertisement
     * dialog closes, shows the registration gift; the ".password" action goes straight to the
     * weak-password check.
     */
    private void initRegisterActivityReciver() {
        queryActivityReceiver = new QueryActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selterel.seefood.ui.mianfragment.FruitMapFragment");
        filter.addAction("com.selterel.seefood.ui.mianfragment.FruitMapFragment.password");
        instance.registerReceiver(queryActivityReceiver, filter);
    }

    /**
     * Set when an activity-goods marker is tapped; addRewardNumber sends nothing while it is
     * empty.
     */
    String activityMapId;

    //获取游戏队列
    List<GameParam> gameParamsList;

    //查看活动状态是否开启
    private void checkActivityStatus() {
        progressAlertDialog.show();
        HttpUtils.getInstance().toQueryMapActivity(new Subscriber<MapActivityInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(MapActivityInfo s) {
                if (s != null) {
                    checkMapActivityShopList(s);
                } else {
                    progressAlertDialog.dismiss();
                }
            }
        });
    }

    String countResult;

    List<Marker> list_markers_activity;

    //查询活动中的商品列表
    final void checkMapActivityShopList(MapActivityInfo mapActivityInfo) {
        if (duoYULocation == null) {
            UiUtils.showToast("请开启定位", getContext());
            progressAlertDialog.dismiss();
        } else if (mapActivityInfo == null) {
            UiUtils.showToast("mapActivityInfo=null", getContext());
            progressAlertDialog.dismiss();
        } else if (mapActivityInfo != null && duoYULocation != null) {
            String mapActivityId = mapActivityInfo.getMapActivityId();
            double latitude = duoYULocation.getLatitude();
            double longitude = duoYULocation.getLongitude();
            // Coordinates travel as strings built by concatenation, so 28.1165 becomes "28.1165".
            HttpUtils.getInstance().toGetMapActivityGoodsInfoList(mapActivityId, "" + latitude, "" + longitude, new Subscriber<MapActivityGoodsInfoList>() {
                @Override
                public void onCompleted() {
                    progressAlertDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    progressAlertDialog.dismiss();
                }

                @Override
                public void onNext(MapActivityGoodsInfoList mapActivityGoodsInfoList) {
                    List<MapActivityGoodsInfo> mapActivityGoodsInfos = mapActivityGoodsInfoList.getActiveGoodsList();
                    // A fresh list replaces the old one before any image loads; Glide callbacks
                    // append to whichever list this field holds when their image arrives.
                    list_markers_activity = new ArrayList<>();
                    if (!CommonUtils.isListEmpty(mapActivityGoodsInfos)) {
                        for (MapActivityGoodsInfo mapActivityGoodsInfo : mapActivityGoodsInfos) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("goodsInfo", mapActivityGoodsInfo);
                            // Latitude goes into x and longitude into y, matching the LatLng(x, y)
                            // order in showAllActivityGoods.
                            showAllActivityGoods(CommonUtils.strToDobleMap(mapActivityGoodsInfo.getGoodsLat()), CommonUtils.strToDobleMap(mapActivityGoodsInfo.getGoodsLng()), bundle, mapActivityGoodsInfo);
                        }
                    } else {
                        UiUtils.showToast("MapActivityGoodsInfoList==0", getContext());
                    }
                    progressAlertDialog.dismiss();
                }
            });
        }
    }

    List<Marker> list_markers_store;

    //活动商品信息(一种)
    final void showAllActivityGoods(double x, double y, final Bundle bundle, MapActivityGoodsInfo mapActivityGoodsInfo) {
        String goodsImg = mapActivityGoodsInfo.getGoodsImg();
        final LatLng latLng = new LatLng(x, y);
        final ImageView ivGoodsImage = (ImageView) LayoutInflater.from(getActivity()).inflate(2130969180, null)
                .findViewById(2131757150);
        Glide.with(getActivity())
                .load(goodsImg)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getActivity())})
                .into(new GlideDrawableImageViewTarget(ivGoodsImage) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        MarkerOptions options = new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.fromView(ivGoodsImage)).draggable(false);
                        Marker marker = (Marker) mBaiduMap.addOverlay(options);
                        marker.setExtraInfo(bundle);
                        // Tracking the marker lets removeAllListMarkers take it off the map when
                        // the tab changes or a pickup is cancelled.
                        if (list_markers_activity != null) {
                            list_markers_activity.add(marker);
                        }
                    }
                });
    }

    /**
     * Adds one store marker. mapActivityStatus is the store's rank by distance from initNetData:
     * rank 0 gets its own layout and is raised, and all other ranks share the second layout. The
     * title "store" routes taps to the store screen, and each store added also clears the
     * activity-goods markers. list_markers_store must already be a list, which initNetData creates
     * before calling.
     */
    final void showAllStore(double x, double y, Bundle bundle, String storeName, int mapActivityStatus, StoreInfoResult storeInfoResult) {
        LatLng latLng = new LatLng(x, y);
        MarkerOptions option;
        Marker marker;
        if (mapActivityStatus == 0) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(View.inflate(getContext(), 2130969166, null));
            option = new MarkerOptions().position(latLng).icon(descriptor).draggable(true);
            marker = (Marker) mBaiduMap.addOverlay(option);
            marker.setToTop();
        } else {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(View.inflate(getContext(), 2130969165, null));
            option = new MarkerOptions().position(latLng).icon(descriptor).draggable(true);
            marker = (Marker) mBaiduMap.addOverlay(option);
        }
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        marker.setTitle("store");
        // Turns dragging off on the marker itself, after the options asked for a draggable one.
        marker.setDraggable(false);
        marker.setExtraInfo(bundle);
        list_markers_store.add(marker);
        removeMarkers(list_markers_activity);
    }

    /**
     * Shared by the order countdown dialog and the share dialog: each assignment replaces the
     * other, and the countdown's onFinish and onWbShareSuccess act on whichever is current.
     */
    AlertDialog dialog;
    Window dialogWindow;
    //控案承载的视图
    View inflate_relaunch;
    //    查询商店的无人看管的情况的视图
    View inflate_no_one;
    //正常情况
    View inflate;

    /**
     * Invite code sent along with shares; taken from the user in invitationFriendActivity and from
     * the user database by the registration-gift share buttons.
     */
    String inviteCode;

    /**
     * First stage of the order dialog. It counts 60 seconds down in tv_count_time, then swaps the
     * dialog to the no-one view and starts the 10-second ReCountDownTimer, which in turn swaps to
     * the relaunch view.
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59,500 ms shows "59", and 9,400 ms gives 9, which takes
            // the "00:0" branch and shows "00:09"; values of 10 or more show the bare number.
            long sec = millisUntilFinished / 1000;
            if (sec <= 9) {
                tv_count_time.setText("00:0" + sec + "");
            } else {
                tv_count_time.setText(sec + "");
            }
        }

        @Override
        public void onFinish() {
            //倒计时完成
            if (dialog != null) {
                dialog.setContentView(inflate_no_one);
                reCountDownTimer.start();
            }
        }
    }

    /**
     * Second stage of the order dialog; only onFinish does work, replacing the no-one view with
     * the relaunch view once 10 seconds pass.
     */
    class ReCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ReCountDownTimer(long millisInFuture, final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            //倒计时完成
            if (dialog != null) {
                dialog.setContentView(inflate_relaunch);
            }
        }
    }

    MyCountDownTimer myCountDownTimer;
    ReCountDownTimer reCountDownTimer;

    /**
     * Opens the order dialog after a search result asks for it. The dialog is not cancelable, and
     * its three views are inflated up front. The timers swap among them: the normal view for 60 s,
     * then the no-one view for 10 s, then the relaunch view. Each button in these views either
     * ends the dialog or restarts a scan, and each dismissal path cancels the timer still running.
     */
    private void showOderDailog() {
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        dialog.show();
        dialogWindow = dialog.getWindow();
        // The width and height set here are overwritten below, where the width becomes
        // MATCH_PARENT once the content view is in place.
        if (dialog != null && dialogWindow != null) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
            dialogWindow.setAttributes(attributes);
        }
        // The field inflate also holds the fragment's root view from onCreateView; from here on it
        // points at this dialog's first view.
        inflate = LayoutInflater.from(getActivity()).inflate(2130968777, null);
        inflate_relaunch = LayoutInflater.from(getActivity()).inflate(2130968779, null);
        inflate_no_one = LayoutInflater.from(getActivity()).inflate(2130968778, null);
        dialogWindow.setContentView(inflate);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
        // tv_count_time must be set before the timer starts, since onTick writes to it.
        tv_count_time = (TextView) inflate.findViewById(2131755966);
        tv_order_cancel = (TextView) inflate.findViewById(2131755964);
        ll_to_shop = (LinearLayout) inflate_no_one.findViewById(2131755967);

        TextView tv_re_scan = (TextView) inflate_relaunch.findViewById(2131755968);
        TextView tvOrderCancel = (TextView) inflate_relaunch.findViewById(2131755964);
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        reCountDownTimer = new ReCountDownTimer(10 * 1000, 1000);
        //倒计时开始
        myCountDownTimer.start();

        ll_to_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                reCountDownTimer.cancel();
                myCountDownTimer.cancel();
            }
        });
        // Because the dialog is not cancelable and the buttons call dismiss, this runs only on an
        // explicit cancel().
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                checkActivityStatus();
                myCountDownTimer.cancel();
                reCountDownTimer.cancel();
            }
        });

        // This cancel button sits in the relaunch view, which appears only after both timers have
        // finished; it reloads the activity goods and closes the dialog.
        tvOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkActivityStatus();
                reCountDownTimer.cancel();
                dialog.dismiss();
            }
        });

        tv_re_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), ScanQrCodeActivity.class), 1);
            }
        });
        // The first view's cancel button; toDeleteOrder closes the dialog only after the server
        // answers.
        tv_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            //取消订单
            public void onClick(View view) {
                toDeleteOrder();
            }
        });
    }

    /**
     * Posts countResult, the order value returned by SearchActivity, for deletion. A non-null
     * response dismisses the dialog and stops the 60-second timer, the only one running while the
     * first view is shown; errors and null responses leave the dialog open.
     */
    final void toDeleteOrder() {
        HttpUtils.getInstance().toDeleteOrder(countResult, new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object p) {
                if (p != null) {
                    dialog.dismiss();
                    myCountDownTimer.cancel();
                }
            }
        });
    }

    String pickAmount;

    /**
     * Marker mode that tells angainLocationAddMark not to switch tabs; updateCenterLocation passes
     * it.
     */
    static int LOCATION_MARK = 4;
    /**
     * Static last known position, shared by every instance. Each location result and each picked
     * address set it, initNetData seeds it with a fixed default point while it is null, and the
     * search screen receives it.
     */
    static BDLocation lastLocation = null;
    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Created in onCreateView with this fragment as its listener and destroyed in onDestroy, so
     * onDestroy expects onCreateView to have run.
     */
    GeoCoder geoCoder;

    /**
     * Resets both tab headers to their unselected look; setSelect calls it first and then shows
     * the selected state of one tab.
     */
    private void initRight() {
        ivMapVideoTxt.setVisibility(View.VISIBLE);
        ivMapVideoIv.setVisibility(View.INVISIBLE);
        tvVideo.setVisibility(View.INVISIBLE);
        tvMapDuoyu.setVisibility(View.VISIBLE);
        ivMapDuoyu.setVisibility(View.INVISIBLE);
    }


    // 定位相关声明
    LocationClient mLocClient;
    //百度地图相关
    BaiduMap mBaiduMap;
    private BaiduSDKReceiver mBaiduReceiver;

    /**
     * Keeps the context for the tab-3 toast and for inflating the version dialog.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ct = context;
    }

    private Context ct;

    /**
     * The map SDK is initialized before the layout that holds the MapView is inflated. ButterKnife
     * binds the views before initRight, initData and initOnclick use them. initData creates
     * mLocClient, so the start call here requests the first position.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SDKInitializer.initialize(getActivity().getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        instance = LocalBroadcastManager.getInstance(getActivity());
        inflate = View.inflate(container.getContext(), R.layout.map_viewpager_item, null);
        ButterKnife.bind(this, inflate);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        initRight();
        initTitleView();
        initData();
        initOnclick();
        if (mLocClient != null) {
            mLocClient.start();
        }
        return inflate;
    }

    /**
     * Wires the address bar, the invite banner and the newcomer guide. The guide runs store guide,
     * then search guide, then entertainment guide, and any jump button or the last step hides
     * everything.
     */
    private void initOnclick() {
        rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UiUtils.reLogin(user, getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", tvLocationAddress.getText().toString());
                    Intent intent = new Intent(getActivity(), DistributionAddressActivity.class);
                    intent.putExtras(bundle);
                    // Request code 3 is the address picker; onActivityResult case 3 moves the map
                    // and reloads stores from its result.
                    startActivityForResult(intent, 3);
                }
            }
        });
        rlInvitationFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UiUtils.reLogin(user, getContext())) {
                    // getShareContent fills the share texts asynchronously while the share dialog
                    // opens at once, so a target tapped sends the texts of the last completed
                    // request. "shareFunShare" makes a successful share call addRewardNumber.
                    indexShareType = "shareFunShare";
                    getShareContent("shareFun");
                    showShareDailog();
                }
            }
        });

        tvJump1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideAllGuide();
            }
        });

        tvJump2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideAllGuide();
            }
        });

        tvJump4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideAllGuide();
            }
        });

        rlSearchGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideVide(rlSearchGuide, rlStoreGuide, rlEntertainmentGuide);
            }
        });

        rlStoreGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideVide(rlStoreGuide, rlEntertainmentGuide, rlSearchGuide);
            }
        });

        rlEntertainmentGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideAllGuide();
            }
        });
    }

    /**
     * Hides the three guide steps and sets the guide background alpha to 0; flGuideView itself
     * stays VISIBLE. The search bar hidden by onActivityCreated comes back here.
     */
    final void HideAllGuide() {
        rlSearchGuide.setVisibility(View.GONE);
        rlStoreGuide.setVisibility(View.GONE);
        rlEntertainmentGuide.setVisibility(View.GONE);

        flGuideView.getBackground().setAlpha(0);//0-255  透明度值
        // The main screen takes its cover off the tabs.
        instance.sendBroadcast(new Intent("com.selterel.seefood.ui.MainActivity.broadcast"));

        llSearch.setVisibility(View.VISIBLE);
        rlMapDuoyu.setVisibility(View.VISIBLE);
    }

    /**
     * Whatever the parameter names say, it hides the first two views and shows the third: the
     * store guide leads to the search guide, and the search guide to the entertainment guide.
     */
    final void showGuideVide(RelativeLayout show, RelativeLayout hide1, RelativeLayout hide2) {
        show.setVisibility(View.GONE);
        hide1.setVisibility(View.GONE);
        hide2.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every onResume. A code of 0 means an invite activity is running: that sets
     * isActivityStart, which setSelect(0) and showRegistGift read, and copies the invite code. Any
     * other answer hides the invite banner.
     */
    private void invitationFriendActivity() {
        progressAlertDialog.show();
        HttpUtils.getInstance().toGetInviteActivityResult(new Subscriber<InviteActivityInfoResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(InviteActivityInfoResult activityResult) {
                progressAlertDialog.dismiss();
                //判断当前是否有邀请码活动
                if (activityResult != null && activityResult.getCode() == 0) {
                    isActivityStart = true;//有活动
                    if (user != null) {
                        inviteCode = user.getInviteCode();
                    }
                } else {
                    isActivityStart = false;//没有活动
                    rlInvitationFriend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reached through the broadcast sent when the advertisement dialog closes. With no invite
     * activity and a zero registration reward it goes straight to the coupons. Otherwise it shows
     * the gift dialog, whose sections follow isActivityStart and userCurrency. Closing or using
     * the gift continues to getFavrable, while the share buttons leave the chain to the share
     * callbacks.
     */
    final void showRegistGift() {
        if (!isActivityStart && CommonUtils.isZeroString(userCurrency)) {
            getFavrable();
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(2130968755, null);
            dialog_regist = UiUtils.showBackTransparent(getActivity(), view);
            ImageView ivClose = (ImageView) view.findViewById(2131755923);
            ImageView ivShare = (ImageView) view.findViewById(2131755928);
            TextView tvCount = (TextView) view.findViewById(2131755925);
            TextView tvShareNow = (TextView) view.findViewById(2131755926);
            TextView tvUse = (TextView) view.findViewById(2131755930);
            LinearLayout llGetGoodsNumber = (LinearLayout) view.findViewById(2131755924);
            LinearLayout llActivityGoods = (LinearLayout) view.findViewById(2131755927);
            if (isActivityStart) {
                llActivityGoods.setVisibility(View.VISIBLE);
            } else {
                llActivityGoods.setVisibility(View.GONE);
            }
            if (CommonUtils.isZeroString(userCurrency)) {
                llGetGoodsNumber.setVisibility(View.GONE);
            } else {
                llGetGoodsNumber.setVisibility(View.VISIBLE);
            }

            LinearLayout llCoupons = (LinearLayout) view.findViewById(2131755929);
            getInviteActivityInfoList(llCoupons);
            if (!TextUtils.isEmpty(userCurrency)) {
                // userCurrency is divided by 100.0 for display: "500" gives 5.0 coins in the
                // message.
                tvCount.setText("恭喜获得" + CommonUtils.strToDoble(userCurrency) / 100.0 + "个鲜果币！");
            }

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_regist.dismiss();
                    getFavrable();
                }
            });
            // Both share buttons share the invite, which onWbShareSuccess rewards with the scratch card.
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    indexShareType = "inviteshare";
                    inviteCode = BaseApplication.userSqliteDao.getUser().getInviteCode();
                    getShareContent("shareAppDownload");
                    showShareDailog();
                }
            });
            tvShareNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_regist.dismiss();
                    indexShareType = "inviteshare";
                    inviteCode = BaseApplication.userSqliteDao.getUser().getInviteCode();
                    getShareContent("shareAppDownload");
                    showShareDailog();
                }
            });
            tvUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_regist.dismiss();
                    getFavrable();
                }
            });
        }
    }

    boolean isActivityStart = false;

    /**
     * Appends one 85 dp tall image per invite activity entry to llCoupons, each with 10 dp margins
     * on every side; an empty list adds nothing.
     */
    private void getInviteActivityInfoList(final LinearLayout llCoupons) {
        Subscriber subscriberFav = new ProgressSubscriber<InviteActivityInfoList>(new SubscriberOnNextListener<InviteActivityInfoList>() {
            @Override
            public void onNext(InviteActivityInfoList inviteActivityInfoList) {
                List<InviteActivityInfoResult> inviteActivityResult = inviteActivityInfoList.getInviteActivityInfoList();
                if (!CommonUtils.isListEmpty(inviteActivityResult)) {
                    for (InviteActivityInfoResult inviteActivityResult1 : inviteActivityResult) {
                        ImageView ivCoupon = new ImageView(getActivity());
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(85, getActivity()));
                        params1.setMargins(DensityUtils.dp2px(10, getActivity()), DensityUtils.dp2px(10, getActivity()), DensityUtils.dp2px(10, getActivity()), DensityUtils.dp2px(10, getActivity()));
                        ivCoupon.setLayoutParams(params1);
                        Glide.with(getActivity()).load(inviteActivityResult1.getInviteImage()).into(ivCoupon);
                        llCoupons.addView(ivCoupon);
                    }
                }
            }
        }, getActivity());
        HttpUtils.getInstance().toGetInviteActivityInfoList(subscriberFav);
    }

    /**
     * Only reLocation sets it, to true. After that, showMapWithLocationClient shows the locating
     * dialog instead of the progress dialog, and each location result recentres through
     * updateCenterLocation rather than addLocationMarder.
     */
    boolean againLocation = false;

    /**
     * Clears the location and store markers, then builds a new client with
     * showMapWithLocationClient and starts it, so the next result lands in MyLocationListenner on
     * its againLocation branch. Nothing happens before onCreateView has created the first client.
     */
    final void reLocation() {
        if (mLocClient != null) {
            removeMarkers(marker_location);
            removeMarkers(list_markers_store);
            againLocation = true;
            isLocated = false;
            showMapWithLocationClient();
            mLocClient.start();
        }
    }

    /**
     * Loads stores around the given coordinates. The default point is written to lastLocation only
     * when no position exists yet; the request itself uses lat and lon. onNext replaces
     * list_markers_store with a new list, so callers remove the previous store markers first, as
     * reLocation, setSelect and onActivityResult do.
     */
    private void initNetData(final String lat, final String lon) {
        progressAlertDialog.show();
        if (lastLocation == null) {
            lastLocation = new BDLocation();
            lastLocation.setLatitude(28.1165);
            lastLocation.setLongitude(113.014696);
        }
        HttpUtils.getInstance().toGetStoreInfoList(lat, lon, new Subscriber<StoreInfoList>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
            }

            @Override
            public void onNext(StoreInfoList storeInfoList) {
                List<StoreInfoResult> list = storeInfoList.getList();
                list_markers_store = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    // Sorted nearest first, so that each marker gets its rank by distance: the
                    // nearest (0) is raised.
                    Collections.sort(list, new FruitMapFragment$30$1(null));
                    for (int i = 0; i < list.size(); i++) {
                        StoreInfoResult storeInfoEntityPostion = list.get(i);
                        Bundle bundle = new Bundle();
                        // Store markers carry their store under the key that the store screen reads.
                        bundle.putSerializable("StoreInfoResult", storeInfoEntityPostion);
                        double latitude = storeInfoEntityPostion.getStoreCoordx();
                        double longitude = storeInfoEntityPostion.getStoreCoordy();
                        // The loop index is the rank passed as mapActivityStatus: with three
                        // stores the ranks are 0, 1 and 2, and only 0 gets the first layout.
                        int mapActivityStatus = i;
                        String storeName = storeInfoEntityPostion.getStoreName();
                        showAllStore(latitude, longitude, bundle, storeName, mapActivityStatus, storeInfoEntityPostion);
                    }
                } else {
                    UiUtils.showToast("当前地区无商家", getContext());
                }
            }
        });
    }

    /**
     * Takes off the activity-tab marker, closes the locating dialog, recentres at default_scan and
     * stores the new position marker in marker_location. It does not remove an older
     * marker_location; setSelect(0) does that before calling.
     */
    public void addLocationMarder(BDLocation bdLocation) {
        if (marker_douyu != null) {
            marker_douyu.remove();
        }

        LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.dingwei);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).draggable(false);
        if (alertDialog_popu_location != null) {
            alertDialog_popu_location.dismiss();
        }
        MapStatusUpdate initUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(point).zoom(default_scan).build());
        mBaiduMap.setMapStatus(initUpdate);
        marker_location = (Marker) mBaiduMap.addOverlay(option);
        //置于其他Marker之上
        marker_location.setToTop();
    }

    /**
     * Recentres on a chosen point with a new location marker. With any locationMark other than
     * LOCATION_MARK, it first removes the current marker and switches tab through setSelect, after
     * which it still adds its own marker. updateCenterLocation passes LOCATION_MARK and so skips
     * that step.
     */
    final void angainLocationAddMark(LatLng point, int locationMark) {
        if (marker_douyu != null) {
            marker_douyu.remove();
        }
        if (locationMark != LOCATION_MARK) {
            if (marker_location != null) {
                marker_location.remove();
                marker_location.setVisible(false);
                //显示商家图标
                setSelect(locationMark);
            }
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.dingwei);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).draggable(false);
        if (alertDialog_popu_location != null) {
            alertDialog_popu_location.dismiss();
        }
        MapStatusUpdate initUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(point).zoom(default_scan).build());
        mBaiduMap.setMapStatus(initUpdate);
        marker_location = (Marker) mBaiduMap.addOverlay(option);
        marker_location.setToTop();
    }

    /**
     * Position marker of the store tab; marker_douyu is its counterpart on the activity tab.
     */
    Marker marker_location;

    /**
     * The local "location" action switches to the activity tab through LocationReciver; onDestroy
     * unregisters it.
     */
    private void initAgainLocationReciver() {
        instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selterel.seefood.ui.mianfragment.location");
        instance.registerReceiver(LocationReciver, filter);
    }

    boolean isFirstSelect = true;
    /**
     * Set from the share reward in getFruitReward; getReward sends it, or "" when empty.
     */
    String couponDescription;

    /**
     * Sets up the games list, the map and the listeners. The adapter starts with an empty list and
     * receives the games when the request returns. showMapWithLocationClient creates the location
     * client that onCreateView then starts. The marker listener decides between the store screen
     * and a pickup.
     */
    protected void initData() {
        final List<GameParam> list = new ArrayList<>();
        LinearLayoutManager mLayoutManLinearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(mLayoutManLinearLayoutManager);
        myExpandViewAdapter = new MyExpandViewAdapter(list, getContext(), "vertical");
        recycler_view.setAdapter(myExpandViewAdapter);
        Subscriber getSub = new ProgressSubscriber<GameList>(new SubscriberOnNextListener<GameList>() {
            @Override
            public void onNext(GameList gameList) {
                List<GameParam> list = gameList.getArray();
                myExpandViewAdapter.setList(list);
                gameParamsList = list;
            }
        }, getContext());
        // A game opens its detail screen.
        myExpandViewAdapter.setOnItemClickListner(new FruitMapFragment$24$1(new FruitMapFragment$24(this)));
        GameCenterHttpUtils.getInstance().toGetGameList("0", getSub);
        user = BaseApplication.userSqliteDao.getUser();

        //定制ui
        MyLocationConfiguration.LocationMode mode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mvMap.getMap();
        //设置地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);

        //隐藏缩放控件
        View child = mvMap.getChildAt(1);
        // showMapWithLocationClient later turns the compass off again, so it ends disabled.
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //设置级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mode, true, null));
        //定位服务的客户端
        showMapWithLocationClient();

        //注册广播，广播接收
        IntentFilter iFilter = new IntentFilter();
        // On either SDK action, BaiduSDKReceiver rebuilds the location client; the receiver is
        // registered on the activity and unregistered there in onDestroy.
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mBaiduReceiver = new BaiduSDKReceiver();
        this.getActivity().registerReceiver(mBaiduReceiver, iFilter);
        initAgainLocationReciver();
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            /**
             * 地图状态改变开始
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // Returning false leaves markers without extras to the map's default handling.
                // Every marker with extras is consumed. A store marker opens its store's screen.
                if (bundle == null) {
                    return false;
                }
                if ("store".equals(marker.getTitle())) {
                    return new FruitMapFragment$26(FruitMapFragment.this).onMarkerClick(marker);
                }
                Object goodsInfo = bundle.getSerializable("goodsInfo");
                if (goodsInfo instanceof MapActivityGoodsInfo) {
                    // A pickup needs a logged-in user; without one only a toast appears, and the
                    // tap is still consumed.
                    if (user != null && !TextUtils.isEmpty(user.getUserId())) {
                        MapActivityGoodsInfo mapActivityGoodsInfo = (MapActivityGoodsInfo) goodsInfo;
                        activityMapId = mapActivityGoodsInfo.getActivityMapId();
                        PickMapGoodsInfoParam pickMapGoodsInfoParam = new PickMapGoodsInfoParam();
                        pickMapGoodsInfoParam.setActivityMapId(activityMapId);
                        pickMapGoodsInfoParam.setDetailGoodsId(mapActivityGoodsInfo.getDetailGoodsId());
                        pickMapGoodsInfoParam.setGetUser(user.getUserId());
                        pickMapGoodsInfoParam.setMapGoodsId(mapActivityGoodsInfo.getMapGoodsId());
                        toPickActivityGoodsToReporty(pickMapGoodsInfoParam, marker);
                    } else {
                        UiUtils.showToast("当前未登录", getContext());
                    }
                }
                return true;
            }
        });
        activityIdSp = getActivity().getSharedPreferences("ActivityId", Context.MODE_PRIVATE);
    }

    /**
     * Runs from the version response and needs a non-null versionNumResult. For a mandatory,
     * not-new version it shows only the update dialog. That dialog hides its cancel button and its
     * update button downloads it, so the ad and coupon chain never starts. Otherwise the chain
     * goes: home ad, then registration gift via broadcast, then coupons, then the weak-password
     * hint.
     */
    public void initHomeActivity() {
        initWXRegisterReciver();
        initRegisterActivityReciver();
        CommonShareUtils.initShareInfo(getActivity());
        wbShareHandler = CommonShareUtils.wbShareHandler;
        instance = LocalBroadcastManager.getInstance(getActivity());
        if (!versionNumResult.isIsNew() && versionNumResult.isIsMandatory()) {
            showVersionDialog(versionNumResult, "");
        } else {
            getActivityType();
        }
        // Runs alongside whichever branch was taken above; it fills userCurrency, which
        // showRegistGift reads later in the chain.
        getRegisterXianguobi();
    }

    /**
     * mvMap.onResume is forwarded to keep the MapView in step with the fragment.
     * invitationFriendActivity shows the progress dialog and re-checks the invite activity on
     * every resume.
     */
    @Override
    public void onResume() {
        MobclickAgent.onEvent(getActivity(), "home_page_view");
        invitationFriendActivity();
        mvMap.setVisibility(View.VISIBLE);
        mvMap.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Casts the host to MainActivity, so this fragment only works inside that activity.
     */
    protected void initTitleView() {
        MainActivity mainActivity = (MainActivity) getActivity();
        rootLayout = mainActivity.getRootLayout();
        meImageView = mainActivity.getMeImageView();
    }

    /**
     * The locating dialog from showLocationDialog; each location result and each marker placement
     * dismisses it.
     */
    AlertDialog alertDialog_popu_location;
    //自己的位置图标
    Marker marker_douyu;
    //定位后的位置坐标
    BDLocation duoYULocation = null;

    /**
     * Activity-tab version of addLocationMarder: same icon and zoom, but it removes
     * marker_location and keeps the new marker in marker_douyu, which showMapInfo anchors to. An
     * earlier marker_douyu is not removed here.
     */
    public void addDuoYUMarder(BDLocation location) {
        if (marker_location != null) {
            marker_location.remove();
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.dingwei);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).draggable(false);
        if (alertDialog_popu_location != null) {
            alertDialog_popu_location.dismiss();
        }
        //手动设置地图级别
        MapStatusUpdate initUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(point).zoom(default_scan).build());
        mBaiduMap.setMapStatus(initUpdate);
        marker_douyu = (Marker) mBaiduMap.addOverlay(option);
        //置于其他Marker之上
        marker_douyu.setToTop();
    }

    //是否发起定位请求
    boolean isLocated = false;

    /**
     * Replaces progressAlertDialog and mLocClient on every call. It configures the client for GPS,
     * gcj02 coordinates and full address text, and registers myListener. It does not start the
     * client; onCreateView and reLocation call start().
     */
    private void showMapWithLocationClient() {
        String str = getResources().getString(R.string.please_wait);
        progressAlertDialog = new ProgressAlertDialog(getActivity());
        progressAlertDialog.setMessage(str);
        if (againLocation) {
            //显示当前正在定位的对话框
            showLocationDialog();
        } else {
            progressAlertDialog.show();
        }
        mLocClient = new LocationClient(getActivity());
        //通过LocationClientOption设置LocationClient的相关参数
        LocationClientOption option = new LocationClientOption();
        //打开GPS
        option.setOpenGps(true);
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        //返回国测局经纬度坐标
        option.setCoorType("gcj02");
        //定位结果包含地址信息
        option.setAddrType("all");
        mLocClient.setLocOption(option);

        //注册监听函数
        mLocClient.registerLocationListener(myListener);
    }

    /**
     * Handles one position per start: the client is stopped on arrival, so another position needs
     * another start().
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            if (bdLocation == null || mvMap == null) {
                return;
            }
            if (mLocClient != null) {
                mLocClient.stop();
            }
            //已经定位
            isLocated = true;
            // duoYULocation changes only here, while lastLocation also follows picked addresses;
            // tab 3 and the activity goods request need duoYULocation.
            duoYULocation = bdLocation;
            lastLocation = bdLocation;
            // Stored as strings built by concatenation, such as "28.1165", under the keys defined
            // at the top.
            PrefUtils.putString(MAP_LATITUDE_X, "" + bdLocation.getLatitude(), getActivity());
            PrefUtils.putString(MAP_LATITUDE_Y, "" + bdLocation.getLongitude(), getActivity());
            final double latitude = bdLocation.getLatitude();
            //获取经度信息
            final double longitude = bdLocation.getLongitude();
            if (progressAlertDialog != null) {
                progressAlertDialog.dismiss();
            }
            if (alertDialog_popu_location != null) {
                alertDialog_popu_location.dismiss();
            }
            //反地理编码
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
            // The reverse geocode answer arrives in onGetReverseGeoCodeResult and sets the address
            // bar. The first result only places the marker, while results after reLocation
            // recentre through updateCenterLocation. Either way, the stores around the new
            // position are reloaded.
            if (againLocation) {
                updateCenterLocation(latitude, longitude, bdLocation.getAddrStr(), bdLocation.getStreet());
            } else {
                addLocationMarder(bdLocation);
            }
            //更新商家地址
            initNetData("" + latitude, "" + longitude);
        }
    }

    /**
     * Preferences file "ActivityId", opened at the end of initData.
     */
    private SharedPreferences activityIdSp;

    /**
     * The host activity must pass its new intents here so a Weibo share result reaches
     * onWbShareSuccess and the other callbacks. The handler is created on demand when
     * initHomeActivity has not run yet.
     */
    public void onNewIntent(Intent intent) {
        if (wbShareHandler == null) {
            CommonShareUtils.initShareInfo(getActivity());
            wbShareHandler = CommonShareUtils.wbShareHandler;
        }
        wbShareHandler.doResultIntent(intent, this);
    }

    /**
     * Shows the newcomer guide only when MainActivity.stringExtra is "Regist", then requests the
     * version; a non-null answer starts initHomeActivity.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        user = BaseApplication.user;
        //判断当前是否是首次开启新手指引
        firstRegist = MainActivity.stringExtra;
        if (!TextUtils.isEmpty(firstRegist) && firstRegist.equals("Regist")) {
            llSearch.setVisibility(View.GONE);
            flGuideView.setVisibility(View.VISIBLE);
            // Alpha 200 out of 255 leaves the guide background about 78% opaque.
            flGuideView.getBackground().setAlpha(200);//0-255  透明度值
        } else {
            llSearch.setVisibility(View.VISIBLE);
        }
        //获取当前版本信息
        Subscriber subscriber = new ProgressSubscriber<VersionNumResult>(new SubscriberOnNextListener<VersionNumResult>() {
            @Override
            public void onNext(VersionNumResult versionNumResult1) {
                FruitMapFragment.this.versionNumResult = versionNumResult1;
                if (versionNumResult1 != null) {
                    initHomeActivity();
                }
            }

        }, getActivity());
        HttpUtils.getInstance().getVersion(UiUtils.getVersion(), "android", subscriber);
    }

    /**
     * Address bar text captured whenever the share dialog opens and sent with the share.
     */
    String pickUpAddress;

    /**
     * Recentres on a chosen point: x is latitude and y longitude, both saved to preferences and to
     * lastLocation. The address bar shows the street when one is given and the full address
     * otherwise: an empty street with address "A" shows "A". The client is stopped and the marker
     * placed with LOCATION_MARK, so no tab switch happens.
     */
    final void updateCenterLocation(double x, double y, String addrStr, String streetDetail) {
        PrefUtils.putString(MAP_LATITUDE_X, "" + x, getActivity());
        PrefUtils.putString(MAP_LATITUDE_Y, "" + y, getActivity());
        UiUtils.showLog("point_location", x + "  " + y);
        //        前台定位经纬度
        LatLng latlng = new LatLng(x, y);
        // lastLocation is used without a check; from onActivityResult, initNetData runs first and
        // seeds it when null.
        lastLocation.setLongitude(y);
        lastLocation.setLatitude(x);
        if (TextUtils.isEmpty(streetDetail)) {
            tvLocationAddress.setText(addrStr);
        } else {
            tvLocationAddress.setText(streetDetail);
        }
        if (marker_location != null) {
            marker_location.remove();
        }
        //        停掉定位功能
        mLocClient.stop();
        angainLocationAddMark(latlng, LOCATION_MARK);
    }

    private String keyword;

    /**
     * Request codes: 1 is the QR scanner, 2 the search screen, 3 the address picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UiUtils.showLog("requestCode:" + requestCode);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle bundle = data.getExtras();
                        // result_type 2 reports a failed decode with a toast.
                        if (bundle.getInt("result_type") == 1) {
                            bundle.getString("result_string");
                        } else if (bundle.getInt("result_type") == 2) {
                            UiUtils.showToast("解析结果:" + "解析二维码失败", getContext());
                        }
                    }
                }
                break;
            // A search result may carry "showDailog"; true opens the order countdown for the
            // returned countResult.
            case 2:
                if (data != null) {
                    boolean isShowDailog = data.getBooleanExtra("showDailog", false);
                    countResult = data.getStringExtra("countResult");
                    keyword = data.getStringExtra("keyword");
                    Log.i("onActivityResult", "requestCode:" + requestCode + "b:" + isShowDailog);
                    if (isShowDailog) {
                        showOderDailog();
                    }
                }
                break;
            case 3:
                if (data == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundler = data.getExtras();
                    //目的经纬度
                    String desX = (String) bundler.get("LocationX");
                    String desY = (String) bundler.get("LocationY");
                    // parseDouble throws on a missing or unparsable coordinate extra, so the
                    // picker must return both as numeric strings.
                    double desX_double = Double.parseDouble(desX);
                    double desY_double = Double.parseDouble(desY);
                    String address = (String) bundler.get("address");
                    String street = (String) bundler.get("streetDetail");
                    if (lastLocation != null) {
                        lastLocation.setLongitude(desY_double);
                        lastLocation.setLatitude(desX_double);
                    }
                    // Old store markers are taken off the map before initNetData replaces the
                    // list.
                    if (list_markers_store != null) {
                        for (Marker marker : list_markers_store) {
                            marker.remove();
                        }
                    }
                    initNetData("" + desX_double, "" + desY_double);
                    updateCenterLocation(desX_double, desY_double, address, street);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Taps are routed by view id: the video header selects tab 0 and the duoyu header tab 3. The
     * others open search, the scanner or the address picker, the latter two behind a login check.
     */
    @OnClick({R.id.rl_map_video, 2131756407, R.id.rl_fragment_map, R.id.rl_duoyu,
            R.id.iv_search, R.id.iv_scan, R.id.iv_down_arrow, R.id.ll_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_map_video_txt:
                setSelect(0);
                break;
            case R.id.rl_map_duoyu:
                setSelect(3);
                break;
            //关键字查询
            case R.id.iv_search:
                MobclickAgent.onEvent(getActivity(), "search_goods_view");
                Intent intent_keyword = new Intent(getContext(), SearchActivity.class);
                intent_keyword.putExtra("isStore", isStore);
                // The last known position goes with the search when one exists, latitude as
                // locationX and longitude as locationY.
                if (lastLocation != null) {
                    intent_keyword.putExtra("locationX", lastLocation.getLatitude());
                    intent_keyword.putExtra("locationY", lastLocation.getLongitude());
                }
                startActivityForResult(intent_keyword, requestCode);
                break;
            case R.id.iv_scan:
                if (!UiUtils.reLogin(user, getContext())) {
                    startActivityForResult(new Intent(getActivity(), ScanQrCodeActivity.class), 1);
                }
                break;
            case R.id.iv_down_arrow:
                // This login check reads MainActivity.user, while the address bar's listener and
                // the scanner read this fragment's user.
                if (!UiUtils.reLogin(MainActivity.user, getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", addressName);
                    Intent intent = new Intent(getActivity(), DistributionAddressActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.ll_location:
                if (!UiUtils.reLogin(MainActivity.user, getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("address", tvLocationAddress.getText().toString());
                    Intent intent = new Intent(getActivity(), DistributionAddressActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept in alertDialog_popu_location so the next location result or marker placement can
     * dismiss it.
     */
    private void showLocationDialog() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(2130969054, null);
        alertDialog_popu_location = UiUtils.showBackTransparent(getContext(), view);
    }

    /**
     * Shows text in an info window 57 pixels above the activity-tab marker, after round-tripping
     * its position through screen coordinates; without that marker a toast appears instead.
     */
    final void showMapInfo(String text) {
        View view = LayoutInflater.from(getContext()).inflate(2130968951, null);
        ((TextView) view.findViewById(2131756540)).setText(text);
        if (marker_douyu != null) {
            LatLng position = marker_douyu.getPosition();
            Point point = mBaiduMap.getProjection().toScreenLocation(position);
            LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(point);
            InfoWindow infoWindow = new InfoWindow(view, latLng, -57);
            mBaiduMap.showInfoWindow(infoWindow);
        } else {
            UiUtils.showToast("定位未开启", getContext());
        }
    }

    /**
     * Next link of the home chain: fetches the user's coupons and passes them to
     * getFavrableOrVresionUpdate. Without BaseApplication.user no request is made and the chain
     * stops here.
     */
    final void getFavrable() {
        Subscriber subscriberFav = new ProgressSubscriber<CouponsResult>(new SubscriberOnNextListener<CouponsResult>() {
            @Override
            public void onNext(CouponsResult favrableResult) {
                couponList = favrableResult.getArray();
                getFavrableOrVresionUpdate(couponList);
            }
        }, getActivity());
        if (BaseApplication.user != null) {
            String userId = BaseApplication.user.getUserId();
            HttpUtils.getInstance().getFavrable(userId, subscriberFav);
        }
    }

    String activityInviteId;

    /**
     * Fetches "homePop" advertisements and shows only the first; an empty list, a null result or
     * an error skips to the coupons.
     */
    final void getActivityType() {
        MarketingCenterHttpUtils.getInstance().toGetAdvertiseResult("homePop", new Subscriber<AdvertiseInfosResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getFavrable();
            }

            @Override
            public void onNext(AdvertiseInfosResult advertiseInfosResult) {
                FruitMapFragment.this.advertiseInfosResult = advertiseInfosResult;
                if (advertiseInfosResult != null && !CommonUtils.isListEmpty(advertiseInfosResult.getArray())) {
                    showActivityDialog(advertiseInfosResult.getArray().get(0));
                } else {
                    getFavrable();
                }
            }
        });
    }

    /**
     * Reports the reward for a shared pickup; the response and any error are ignored.
     */
    private void getAddFruitNumber(ActivityRewardInfo info) {
        MarketingCenterHttpUtils.getInstance().getPickupFruitRewardResult(info, new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Sends the fruitProfusion share reward for the goods last tapped. It needs the database user
     * with an id and a non-empty activityMapId, so a "shareFunShare" before any pickup sends
     * nothing.
     */
    final void addRewardNumber() {
        UserSqliteDao userSqliteDao = BaseApplication.userSqliteDao;
        if (userSqliteDao != null) {
            UserInfoBean user = userSqliteDao.getUser();
            if (user != null && !TextUtils.isEmpty(activityMapId) && !TextUtils.isEmpty(user.getUserId())) {
                ActivityRewardInfo info = new ActivityRewardInfo();
                if (!TextUtils.isEmpty(activityMapId) && !TextUtils.isEmpty(user.getUserId())) {
                    info.setActivityId(activityMapId);
                    info.setOperUser(user.getUserId());
                    info.setActivityType(ActivityType.fruitProfusion);
                    getAddFruitNumber(info);
                }
            }
        }
    }

    /**
     * Also called by WXReturnReceiver. It closes the share or order dialog and the gift dialog,
     * then rewards by indexShareType. "pickupfruitshare" and "shareFunShare" go to
     * addRewardNumber, any other non-empty value such as "inviteshare" goes to getFruitReward, and
     * null or empty does nothing.
     */
    @Override
    public void onWbShareSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dialog_regist != null) {
            dialog_regist.dismiss();
        }
        if (!TextUtils.isEmpty(indexShareType)) {
            if (indexShareType.equals("pickupfruitshare")) {
                addRewardNumber();
            } else if (indexShareType.equals("shareFunShare")) {
                addRewardNumber();
            } else {
                getFruitReward();
            }
        }
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }

    /**
     * Fetches the share texts for a code; a response with empty content leaves the previous texts
     * in place.
     */
    final void getShareContent(String code) {
        Subscriber subscriber = new ProgressSubscriber<ShareInfoResult>(new SubscriberOnNextListener<ShareInfoResult>() {
            @Override
            public void onNext(ShareInfoResult s) {
                if (!TextUtils.isEmpty(s.getShareContent())) {
                    shareContent = s.getShareContent();
                    shareTitle = s.getShareTitle();
                    shareUrl = s.getShareUrl();
                }
            }
        }, getActivity());
        HttpUtils.getInstance().toInviteShareResult(code, subscriber);
    }

    /**
     * Keeps the first goods item of the shop list in goodsResult; an empty list keeps the old
     * value.
     */
    final void getGoodsList() {
        ProgressSubscriber<GoodsResultList> subscriber = new ProgressSubscriber<GoodsResultList>(new SubscriberOnNextListener<GoodsResultList>() {
            @Override
            public void onNext(GoodsResultList goodsResultList) {
                List<GoodsResult> list = goodsResultList.getArray();
                if (!CommonUtils.isListEmpty(list)) {
                    goodsResult = list.get(0);
                }
            }
        }, getActivity());
        GoodsCenterHttpUtils.getInstance().toGetShopLists(subscriber);
    }

    /**
     * Stores the registration reward count as the raw string that showRegistGift checks and
     * divides by 100.
     */
    private void getRegisterXianguobi() {
        Subscriber subscriber = new ProgressSubscriber<CountResult>(new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                userCurrency = countResult.getCount();
            }
        }, getActivity());
        HttpUtils.getInstance().getRegisterFreeResult(subscriber);
    }

    /**
     * Claims the scratch-card reward drawn by getFruitReward. It needs fruitCount and userId, both
     * set only there; with either empty nothing is sent.
     */
    final void getReward() {
        SharingReceiveParam param = new SharingReceiveParam();
        if (!TextUtils.isEmpty(fruitCount) && !TextUtils.isEmpty(userId)) {
            param.setFruitCount(fruitCounts);
            param.setUserId(userId);
            param.setRewardWayType(rewardWayType);
            param.setShareType(shareType);
            if (TextUtils.isEmpty(couponDescription)) {
                param.setCouponDescription("");
            } else {
                param.setCouponDescription(couponDescription);
            }
            ProgressSubscriber<CountResultObject> subscriber = new ProgressSubscriber<CountResultObject>(new SubscriberOnNextListener<CountResultObject>() {
                @Override
                public void onNext(CountResultObject s) {
                    if (!TextUtils.isEmpty(s.getMessage())) {
                        rewardDescription = s.getMessage();
                    }
                }
            }, getActivity());
            HttpUtils.getInstance().getInvitationRewardResult(param, subscriber);
        }
    }

    /**
     * type is 0 for chat, 1 for moments and 2 for Weibo, as wired in showShareDailog; the pickup
     * fields and indexShareType travel with the share.
     */
    final void share2weixin(int type) {
        if (!TextUtils.isEmpty(shareUrl) || !TextUtils.isEmpty(shareTitle) || !TextUtils.isEmpty(shareContent)) {
            CommonShareUtils.WxShare(getActivity(), type, shareUrl, shareTitle, shareContent, bitmap, indexShareType,
                    inviteCode, "indexmap", pickUpAddress, pickAmount, pickUpgoodsName, pickUpbaseUnit, goodsPrice);
        }
    }

    /**
     * Replaces the shared dialog field with a full-width bottom sheet of three share targets; a
     * fourth option in the layout is hidden.
     */
    final void showShareDailog() {
        pickUpAddress = tvLocationAddress.getText().toString();
        dialog = new AlertDialog.Builder(getActivity(), 2131427592).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(getActivity()).inflate(2130968782, null);
        LinearLayout llWechat = (LinearLayout) view.findViewById(2131755725);
        LinearLayout llMoments = (LinearLayout) view.findViewById(2131755981);
        LinearLayout llWeibo = (LinearLayout) view.findViewById(2131755982);
        ((LinearLayout) view.findViewById(2131755983)).setVisibility(View.GONE);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share2weixin(0);
            }
        });
        llMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share2weixin(1);
            }
        });
        llWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share2weixin(2);
            }
        });
    }

    /**
     * Only reverse geocoding is requested here, so this callback just shows a toast.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        UiUtils.showToast("onGetGeoCodeResult", getContext());
    }

    /**
     * An error, a null result or an empty POI list gives a toast and leaves the address bar as it
     * was; otherwise the first POI's name fills the bar and addressName.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.getPoiList() == null || result.getPoiList().isEmpty()) {
            UiUtils.showToast("抱歉，未能找到结果", getContext());
        } else {
            PoiInfo poiInfo = result.getPoiList().get(0);
            addressName = poiInfo.name;
            tvLocationAddress.setText(addressName);
        }
    }

    /**
     * False until tab 3 first loads its goods; from then on tab 3 only toggles the panel, and tab
     * 0 sets it back to false.
     */
    boolean canCircle = false;

    /**
     * Switches tabs after initRight resets both headers. Tab 0 clears all list markers, redraws
     * the position marker at lastLocation and reloads stores, or relocates when there is no
     * position yet. Tab 3 needs duoYULocation: the first visit clears markers, loads activity
     * goods and opens the panel if it is closed, while later visits flip the panel open or closed.
     * Other values only reset the headers.
     */
    public void setSelect(int i) {
        initRight();
        switch (i) {
            case 0:
                if (isActivityStart) {
                    rlInvitationFriend.setVisibility(View.VISIBLE);
                }
                canCircle = false;
                if (expandLayout.isExpanded()) {
                    //逆时针180
                    rotate180to0();
                }
                TabType = "store";
                mBaiduMap.hideInfoWindow();
                ivMapVideoTxt.setVisibility(View.INVISIBLE);
                ivMapVideoIv.setVisibility(View.VISIBLE);
                rlFragmentMap.setVisibility(View.VISIBLE);
                tvVideo.setVisibility(View.VISIBLE);
                rlMapVideoTxt.setClickable(false);
                rlMapDuoyu.setClickable(true);
                isStore = false;
                removeAllListMarkers();
                if (marker_location != null) {
                    marker_location.remove();
                }
                if (marker_douyu != null) {
                    marker_douyu.remove();
                }

                if (lastLocation != null) {
                    addLocationMarder(lastLocation);
                    initNetData("" + lastLocation.getLatitude(), "" + lastLocation.getLongitude());
                    getInviteFriendHightNoal();
                } else {
                    reLocation();
                }
                break;
            // The invite banner is hidden on this tab and shown again on tab 0 only while
            // isActivityStart holds.
            case 3:
                rlInvitationFriend.setVisibility(View.GONE);
                tvMapDuoyu.setVisibility(View.INVISIBLE);
                ivMapDuoyu.setVisibility(View.VISIBLE);
                rlFragmentMap.setVisibility(View.GONE);
                rlMapVideoTxt.setClickable(true);
                TabType = "duoyu";
                if (duoYULocation == null) {
                    UiUtils.showToast("没有定位成功", ct);
                } else {
                    addDuoYUMarder(duoYULocation);
                    if (!canCircle) {
                        if (duoYULocation != null) {
                            //当前活动状态
                            removeAllListMarkers();
                            checkActivityStatus();
                            if (ifCicle) {
                                rotate0to180();
                            }
                        } else {
                            reLocation();
                        }
                        canCircle = true;
                    } else {
                        // ifCicle true means the panel is closed, so this flips it: closed opens,
                        // open closes.
                        if (ifCicle) {
                            rotate0to180();
                        } else {
                            rotate180to0();
                        }
                    }
                    tvVideo.setVisibility(View.VISIBLE);
                    getInviteFriendHight();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tab-3 placement of the invite banner: 262 x 67 dp with 15 dp sides and a 10 dp top margin;
     * the tab-0 version below uses a 55 dp top margin.
     */
    private void getInviteFriendHight() {
        int height = DensityUtils.dp2px(67, getActivity());
        int width = DensityUtils.dp2px(262, getActivity());
        int marginTop = DensityUtils.dp2px(10, getActivity());
        int marginLeft = DensityUtils.dp2px(15, getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(marginLeft, marginTop, marginLeft, 0);
        rlInvitationFriend.setLayoutParams(params);
    }

    private void getInviteFriendHightNoal() {
        int height = DensityUtils.dp2px(67, getActivity());
        int width = DensityUtils.dp2px(262, getActivity());
        int marginTop = DensityUtils.dp2px(55, getActivity());
        int marginLeft = DensityUtils.dp2px(15, getActivity());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(marginLeft, marginTop, marginLeft, 0);
        rlInvitationFriend.setLayoutParams(params);
    }

    public void removeAllListMarkers() {
        removeMarkers(list_markers_activity);
        removeMarkers(list_markers_store);
    }

    public void removeMarkers(Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Removes each marker from the map and from the list, leaving an empty list object that later
     * adds reuse; null or empty lists are left alone.
     */
    public void removeMarkers(List<Marker> list) {
        if (!CommonUtils.isListEmpty(list)) {
            Iterator<Marker> iterator = list.iterator();
            while (iterator.hasNext()) {
                Marker temp_marker = iterator.next();
                temp_marker.remove();
                iterator.remove();
            }
        }
    }

    /**
     * True means the next toggle rotates the arrow to 180 and calls expandLayout.expand();
     * rotate180to0 sets it back.
     */
    boolean ifCicle = true;

    /**
     * Flips the arrow in 100 ms, keeps it flipped through setFillAfter, and opens the panel.
     */
    private void rotate0to180() {
        Animation an = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //保持旋转后的状态
        an.setFillAfter(true);
        an.setDuration(100);
        //重复0次
        an.setRepeatCount(0);
        ivCircle.startAnimation(an);
        expandLayout.expand();
        ifCicle = false;
    }

    private void rotate180to0() {
        Animation an = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //保持旋转后的状态
        an.setFillAfter(true);
        an.setDuration(100);
        //重复0次
        an.setRepeatCount(0);
        ivCircle.startAnimation(an);
        expandLayout.collapse();
        ifCicle = true;
    }

    BroadcastReceiver LocationReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setSelect(3);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Releases what onCreateView, initData and initHomeActivity set up; the share receivers are
     * unregistered only when initHomeActivity created them.
     */
    @Override
    public void onDestroy() {
        //释放百度地图搜索资源
        geoCoder.destroy();
        if (queryActivityReceiver != null) {
            instance.unregisterReceiver(queryActivityReceiver);
        }
        if (wxReturnReceiver != null) {
            instance.unregisterReceiver(wxReturnReceiver);
        }
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mvMap.onDestroy();
        this.getActivity().unregisterReceiver(mBaiduReceiver);
        instance.unregisterReceiver(LocationReciver);
        super.onDestroy();
    }

    /**
     * Sends the plain local action that QueryActivityReceiver turns into showRegistGift,
     * continuing the home chain after the advertisement.
     */
    final void sendBrocast() {
        Intent intent = new Intent("com.selterel.seefood.ui.mianfragment.FruitMapFragment");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    class QueryActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentType = intent.getAction();
            if (!TextUtils.isEmpty(intentType)) {
                if (intentType.equals("com.selterel.seefood.ui.mianfragment.FruitMapFragment")) {
                    showRegistGift();
                } else if (intentType.equals("com.selterel.seefood.ui.mianfragment.FruitMapFragment.password")) {
                    getPwd();
                }
            }
        }
    }

    /**
     * Fetches the "fruitGiftBag" document, whose title becomes the default gift message.
     * SendGiftCard requests it as it opens, so the card shows whatever value was stored before the
     * answer.
     */
    private void getDefaultDocument() {
        Subscriber subscriber = new ProgressSubscriber<DefaultDocumentResult>(new SubscriberOnNextListener<DefaultDocumentResult>() {
            @Override
            public void onNext(DefaultDocumentResult document) {
                sendFriendContent = document.getTitle();
            }
        }, getActivity());
        HttpUtils.getInstance().getDefaultDocumentResult("fruitGiftBag", subscriber);
    }

    /**
     * Reports a tapped goods as picked. Code 0 opens the pickup dialog for the marker, any other
     * code shows the server message, a null answer gives a toast, and an error does nothing.
     */
    final void toPickActivityGoodsToReporty(PickMapGoodsInfoParam pickMapGoodsInfoParam, final Marker mark) {
        MarketingCenterHttpUtils.getInstance().toPickMapGoodsInfoResult(pickMapGoodsInfoParam, new Subscriber<PickMapGoodsInfoResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(PickMapGoodsInfoResult pickResult) {
                if (pickResult != null && pickResult.getCode() == 0) {
                    //成功显示对话框，提示
                    showSprapToReportry(pickResult, mark);
                } else if (pickResult != null) {
                    UiUtils.showToast(pickResult.getMessage(), getContext());
                } else {
                    UiUtils.showToast("数据返回为空", getContext());
                }
            }
        });
    }

    /**
     * Shows an advertisement once per id: the stored id is compared and, when it differs,
     * overwritten before the dialog opens. With stored "12" and an advertisement id of 12, "" + 12
     * equals "12" and the chain moves straight to coupons. Every way of closing the dialog sends
     * the broadcast that continues to showRegistGift.
     */
    final void showActivityDialog(final AdvertiseInfoResult result) {
        String advertiseId = PrefUtils.getString(ADVERTISE_ID, DEFAULT_ADVERTISE_ID, getActivity());
        String advertiseIdNew = "" + result.getAdvertiseId();
        if (advertiseId.equals(advertiseIdNew)) {
            getFavrable();
        } else {
            PrefUtils.putString(ADVERTISE_ID, advertiseIdNew, getActivity());
            final Dialog dialog = new Dialog(getActivity(), 2131427494);
            dialog.getWindow().setDimAmount(0.6f);
            dialog.setContentView(2130968948);
            dialog.setCancelable(true);
            LinearLayout rl_main = (LinearLayout) dialog.findViewById(2131755547);
            final ProgressBar adProgress = (ProgressBar) dialog.findViewById(2131756537);
            final ImageView iv_open_two = (ImageView) dialog.findViewById(2131756536);
            ImageView iv_cancel = (ImageView) dialog.findViewById(2131756538);
            // The progress bar hides whether the image loads or fails; the error drawable stands
            // in on failure.
            Glide.with(getActivity())
                    .load(result.getAdvertiseImage())
                    .error(2130838088)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new GlideDrawableImageViewTarget(iv_open_two) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            adProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            adProgress.setVisibility(View.GONE);
                        }
                    });

            iv_open_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sendBrocast();
                }
            });
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sendBrocast();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    sendBrocast();
                }
            });
            int screenWidth1 = CustomViewUtil.getScreenWidth(getActivity());
            // The dialog body is 90% of the screen width, so 1080 px gives 972 px, with 100 px of
            // bottom margin.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth1 * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 100);
            rl_main.setLayoutParams(params);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
        }
    }

    class WXReturnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AdvertiseInfoResult indexresult = (AdvertiseInfoResult) intent.getSerializableExtra("indexresult");
            boolean flag = intent.getBooleanExtra("isfinish", false);
            Log.i("user", flag + "");
            if (flag) {
                context.startActivity(new Intent(context, MainActivity.class));
            } else {
                if (indexresult != null) {
                    showActivityDialog(indexresult);
                } else {
                    // WXEntryActivity's bare broadcast: the map's share was sent, rewarded as a Weibo one
                    onWbShareSuccess();
                }
            }
        }
    }

    /**
     * No coupons leads to the weak-password check; coupons show their dialog, whose close does not
     * continue the chain.
     */
    final void getFavrableOrVresionUpdate(List<UserCouponResult> list) {
        if (CommonUtils.isListEmpty(list)) {
            getPwd();
        } else {
            ShowFavrable(list);
        }
    }

    /**
     * Runs only with a logged-in user while the "isFirstHintSetPwd" preference is still true. When
     * the server flag is false, the preference is cleared before the hint appears, so the hint
     * shows at most once.
     */
    final void getPwd() {
        Subscriber subscriber = new ProgressSubscriber<CountResult>(new SubscriberOnNextListener<CountResult>() {
            @Override
            public void onNext(CountResult countResult) {
                if (!countResult.isFlag()) {
                    PrefUtils.putBoolean("isFirstHintSetPwd", false, getActivity());
                    hintPwdlow();
                }
            }
        }, getActivity());
        if (BaseApplication.user != null && PrefUtils.getBoolean("isFirstHintSetPwd", true, UiUtils.getAppContext())) {
            UserCenterHttpUtils.getInstance().getPwdSecurityHintResult(BaseApplication.user.getUserId(), subscriber);
        }
    }

    /**
     * Both buttons only dismiss the hint.
     */
    final void hintPwdlow() {
        View view = LayoutInflater.from(getActivity()).inflate(2130968770, null, false);
        if (getActivity() != null) {
            final AlertDialog alertDialog = UiUtils.showBackTransparent(getActivity(), view);
            Button setCare = (Button) alertDialog.findViewById(2131755955);
            ImageView ivClose = (ImageView) alertDialog.findViewById(2131755355);
            setCare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Asks for the reward of an app-download share. A non-null answer opens the scratch card
     * first, because that assigns tvShareCont. It then stores the drawn reward for getReward and
     * shows its coupon description. The answer is cast to ActivityShareInfo, so any other type
     * throws.
     */
    final void getFruitReward() {
        user = BaseApplication.userSqliteDao.getUser();
        if (BaseApplication.user != null) {
            userId = BaseApplication.userSqliteDao.getUser().getUserId();
            HttpUtils.getInstance().getShareRewardResults("shareAppDownload", userId, new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object rewardResult) {
                    if (rewardResult != null) {
                        getRewardPopu();
                        // the reward drawn for the share: the card shows it and getReward claims it
                        ActivityShareInfo info = (ActivityShareInfo) rewardResult;
                        couponDescription = info.getCouponDescription();
                        fruitCounts = info.getFruitCount();
                        fruitCount = CommonUtils.toCalculateYuan(fruitCounts);
                        rewardWayType = info.getRewardWayType();
                        shareType = info.getShareType();
                        tvShareCont.setText(couponDescription);
                    }
                }
            });
        }
    }

    String goodsPrice;

    /**
     * Opens the gift card for a picked goods: value, amount with unit, circular image, today's
     * date as yyyy.MM.dd and an editable message. Sending copies the message into pickResult and,
     * when a user exists, opens FriendListActivity with "pickuoFruitSend". Both send and close
     * remove the goods marker.
     */
    final void SendGiftCard(final PickMapGoodsInfoResult pickResult, final Marker mark) {
        //            赠送默认单据的描述
        getDefaultDocument();
        String goodsImg = pickResult.getGoodsImg();
        //果品入库数量
        double amoumt = Double.parseDouble(pickResult.getPickAmount());
        // The amount is parsed to a double, so "2" shows as "2.0" before the unit, and a null or
        // unparsable amount throws.
        String baseUnit = pickResult.getBaseUnit();
        String goodsValue = CommonUtils.toCalculateYuan(pickResult.getGoodsPrice());

        View inflate = LayoutInflater.from(getActivity()).inflate(2130968757, null);
        final AlertDialog pickUpFruitDialog_Card = UiUtils.showBackTransparent(getActivity(), inflate);
        //        价值
        TextView tvValue = (TextView) pickUpFruitDialog_Card.findViewById(2131755851);

//        入库量
        TextView ivAmount = (TextView) pickUpFruitDialog_Card.findViewById(2131755852);

//        商品图片
        ImageView ivGoodsImage = (ImageView) pickUpFruitDialog_Card.findViewById(2131755933);

        //        时间
        TextView tvTime = (TextView) pickUpFruitDialog_Card.findViewById(2131755934);

        final EditText etContent = (EditText) pickUpFruitDialog_Card.findViewById(2131755935);

        TextView tvSend = (TextView) pickUpFruitDialog_Card.findViewById(2131755936);

        ImageView ivClose_pickUp_card = (ImageView) pickUpFruitDialog_Card.findViewById(2131755937);
        //允许弹出输入法
        pickUpFruitDialog_Card.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvValue.setText("￥" + goodsValue);
        ivAmount.setText(amoumt + baseUnit);

        Glide.with(getActivity())
                .load(goodsImg)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getActivity())})
                .into(ivGoodsImage);
        tvTime.setText(new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis())));
        if (!TextUtils.isEmpty(sendFriendContent)) {
            etContent.setText(sendFriendContent);
        }
        ivClose_pickUp_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mark.remove();
                pickUpFruitDialog_Card.dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFriendContent = etContent.getText().toString();
                mark.remove();
                pickUpFruitDialog_Card.dismiss();
                pickResult.setGiftContent(sendFriendContent);
                if (user != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pickMapGoodsInfoResult", pickResult);
                    bundle.putSerializable("user", user);
                    bundle.putString("warseSendType", "pickuoFruitSend");
                    UiUtils.openActivity(getActivity(), FriendListActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Shows the coupons in a list; with two or more coupons the container gets a fixed 287 dp
     * height, and the title carries the count.
     */
    private void ShowFavrable(List<UserCouponResult> couponList) {
        View inflate = LayoutInflater.from(getActivity()).inflate(2130968754, null);
        final AlertDialog pickUpFruitDialog_Card = UiUtils.showBackTransparent(getActivity(), inflate);
        RecyclerView rvFavrable = (RecyclerView) pickUpFruitDialog_Card.findViewById(2131755903);
        ImageView ivClose = (ImageView) pickUpFruitDialog_Card.findViewById(2131755898);
        TextView tvCount = (TextView) pickUpFruitDialog_Card.findViewById(2131755382);
        LinearLayout llCoupon = (LinearLayout) pickUpFruitDialog_Card.findViewById(2131755922);
//        设置高度如果两个
        if (couponList.size() >= 2) {
            int height = DensityUtils.dp2px(287, getActivity());
            ViewGroup.LayoutParams layoutParams = llCoupon.getLayoutParams();
            layoutParams.height = height;
            llCoupon.setLayoutParams(layoutParams);
        }

        tvCount.setText("恭喜您获得优惠券" + couponList.size() + "张");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUpFruitDialog_Card.dismiss();
            }
        });
        pickUpFruitDialog_Card.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                pickUpFruitDialog_Card.dismiss();
            }
        });
        rvFavrable.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        UiUtils.showLog("couponList" + couponList.size() + couponList);
        UnUseFavorableAdapter unUseFavorableAdapter = new UnUseFavorableAdapter(couponList, getActivity(), "100", "indexPwd");
        rvFavrable.setAdapter(unUseFavorableAdapter);
    }

    /**
     * Shown after the pickup dialog's own close button. Cancelling it clears the tab mark, removes
     * all list markers and reloads the activity goods, so the map shows what is left.
     */
    final void showSprapSlow(final Marker mark) {
        final AlertDialog pickUpFruit_Dialog = new AlertDialog.Builder(getActivity(), 2131427611).create();
        pickUpFruit_Dialog.setCancelable(true);
        pickUpFruit_Dialog.show();
        final Window dialogWindow = pickUpFruit_Dialog.getWindow();
        dialogWindow.setContentView(LayoutInflater.from(getActivity()).inflate(2130968759, null));
        //        设置透明度
        dialogWindow.setDimAmount(0);

        pickUpFruit_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mark.remove();
                TabType = "";
                isScratchView = true;
                removeAllListMarkers();
                checkActivityStatus();
            }
        });
    }

    /**
     * Cancelling removes the given marker and resets TabType and isScratchView.
     */
    final void showNextRound(final Marker finalBdLocation) {
        final AlertDialog pickUpFruit_Dialog = new AlertDialog.Builder(getActivity(), 2131427611).create();
        pickUpFruit_Dialog.setCancelable(true);
        pickUpFruit_Dialog.show();
        pickUpFruit_Dialog.getWindow().setContentView(LayoutInflater.from(getActivity()).inflate(2130968762, null));

        pickUpFruit_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finalBdLocation.remove();
                TabType = "";
                isScratchView = true;
            }
        });
    }

    /**
     * "noChance" shows a layout with only a close button. Any other key shows one that also offers
     * a share, which sets "pickupfruitshare" so a successful share calls addRewardNumber.
     */
    final void showSprapTomorrow(String key) {
        final AlertDialog pickUpFruit_Dialog = new AlertDialog.Builder(getActivity(), 2131427611).create();
        pickUpFruit_Dialog.setCancelable(true);
        pickUpFruit_Dialog.show();
        final Window dialogWindow = pickUpFruit_Dialog.getWindow();
        View rootViewNoChance;
        if (key.equals("noChance")) {
            rootViewNoChance = LayoutInflater.from(getActivity()).inflate(2130968761, null);
            ImageView ivClose = (ImageView) rootViewNoChance.findViewById(2131755355);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickUpFruit_Dialog.dismiss();
                }
            });
        } else {
            rootViewNoChance = LayoutInflater.from(getActivity()).inflate(2130968758, null);
            TextView tvFistShareNow = (TextView) rootViewNoChance.findViewById(2131755541);
            ImageView ivClose = (ImageView) rootViewNoChance.findViewById(2131755355);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickUpFruit_Dialog.dismiss();
                }
            });
            tvFistShareNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickUpFruit_Dialog.dismiss();
                    indexShareType = "pickupfruitshare";
                    getShareContent("getfruit");
                    showShareDailog();
                }
            });
        }
        dialogWindow.setContentView(rootViewNoChance);
    }

    /**
     * Opens the pickup success dialog. It first sends the local "mianfragment.broadcast" action,
     * then copies amount, name, unit and price into fields that share2weixin later sends. The
     * share buttons reuse the pickup share flow, the gift button opens SendGiftCard over this
     * dialog, and the other buttons close it.
     */
    final void showSprapToReportry(final PickMapGoodsInfoResult pickResult, final Marker mark) {

        Intent intent = new Intent("com.selterel.seefood.ui.mianfragment.broadcast");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        String goodsImg = pickResult.getGoodsImg();
        //        果品入库数量
        pickAmount = pickResult.getPickAmount();
        pickUpgoodsName = pickResult.getGoodsName();

        pickUpbaseUnit = pickResult.getBaseUnit();
        String baseUnit = pickResult.getBaseUnit();
        goodsPrice = pickResult.getGoodsPrice();
        String goodsValue = CommonUtils.toCalculateYuan(goodsPrice);
        View inflate = LayoutInflater.from(getActivity()).inflate(2130968760, null);
        pickUpFruitDialog = UiUtils.showBackTransparent(getActivity(), inflate);
        ImageView ivGoodsImage = (ImageView) pickUpFruitDialog.findViewById(2131755595);

        TextView tvFruitCount_getNumber = (TextView) pickUpFruitDialog.findViewById(2131755938);
        TextView tvJumpToStorage = (TextView) pickUpFruitDialog.findViewById(2131755942);
        LinearLayout llShareNow = (LinearLayout) pickUpFruitDialog.findViewById(2131755943);
        TextView tvShareNow = (TextView) pickUpFruitDialog.findViewById(2131755541);
        ImageView ivClose = (ImageView) pickUpFruitDialog.findViewById(2131755941);
        TextView tvValue = (TextView) pickUpFruitDialog.findViewById(2131755939);
        TextView tvMessage = (TextView) pickUpFruitDialog.findViewById(2131755940);
        tvShareNow.setText("点击分享");
        tvMessage.setText("分享可免费再捡水果");
        // A non-empty lastHint replaces the share prompt with the message that today's shares are
        // used up.
        if (!TextUtils.isEmpty(lastHint)) {
            tvMessage.setText("今日分享机会已用完");
        }
        RxTextUtils.getBuilder("")
                .setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("去仓库查看")
                .setBold()
                .setUnderline()
                .into(tvJumpToStorage);
        CharSequence charSequence_value = Html.fromHtml("<font color='#666666'>" + "价值" + "</font>" + "<font color='#ff613e'>" + "￥" + goodsValue + "</font>");
        tvValue.setText(charSequence_value);
        tvFruitCount_getNumber.setText("+" + pickAmount + baseUnit);

        Glide.with(getActivity())
                .load(goodsImg)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(getActivity())})
                .into(ivGoodsImage);
        // This close button also removes the marker and opens showSprapSlow, while ivClose below
        // only dismisses and leaves the marker on the map.
        ImageView ivClose_pickUp = (ImageView) inflate.findViewById(2131755898);
        ivClose_pickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUpFruitDialog.dismiss();
                mark.remove();
                showSprapSlow(mark);
            }
        });

        llShareNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendGiftCard(pickResult, mark);
            }
        });
        tvJumpToStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUpFruitDialog.dismiss();
                mark.remove();
            }
        });

        pickUpFruitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                TabType = "";
                isScratchView = true;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUpFruitDialog.dismiss();
            }
        });

        tvShareNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUpFruitDialog.dismiss();
                indexShareType = "pickupfruitshare";
                getShareContent("getfruit");
                showShareDailog();
            }
        });
    }

    /**
     * Handles a non-empty download address only. isIsNew false means an update exists and opens
     * the dialog, while isIsNew true shows a toast. A mandatory update hides cancel, so only
     * downloading remains; otherwise cancel resumes the home chain at getActivityType.
     */
    final void showVersionDialog(VersionNumResult result, final String type) {
        final String downloadAddress = result.getDownloadAddress();
        if (!TextUtils.isEmpty(downloadAddress)) {
            if (downloadAddress.contains("http://downloads.example")) {
                downloadAddress.replace("http://downloads.example", "");
            }
            if (!result.isIsNew()) {
                boolean isMandatory = result.isIsMandatory();
                String updateContent = result.getUpdateContent();
                View view = View.inflate(ct, 2130968784, null);
                final AlertDialog versionDialog = UiUtils.showBackTransparent(getContext(), view);
                TextView tvUpdate = (TextView) view.findViewById(2131755965);
                TextView tvCancel = (TextView) view.findViewById(2131755371);
                ((TextView) view.findViewById(2131755574)).setText(updateContent);
                if (isMandatory) {
                    tvCancel.setVisibility(View.GONE);
                } else {
                    tvCancel.setVisibility(View.VISIBLE);
                }
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        versionDialog.dismiss();
                        getActivityType();
                    }
                });
                tvUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        versionDialog.dismiss();
                        VersionUpdateUtils.retrofitDownload(downloadAddress, getActivity());
                    }
                });
            } else {
                UiUtils.showToast("没有新版本", getContext());
            }
        }
    }

    /**
     * Asks for location access and opens the system location settings on confirm.
     */
    final void toActionSettings() {
        View view = View.inflate(UiUtils.getAppContext(), 2130968776, null);
        TextView tvTitle = (TextView) view.findViewById(2131755362);
        TextView tvConfirm = (TextView) view.findViewById(2131755965);
        TextView tvCancel = (TextView) view.findViewById(2131755964);
        tvTitle.setText("开启定位权限");
        final AlertDialog settingsDialog = UiUtils.showBackTransparent(getActivity(), view);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });
    }

    /**
     * Share purpose: "shareFunShare", "inviteshare" or "pickupfruitshare". onWbShareSuccess picks
     * the reward by it, and share2weixin sends it along.
     */
    String indexShareType;

    /**
     * Overwrites shareUrl with the message field of the rule answer.
     */
    final void getShareRuleUrl(String shareType) {
        Subscriber subscriberShareUrl = new ProgressSubscriber<ActivityInfo>(new SubscriberOnNextListener<ActivityInfo>() {
            @Override
            public void onNext(ActivityInfo activityInfo) {
                FruitMapFragment.this.shareUrl = activityInfo.getMessage();
            }
        }, getActivity());
        HttpUtils.getInstance().getShareRuleUrlResult(shareType, subscriberShareUrl);
    }

    /**
     * Rebuilds the location client on either SDK action without starting it.
     */
    public class BaiduSDKReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if ("permission check error".equals(s)) {
                showMapWithLocationClient();
            } else if ("network error".equals(s)) {
                showMapWithLocationClient();
            }
        }
    }

    /**
     * Renders a view into a bitmap: measures it unconstrained, lays it out in a 30 x 30 dp box and
     * copies its drawing cache.
     */
    public Bitmap getFriendViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, DensityUtils.dp2px(30, getContext()), DensityUtils.dp2px(30, getContext()));
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }
}
