/*
 * Coupon center screen that shows an advertisement banner and the current user's claimable
 * coupons. initData starts two independent requests, each with its own non-cancelable progress
 * dialog. The banner request fills imgList from the returned advertisements and starts the
 * carousel, and the coupon request builds a CouponsCenterAdapter for the RecyclerView. Banner
 * clicks use the same advertisement list to route the tapped slide, and the carousel stops in
 * onPause and restarts in onResume. Two listeners open VideoShopListDetailActiviy for a store or a
 * goods result, and each chooses which card side to show.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.CouponInfoResult;
import com.selterel.seefood.modle.present.output.CouponsResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.MyBaseAppCompatActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.ui.activity.me.adapter.CouponsCenterAdapter;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.GlideImageVideoLoader;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 领券中心
 */
public class CouponsCentersActivity extends MyBaseAppCompatActivity implements CouponsCenterAdapter.RefreshClickListener{
    private static final String TAG = "CouponsCentersActivity";
    @BindView(R.id.mBanner)
    com.youth.banner.Banner mBanner;
    @BindView(R.id.rl_coupons)
    RecyclerView rlCoupons;
    //创建banner
    List<AdvertiseInfoResult> list;
    /**
     * Image URLs fed to the banner, one per entry of list and in the same order, so a slide
     * position maps back to its advertisement; entries are appended, not cleared.
     */
    List<String> imgList;
    private int mPlayType = 3;
    //创建adapter
    CouponsCenterAdapter adapter;
    List<CouponInfoResult> couponList;
    /**
     * Dialog for the coupon request; the banner request uses progressAlertDialogs, so each
     * observer dismisses only the dialog it opened.
     */
    ProgressAlertDialog progressAlertDialog;
    ProgressAlertDialog progressAlertDialogs;
    @Override
    protected void initData(Intent intent) {
        //获得banner广告
        getBannerAdvertise();
//        得到userId，获取领券
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        // With no user id the coupon request is skipped and the list stays empty, while the banner
        // still loads.
        if (userId != null) {
            getCouponListResult(userId);
        }
        rlCoupons.setLayoutManager(new LinearLayoutManager(this));
        // Handles a store-detail response: on code 0 it passes the store to
        // VideoShopListDetailActiviy with the front side selected and an extra "type" marker, and
        // any other code shows the server message as a toast.
        storeInfoResultSubscriberOnNextListener=new SubscriberOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult storeInfoResult) {
                if (storeInfoResult.getCode() == 0) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("StoreInfoResult",storeInfoResult);
                    bundle.putString("type","type");
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop,EasyFlipView.FlipState.FRONT_SIDE);
                    UiUtils.openActivity(CouponsCentersActivity.this,VideoShopListDetailActiviy.class,bundle);
                }else {
                    UiUtils.showToast(storeInfoResult.getMessage(),CouponsCentersActivity.this);
                }
            }
        };
    }

    @Override
    protected void initOnclick() {
        //轮播图点击事件
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                //解析
                CommonCodeUtils.AdvertiseGotoActivity(list.get(position), CouponsCentersActivity.this,"");
            }
        });
    }

    /**
     * Required by CouponsCenterAdapter.RefreshClickListener; the activity registers itself with
     * the adapter, but nothing happens when this fires.
     */
    @Override
    public void setrefresh() {

    }

    @Override
    protected void initTitleView() {
        rlLeftBack.setVisibility(View.VISIBLE);
        tvTitle.setText("领券中心");
        // INVISIBLE keeps the right icon's space in the title bar, whereas GONE would let the
        // other title views shift.
        ivTitleRight.setVisibility(View.INVISIBLE);
        rlLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Must exist before the banner response arrives, because onNext appends image URLs to it.
        imgList = new ArrayList<>();
//设置图片加载器
        mBanner.setImageLoader(new GlideImageVideoLoader());
//设置指示器位置（circle指示器居右）
        mBanner.setBannerStyle(1);
//设置banner样式
        mBanner.setIndicatorGravity(7);
//设置是否为自动轮播，默认是“是”。
        mBanner.isAutoPlay(true);
//设置轮播时间
        mBanner.setDelayTime(1500);
    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_coupons_centes;
    }

    /*
     * banner
     * */
    private void getBannerAdvertise() {
        // Shows a fresh dialog stored in progressAlertDialogs; onCompleted, onError and the
        // non-zero-code branch dismiss it.
        showProgressdialogs();
        MarketingCenterHttpUtils.getInstance().toGetAdvertiseResult("couponCenter", new Observer<AdvertiseInfosResult>() {
            @Override
            public void onCompleted() {
                progressAlertDialogs.dismiss();
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialogs.dismiss();
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onNext(AdvertiseInfosResult advertiseInfosResult) {
                Log.d(TAG, "onNext: ");
                if (advertiseInfosResult.getCode() == 0) {
                    list = advertiseInfosResult.getArray();
                    // An empty advertisement list hides the banner entirely instead of showing an
                    // empty carousel.
                    if (list.size() == 0) {
                        Log.d(TAG, "onNext: null");
                        CouponsCentersActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBanner.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        mBanner.setVisibility(View.VISIBLE);
                        // Example: three advertisements add three image URLs in the same order, so
                        // tapping the second slide routes list.get(1).
                        for (int i = 0; i < list.size(); i++) {
                            imgList.add(list.get(i).getAdvertiseImage());
                        }
                        // The images must be set before start(), since start builds the carousel
                        // from them.
                        mBanner.setImages(imgList);
                        //start banner
                        mBanner.start();
                    }

                } else {
                    progressAlertDialogs.dismiss();
                    CouponsCentersActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBanner.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    //    banner的回调
    @Override
    protected void onPause() {
        super.onPause();
//结束轮播
        mBanner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
//开始轮播
        mBanner.startAutoPlay();
    }

    private void showProgressdialog() {
        progressAlertDialog = new ProgressAlertDialog(this);
        progressAlertDialog.setCancelable(false);
        progressAlertDialog.show();
    }

    private void showProgressdialogs() {
        progressAlertDialogs = new ProgressAlertDialog(this);
        progressAlertDialogs.setCancelable(false);
        progressAlertDialogs.show();
    }

    /*
     * coupons
     * */
    private void getCouponListResult(String userId) {
        // Shows a fresh dialog stored in progressAlertDialog, which this request's onCompleted,
        // onError and error-code branch dismiss.
        showProgressdialog();
        HttpUtils.toGetCouponListResult(userId, new Observer<CouponsResult>() {
            @Override
            public void onCompleted() {
                progressAlertDialog.dismiss();
                Log.d(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                progressAlertDialog.dismiss();
                Log.d(TAG, "onError: " + e);
            }

            @Override
            public void onNext(CouponsResult couponsResult) {
                Log.d(TAG, "onNext: " + couponsResult.toString());
                if (couponsResult.getCode() == 0) {

                    couponList = couponsResult.getCouponList();
                    // An empty coupon list leaves the RecyclerView without an adapter, so nothing
                    // is drawn.
                    if (couponList.size() != 0) {
                        adapter = new CouponsCenterAdapter(couponList, CouponsCentersActivity.this);
                        // Registers this activity as the adapter's RefreshClickListener, which
                        // leads to setrefresh.
                        adapter.ReduceCallBack(CouponsCentersActivity.this);
                        rlCoupons.setAdapter(adapter);
                    }
                } else {
                    progressAlertDialog.dismiss();
                    // Server errors appear in a custom toast whose tv_view text is the returned
                    // message.
                    final View inflateView = LayoutInflater.from(CouponsCentersActivity.this).inflate(R.layout.toast_hint_view, null);
                    TextView tvView = (TextView) inflateView.findViewById(R.id.tv_view);
                    tvView.setText(couponsResult.getMessage());
                    UiUtils.hintShowToast(CouponsCentersActivity.this, inflateView);
                }
            }
        });
    }
    private SubscriberOnNextListener<StoreInfoResult> storeInfoResultSubscriberOnNextListener;
    /**
     * Loads one goods item by id through a ProgressSubscriber tied to this activity; on code 0 it
     * opens VideoShopListDetailActiviy with the goods and the back side selected, and otherwise it
     * toasts the server message.
     */
    private void getGoodsDetailById(String goodsId) {
        SubscriberOnNextListener<GoodsResult> goodsResultSubscriberOnNextListener=new SubscriberOnNextListener<GoodsResult>() {
            @Override
            public void onNext(GoodsResult goodsResult) {
                if (goodsResult.getCode() == 0) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("GoodsResult",goodsResult);
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop,EasyFlipView.FlipState.BACK_SIDE);
                    UiUtils.openActivity(CouponsCentersActivity.this,VideoShopListDetailActiviy.class,bundle);
                } else {
                    UiUtils.showToast(goodsResult.getMessage(),CouponsCentersActivity.this);
                }
            }
        };
        GoodsCenterHttpUtils.getInstance().getGoodsResult(goodsId,new ProgressSubscriber<GoodsResult>(goodsResultSubscriberOnNextListener,this));
    }
}
