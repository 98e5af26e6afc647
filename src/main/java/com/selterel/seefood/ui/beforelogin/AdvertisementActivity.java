/*
 * Shows a full-screen splash advertisement passed in the intent, with a four-second skip
 * countdown, and then moves on to MainActivity or to the screen the ad targets. initData starts
 * the timer and loads the first ad's image. The timer's onFinish, also called directly by the skip
 * button, opens MainActivity unless the ad was tapped. A tap clears click and routes by the ad
 * type's display tag through AdvertiseGotoActivity, which either opens a screen directly or first
 * runs requests in getGoodsDetailById or getStoreDetailById. Each branch in this file ends by
 * opening a screen and finishing this activity.
 */
package com.selterel.seefood.ui.beforelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.enumeration.type.AdvertiseType;
import com.selterel.seefood.modle.enumeration.type.JumpActivityType;
import com.selterel.seefood.modle.present.input.GameParam;
import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.map.AdvisteOutsideActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.ui.activity.me.GameCenterDetailActivity;
import com.selterel.seefood.ui.activity.me.ReChargeActivity;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;

import java.util.List;

public class AdvertisementActivity extends MyBaseAppCompatActivity {
    @BindView(R.id.iv_advertise)
    ImageView ivAdvertise;
    @BindView(R.id.ll_advertise)
    LinearLayout llAdvertise;
    @BindView(R.id.tv_go_scecond)
    TextView tv_go_scecond;
    @BindView(R.id.rl_go_scecond)
    RelativeLayout rlGoScecond;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.hint_doat)
    View hintDoat;
    @BindView(R.id.tv_img_right)
    ImageView tvImgRight;
    @BindView(R.id.bottom_line)
    View bottomLine;
    /**
     * Counts down 4000 ms in 1000 ms steps from initData; onDestroy cancels it and drops it.
     */
    MyReCountDownTimer myReCountDownTimer;
    private String advertiseImageUrl;
    /**
     * Intent extra key under which the caller stores the serialized AdvertiseInfosResult; only its
     * first ad is used.
     */
    public static final String ADVERTISEMENT = "ADVERTISEMENT";
    AdvertiseInfosResult advertiseInfosResult;
    /**
     * Cleared when the ad is tapped, so a countdown that finishes while the ad's target is loading
     * does not also open MainActivity.
     */
    boolean click = true;

    @Override
    protected int returnRelayout() {
        // Window setup happens here, ahead of the layout returned below, since
        // requestWindowFeature must come before the content view is set.
        Window window = getWindow();
        //去除应用程序的标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏 去头  沉浸式
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        return R.layout.activity_advertise_iv_layout;
    }

    /**
     * Static store shared between the store-list callback that sets it and the goods callback that
     * bundles it; being static, it outlives any single instance.
     */
    static StoreInfoResult storeInfoResult;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Intent intent) {
        myReCountDownTimer = new MyReCountDownTimer(4000, 1000);
        myReCountDownTimer.start();
        advertiseInfosResult = (AdvertiseInfosResult) getIntent().getSerializableExtra(ADVERTISEMENT);
        // Only the first ad's image is shown, and the tap handler below uses the same first entry.
        advertiseImageUrl = advertiseInfosResult.getArray().get(0).getAdvertiseImage();
        ImageLoaderUtils.loadImage(this, advertiseImageUrl, ivAdvertise);
    }

    @Override
    protected void initOnclick() {
        rlGoScecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops further ticks and the scheduled finish; onFinish is then
                // called directly, so skipping takes the same path as the countdown ending.
                myReCountDownTimer.cancel();
                myReCountDownTimer.onFinish();
            }
        });
        ivAdvertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advertiseInfosResult != null) {
                    List<AdvertiseInfoResult> array = advertiseInfosResult.getArray();
                    if (!CommonUtils.isListEmpty(array)) {
                        AdvertiseInfoResult advertiseInfoResult = array.get(0);
                        // click is cleared before routing so the pending countdown no longer opens
                        // MainActivity on its own.
                        click = false;
                        AdvertiseGotoActivity(advertiseInfoResult, AdvertisementActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void initTitleView() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myReCountDownTimer != null) {
            myReCountDownTimer.cancel();
            myReCountDownTimer = null;
        }
    }

    /* 定义一个倒计时的内部类 */
    class MyReCountDownTimer extends CountDownTimer {
        public MyReCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Skipped when the ad was tapped, because the tap's route does the navigation and
            // finishing instead.
            if (click) {
                tv_go_scecond.setText("跳转中...");
                toMainActivity();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 2999 ms left shows "跳过 2s".
            tv_go_scecond.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Opens MainActivity with no extras and finishes this activity, so going back does not return
     * to the ad.
     */
    final void toMainActivity() {
        UiUtils.openActivity(AdvertisementActivity.this, MainActivity.class, null);
        finish();
    }

    /**
     * Routes a tapped ad by its type's display tag, and a missing type goes straight to
     * MainActivity. "商品详情" and "门店直播" need a relation ID and load data first. "游戏" passes the ID
     * in a GameParam, and "外部链接" sends playable URLs to the video player and other links to the
     * outside page. "充值" opens recharge, and "多娱" sends the local broadcast "main_duo_yu" before
     * opening MainActivity. Apart from "多娱", each target's bundle carries
     * JumpActivityType.AdvertisementActivity.
     */
    public void AdvertiseGotoActivity(AdvertiseInfoResult advertiseInfoResult, Context activity) {
        AdvertiseType advertiseType = advertiseInfoResult.getAdvertiseType();
        if (advertiseInfoResult == null || advertiseType == null) {
            toMainActivity();
            return;
        }
        // Each case finishes this activity once its target opens. Tags not listed here fall back
        // to MainActivity.
        switch (advertiseType.getDisplayTag()) {

            case "商品详情": {
                String advertiseRelation = advertiseInfoResult.getAdvertiseRelation();//跳转附带ID
                if (TextUtils.isEmpty(advertiseRelation)) {
                    toMainActivity();
                } else {
                    getGoodsDetailById(advertiseRelation, activity);
                }
            }
            break;
            case "多娱": {
                Intent intent = new Intent();
                intent.setAction("main_duo_yu");
                // Sent through LocalBroadcastManager, so only receivers registered in this process
                // get it, and it goes out before MainActivity is opened.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                UiUtils.openActivity(activity, MainActivity.class, null);
                finish();
            }
            break;
            case "门店直播": {
                String advertiseRelation = advertiseInfoResult.getAdvertiseRelation();//跳转附带ID
                if (TextUtils.isEmpty(advertiseRelation)) {
                    toMainActivity();
                } else {
                    getStoreDetailById(advertiseRelation, activity);
                }
            }
            break;

            case "游戏": {
                String advertiseRelation = advertiseInfoResult.getAdvertiseRelation();//跳转附带ID
                if (TextUtils.isEmpty(advertiseRelation)) {
                    toMainActivity();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("JumpActivityType", JumpActivityType.AdvertisementActivity);
                    GameParam gameParam = new GameParam();
                    gameParam.setId(advertiseRelation);
                    bundle.putSerializable("gameParam", gameParam);
                    UiUtils.openActivity(activity, GameCenterDetailActivity.class, bundle);
                    finish();
                }
            }
            break;
            case "外部链接": {
                String advertiseRelation = advertiseInfoResult.getAdvertiseRelation();//跳转附带ID
                if (TextUtils.isEmpty(advertiseRelation)) {
                    toMainActivity();
                } else {
                    // checkPlayUrl decides whether the relation string is played as a video or
                    // shown as a page.
                    boolean s = UiUtils.checkPlayUrl(advertiseRelation);
                    if (s) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("JumpActivityType", JumpActivityType.AdvertisementActivity);
                        // A store record with blank image and name serves here only to carry the
                        // video URL, which goes to VideoPlayerActivity under STOREINFO.
                        StoreInfoResult storeInfoResult = new StoreInfoResult();
                        storeInfoResult.setStoreImage("");
                        storeInfoResult.setStoreName("");
                        storeInfoResult.setVideoUrl(advertiseRelation);
                        bundle.putSerializable(VideoPlayerActivity.STOREINFO, storeInfoResult);
                        UiUtils.openActivity(activity, VideoPlayerActivity.class, bundle);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("JumpActivityType", JumpActivityType.AdvertisementActivity);
                        bundle.putString("url", advertiseInfoResult.getAdvertiseRelation());
                        bundle.putString("type", "outside");
                        UiUtils.openActivity(activity, AdvisteOutsideActivity.class, bundle);
                        finish();
                    }
                }
            }
            break;
            case "充值": {
                Bundle bundle = new Bundle();
                bundle.putSerializable("JumpActivityType", JumpActivityType.AdvertisementActivity);
                UiUtils.openActivity(activity, ReChargeActivity.class, bundle);
                finish();
            }
            break;
            default:
                toMainActivity();
                break;
        }
    }

    /**
     * Opens a goods detail in two requests. The first fetches the store list near the saved
     * coordinates, and its first entry becomes storeInfoResult; the second fetches the goods
     * itself. The detail screen then opens on its back side with both results. A non-zero code at
     * either step shows the server message and falls back to MainActivity.
     */
    public void getGoodsDetailById(final String goodsId, final Context context) {
        // Declared first but only subscribed from inside the store-list callback, so the goods are
        // fetched only after storeInfoResult is set.
        final SubscriberOnNextListener<GoodsResult> getGoodsDetail = new SubscriberOnNextListener<GoodsResult>() {

            @Override
            public void onNext(GoodsResult goodsResult) {
                if (goodsResult.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GoodsResult", goodsResult);
                    bundle.putSerializable("StoreInfoResult", storeInfoResult);
                    bundle.putSerializable("JumpActivityType", JumpActivityType.AdvertisementActivity);
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.BACK_SIDE);
                    UiUtils.openActivity(context, VideoShopListDetailActiviy.class, bundle);
                    finish();
                } else {
                    UiUtils.showToast(goodsResult.getMessage(), AdvertisementActivity.this);
                    toMainActivity();
                }

            }
        };

        SubscriberOnNextListener<StoreInfoList> getStoreInfoListCall_sub = new SubscriberOnNextListener<StoreInfoList>() {
            @Override
            public void onNext(StoreInfoList storeInfoList) {
                if (storeInfoList.getCode() == 0) {
                    // With no store found the ad falls back to MainActivity; otherwise the first
                    // becomes the shared storeInfoResult used by getGoodsDetail.
                    if (CommonUtils.isListEmpty(storeInfoList.getList())) {
                        toMainActivity();
                        return;
                    }
                    storeInfoResult = storeInfoList.getList().get(0);
                    GoodsCenterHttpUtils.getInstance().getGoodsResult(goodsId, new ProgressSubscriber<>(getGoodsDetail, context));
                } else {
                    UiUtils.showToast(storeInfoList.getMessage(), AdvertisementActivity.this);
                    toMainActivity();
                }

            }
        };
        // Coordinates default to "0" when none were saved, so the store list is still requested.
        String lat = PrefUtils.getString("latitude", "0", context);
        String lng = PrefUtils.getString("longitude", "0", context);
        HttpUtils.getInstance().toGetStoreInfoAllList(lat, lng, new ProgressSubscriber<>(getStoreInfoListCall_sub, context));

    }

    /**
     * Opens the store detail screen on its front side once the store record loads. A non-zero code
     * shows the server message and falls back to MainActivity.
     */
    public void getStoreDetailById(String storeId, final Context context) {
        SubscriberOnNextListener<StoreInfoResult> getStoreInfoDetailCall_sub = new SubscriberOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult storeInfoResult) {
                if (storeInfoResult.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("JumpActivityType", JumpActivityType.AdvertisementActivity);
                    bundle.putSerializable("StoreInfoResult", storeInfoResult);
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
                    UiUtils.openActivity(context, VideoShopListDetailActiviy.class, bundle);
                    finish();
                } else {
                    UiUtils.showToast(storeInfoResult.getMessage(), AdvertisementActivity.this);
                    toMainActivity();
                }
            }
        };
        // The store ID is the ad's relation string, passed on unchanged.
        HttpUtils.getInstance().toGetStoreInfoResult(storeId, new ProgressSubscriber<>(getStoreInfoDetailCall_sub, context));
    }

}
