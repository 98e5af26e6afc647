/*
 * Routes taps on advertisements and other in-app links to the matching screen, choosing the path
 * from an advertisement's display tag. Some targets open at once; others first fetch details over
 * the network through a ProgressSubscriber and open the screen from the response callback, passing
 * the data in a Bundle. AdvertiseGotoActivity stores a broadcast manager and the caller's type
 * string in static fields, and the store and goods callbacks read them later. The goods path
 * chains two requests and hands the first store found from one to the other through a static
 * field. It also builds a coupon list dialog, opens topic details and opens a friend's page or the
 * user's own page.
 */
package com.selterel.seefood.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.AdvertiseType;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.output.ActivityMessageResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AtlasResult;
import com.selterel.seefood.modle.present.output.CouponInfoResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.UserMapResult;
import com.selterel.seefood.modle.present.output.UserRegResult;
import com.selterel.seefood.net.api.GameCenter.GameCenterHttpUtils;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.PushMessageCenter.PushMessageHttpUtils;
import com.selterel.seefood.net.api.SocialCenter.SocialCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.discover.MyMomentActivity;
import com.selterel.seefood.ui.activity.friend.VideoRecommandDetailActivity;
import com.selterel.seefood.ui.activity.map.AdvisteOutsideActivity;
import com.selterel.seefood.ui.activity.map.MapChatToFriendActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.ui.activity.me.GameCenterDetailActivity;
import com.selterel.seefood.ui.activity.me.ReChargeActivity;
import com.selterel.seefood.ui.activity.me.adapter.CouponsCenterAdapter;
import com.selterel.seefood.ui.beforelogin.VideoPlayerActivity;
import com.selterel.seefood.widget.EasyFlipView;
import com.selterel.seefood.widget.MyEmptyRecyclView;

import java.util.List;

import rx.Observer;

/**
 * Every member is static, so all callers share the fields below, and a later call overwrites what
 * an earlier call left there.
 */
public class CommonCodeUtils {

    /**
     * Friend request states (RequestStatusType names) as the new-friends list switches on them.
     */
    public static final String accept = "accepted";
    public static final String refuse = "reject";
    public static final String wait_add = "expired";
    public static final String no_inform = "unAccept";

    /**
     * Written at the start of each AdvertiseGotoActivity call and read inside the store and goods
     * callbacks, so those callbacks rely on an advertisement tap having set it first.
     */
    static LocalBroadcastManager instance;
    /**
     * Holds the type of the last advertisement tap. When it is non-empty, the password broadcast
     * is sent. When it is empty, the multi-entertainment case also opens MainActivity. A callback
     * reads whatever value is current when its response arrives.
     */
    static String Type;

    /**
     * 根据广告类型 跳转到相应页面
     */
    public static void AdvertiseGotoActivity(AdvertiseInfoResult result, Context context, String type) {
        // The manager is taken from the application context, not the caller's context, so
        // callbacks that run after the caller is gone can still broadcast.
        instance = LocalBroadcastManager.getInstance(UiUtils.getAppContext());
        Type = type;
        // If the result or its type is null, nothing is sent and no screen opens.
        AdvertiseType advertiseType = result != null ? result.getAdvertiseType() : null;
        if (result != null && advertiseType != null) {
            String displayTag = advertiseType.getDisplayTag();
            // Each case reads the relation field with its own meaning: a store id, a goods id, a
            // game id or a URL. Tags that match no case do nothing.
            switch (displayTag) {
                // An empty store id does nothing. The broadcast for this path is sent from the
                // response callback, not here.
                case "门店直播":  //门店信息
                    String advertiseRelation = result.getAdvertiseRelation();
                    if (!TextUtils.isEmpty(advertiseRelation)) {
                        getStoreDetailById(advertiseRelation, context);
                    }
                    break;
                // Opening goods needs two requests in order, a store list and then the goods, both
                // started by getGoodsDetailById.
                case "商品详情":  //商品详情
                    String goodsId = result.getAdvertiseRelation();
                    if (!TextUtils.isEmpty(goodsId)) {
                        getGoodsDetailById(goodsId, context);
                    }
                    break;
                // The order is fixed: the password broadcast if Type is set, then main_duo_yu
                // always, then MainActivity only when Type is empty. For example, with Type "map"
                // two broadcasts go out and no screen opens; with an empty Type one broadcast goes
                // out and MainActivity opens.
                case "多娱":  //多娱
                    //发送广播
                    if (!TextUtils.isEmpty(Type)) {
                        Intent intent1 = new Intent("com.selterel.seefood.ui.mianfragment.FruitMapFragment.password");
                        instance.sendBroadcast(intent1);
                    }
                    Intent intent = new Intent();
                    intent.setAction("main_duo_yu");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    if (TextUtils.isEmpty(Type)) {
                        //跳转到主页
                        UiUtils.openActivity(context, MainActivity.class, null);
                    }
                    break;
                case "游戏":  //游戏
                    // The game path continues only when UiUtils.reLogin returns false for the
                    // current BaseApplication.user, and only with a non-empty game id.
                    if (!UiUtils.reLogin(BaseApplication.user, context)) {
                        String gameId = result.getAdvertiseRelation();
                        if (!TextUtils.isEmpty(gameId)) {
                            // The Bundle carries only the id-bearing GameParam. It is built now
                            // and handed on, so the detail screen gets this object and not the
                            // fetched one.
                            Bundle bundle = new Bundle();
                            GameParam gameParam = new GameParam();
                            gameParam.setId(gameId);
                            bundle.putSerializable("gameParam", gameParam);
                            getGameDetailData(gameParam, context, bundle);
                        }
                    }

                    break;
                case "充值":  //充值
                    // Recharge opens directly, with no request, behind the same reLogin check as
                    // the game path.
                    if (!UiUtils.reLogin(BaseApplication.user, context)) {
                        UiUtils.openActivity(context, ReChargeActivity.class, null);
                    }
                    break;
                case "外部链接":  //外部链接
                    String advertiseRelation11 = result.getAdvertiseRelation();
                    if (!TextUtils.isEmpty(advertiseRelation11)) {
                        // A URL that UiUtils.checkPlayUrl accepts plays in VideoPlayerActivity.
                        // The player gets a StoreInfoResult whose image and name are empty strings
                        // and whose video URL is the link. Any other URL opens
                        // AdvisteOutsideActivity with type "oneself".
                        if (UiUtils.checkPlayUrl(advertiseRelation11)) {
                            Bundle bundle = new Bundle();
                            StoreInfoResult storeInfoResult = new StoreInfoResult();
                            storeInfoResult.setStoreImage("");
                            storeInfoResult.setStoreName("");
                            storeInfoResult.setVideoUrl(advertiseRelation11);
                            bundle.putSerializable(VideoPlayerActivity.STOREINFO, storeInfoResult);
                            UiUtils.openActivity(context, VideoPlayerActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", result.getAdvertiseRelation());
                            bundle.putString("type", "oneself");
                            UiUtils.openActivity(context, AdvisteOutsideActivity.class, bundle);
                        }
                        // Here the broadcast goes out after the screen has been asked to open, and
                        // only when the link is non-empty.
                        if (!TextUtils.isEmpty(Type)) {
                            Intent intent1 = new Intent("com.selterel.seefood.ui.mianfragment.FruitMapFragment.password");
                            instance.sendBroadcast(intent1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取最优惠 dialog
     */
    public static void getFavrableDialog(List<CouponInfoResult> currentCoupons, Activity context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupons_list, null);
        final AlertDialog alertDialog = UiUtils.showBackTransparent(context, view);
        MyEmptyRecyclView lv_coupons = (MyEmptyRecyclView) alertDialog.findViewById(R.id.lv_coupons);
        LinearLayout emptyView = (LinearLayout) alertDialog.findViewById(R.id.empty_view);
        ImageView close_dialog = (ImageView) alertDialog.findViewById(R.id.close_dialog);
        lv_coupons.setEmptyView(emptyView);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        lv_coupons.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        lv_coupons.setAdapter(new CouponsCenterAdapter(currentCoupons, context));
    }

    //商品详情所属的门店
    static StoreInfoResult storeInfoResult;

    //通过id 获取门店详情  id 和 context
    static void getStoreDetailById(String id, final Context context) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult result) {
                int code = result.getCode();
                //发送广播
                if (!TextUtils.isEmpty(Type)) {
                    Intent intent1 = new Intent("com.selterel.seefood.ui.mianfragment.FruitMapFragment.password");
                    instance.sendBroadcast(intent1);
                }
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("StoreInfoResult", result);
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
                    UiUtils.openActivity(context, VideoShopListDetailActiviy.class, bundle);
                } else {
                    UiUtils.showToast(result.getMessage(), context);
                }
            }
        };
        HttpUtils.getInstance().toGetStoreInfoResult(id, new ProgressSubscriber(subscriberOnNextListener, context));
    }


    //通过id 获取商品详情  id 和 context
    static void getGoodsDetailById(final String id, final Context context) {

        final SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GoodsResult>() {
            @Override
            public void onNext(GoodsResult result) {
                int code = result.getCode();
                //发送广播
                if (!TextUtils.isEmpty(Type)) {
                    Intent intent1 = new Intent("com.selterel.seefood.ui.mianfragment.FruitMapFragment.password");
                    instance.sendBroadcast(intent1);
                }
                // On code 0, the store placed in storeInfoResult by the store-list step goes into
                // the Bundle next to the goods.
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GoodsResult", result);
                    bundle.putSerializable("StoreInfoResult", storeInfoResult);
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.BACK_SIDE);
                    UiUtils.openActivity(context, VideoShopListDetailActiviy.class, bundle);
                } else {
                    UiUtils.showToast(result.getMessage(), context);
                }
            }
        };

        // A non-zero code shows a toast and the goods request is never sent.
        SubscriberOnNextListener subscriberOnNextListener2 = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList result) {
                int code = result.getCode();
                if (code == 0) {
                    // The first store returned for the saved coordinates becomes the store shown
                    // with the goods; with no store found nothing opens.
                    if (CommonUtils.isListEmpty(result.getList())) {
                        return;
                    }
                    storeInfoResult = result.getList().get(0);
                    GoodsCenterHttpUtils.getInstance().getGoodsResult(id, new ProgressSubscriber(subscriberOnNextListener, context));
                } else {
                    UiUtils.showToast(result.getMessage(), context);
                }
            }
        };
        // With no saved location, both coordinates are sent as "0".
        String latitude = PrefUtils.getString("latitude", "0", context);
        String longitude = PrefUtils.getString("longitude", "0", context);
        HttpUtils.getInstance().toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber(subscriberOnNextListener2, context));
    }


    //直播上点击话题内容标签
    public static void getTopicDetail(String messageid, final Context context) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ActivityMessageResult>() {
            @Override
            public void onNext(ActivityMessageResult result) {
                Bundle bundle = new Bundle();
                bundle.putString("url", result.getActivityUrl());
                bundle.putBoolean("isShow", result.isAllowComments());
                bundle.putString("label", result.getLabel());
                bundle.putString("jumptype", result.getJumpType());
                bundle.putString("messageid", result.getMessageId() );
                UiUtils.openActivity(context, VideoRecommandDetailActivity.class, bundle);
            }
        };
        if (!TextUtils.isEmpty(messageid)) {
            PushMessageHttpUtils.getInstance().toGetActivityMessagesDetailResult(messageid, new ProgressSubscriber(subscriberOnNextListener, context));
        }

    }

    //通过id 获取游戏数据详情
    static void getGameDetailData(GameParam gameParam, final Context context, final Bundle bundle) {
        SubscriberOnNextListener onNextListener1 = new SubscriberOnNextListener<GameParam>() {
            @Override
            public void onNext(GameParam gameResult) {
                if (gameResult != null) {
                    UiUtils.openActivity(context, GameCenterDetailActivity.class, bundle);
                }
            }
        };
        UserInfoBean user = BaseApplication.userSqliteDao.getUser();
        String userId = user.getUserId();
        if (!TextUtils.isEmpty(gameParam.getId()) && !TextUtils.isEmpty(userId)) {
            GameCenterHttpUtils.getInstance().toGetGameListDetailResult(gameParam.getId(), userId, new ProgressSubscriber(onNextListener1, context));
        }
    }

    //如果朋友id与本身id一样，跳转到个人主页，否则跳转到朋友主页  context   targetId:朋友id  user:本身用户信息   openType:点击进入这个界面的来源
    public static void getFriendDetailActivity(final String targetId, UserInfoBean user, final String userNickname, final String openType, final Context context) {
        String userId = user.getUserId();
        if (userId.equals(targetId)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            UiUtils.openActivity(context, MyMomentActivity.class, bundle);
        } else {
            //私聊界面需要一些状态和参数，所以需要请求数据，传递给用户
            SocialCenterHttpUtils.getInstance().toGetUserMapResult(targetId, user.getUserId() + "", new Observer<UserMapResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged: no toast appears and no screen opens.
                    UiUtils.showLog("Throwable:" + e.getMessage());
                }

                @Override
                public void onNext(UserMapResult userMapResult) {
                    if (userMapResult.getCode() == 0) {
                        UserRegResult userInfo = userMapResult.getUserInfo();
                        String userId1 = userInfo.getUserId();
                        String ifFriend = userMapResult.getIsFriend();
                        String userIcon = userInfo.getUserIcon();

                        // The AtlasResult mixes server data (user id, icon, friend flag) with the
                        // caller's arguments (open type, nickname, target id). For example,
                        // tapping a non-friend from the map would pass the server's friend flag
                        // with the caller's open type.
                        AtlasResult atlasResult = new AtlasResult();
                        atlasResult.setIfFriend(ifFriend);
                        atlasResult.setUserIcon(userIcon);
                        atlasResult.setUserId(userId1);
                        atlasResult.setOpenType(openType);
                        atlasResult.setUserNickname(userNickname);
                        atlasResult.setTagetId(targetId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("atlasResult", atlasResult);
                        UiUtils.openActivity(context, MapChatToFriendActivity.class, bundle);
                    } else {
                        UiUtils.showToast(userMapResult.getMessage(), context);
                    }
                }
            });
        }
    }


}
