/*
 * Shows the user's fruit warehouse: a paged grid of goods images, a total value label, an advert
 * banner and a circular floating menu that opens the send, pick-up, detail and exchange screens.
 * onCreateView binds the views, registers a local receiver for red-dot refreshes, builds the menu,
 * and then starts the advert request and the warehouse list request. A successful list response
 * fills listWareHouse, which the page adapter, the menu items and the buttons all read. Red dots
 * in the header and on the menu items are set by initHintHot on resume, on hide or show, and on
 * the hint broadcast. The action_warehouse_fresh broadcast and showing the fragment again both
 * reload the list, and both receivers are unregistered in onDestroyView.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserSqliteDao;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.enumeration.type.AdvitiseLoactionType;
import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.MessageResult;
import com.selterel.seefood.modle.present.output.StockInfo;
import com.selterel.seefood.modle.present.output.StockInfoResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.modle.present.output.WareHouseConvertResult;
import com.selterel.seefood.modle.present.output.WareHouseGoodsResult;
import com.selterel.seefood.modle.present.output.WareHouseListResult;
import com.selterel.seefood.net.api.MarketingCenter.MarketingCenterHttpUtils;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.me.ExchangeRmbActivity;
import com.selterel.seefood.ui.activity.me.FruitSendActivity;
import com.selterel.seefood.ui.activity.me.FruitWareHouseDetailActivity;
import com.selterel.seefood.ui.activity.me.PickUpGoodsActivity;
import com.selterel.seefood.ui.activity.me.RepertoryDetailMeActivity;
import com.selterel.seefood.ui.activity.me.SendFruitActivity;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.CommonCodeUtils;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.DensityUtils;
import com.selterel.seefood.utils.ImageLoaderUtils;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * *********************************************************
 *
 * @desc : 我的水果仓库的主界面
 *********************************************************
 */
public class WarehouseFragment extends Fragment {
    private static final String TAG = "MyFruitRepertoryActivit";
    @BindView(R.id.fl_root)
    FrameLayout fl_root;

    /**
     * Anchor and toggle of the circular menu; it is also rotated to 45 degrees while the menu is
     * open.
     */
    @BindView(R.id.iv_float)
    ImageView iv_float;
    @BindView(R.id.btn_withdraw_cash)
    Button btWithdrawCash;
    /**
     * Set to ¥ plus the total fee converted from cents after each successful list request.
     */
    @BindView(R.id.tv_price) //总现金
    TextView tvCash;
    /**
     * Holds one page per 15 goods; it gets a new MyViewPaggeAdapter on every successful list
     * response.
     */
    @BindView(R.id.my_repertory_vp)
    ViewPager vpMyRepertory;

    @BindView(R.id.btn_check_fruit_repertory)
    Button btFruitRepertory;
    @BindView(R.id.rl_head_background)
    RelativeLayout rlHeadBackground;
    @BindView(R.id.img_right)
    TextView tvImgRight;
    @BindView(R.id.tv_right)
    TextView tvTitleRight;
    /**
     * Hidden when the header's right button is tapped to open the warehouse detail screen.
     */
    @BindView(R.id.hint_dot)
    View hintDoat;//提示点
    @BindView(R.id.tv_sum)
    TextView tvSum;
    /**
     * Holds the most recent goods popup so that its detail link can close it.
     */
    PopupWindow mWindow;
    /**
     * Latest goods list from the server. It is null until the first successful response, and the
     * send, pick-up, withdraw and repertory handlers treat null or empty as having no fruit.
     */
    List<WareHouseGoodsResult> listWareHouse;
    /**
     * One inflated page view per 15 goods; the adapter takes its page count and its page views
     * from this list.
     */
    List<View> list_view;
    ProgressAlertDialog progressAlertDialog;
    private UserSqliteDao userSqliteDao;
    /**
     * Read once from the local database in initData. When it is null, userId is never set and none
     * of the user-specific requests run.
     */
    private UserInfoBean user;
    private String userId;
    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;

    /**
     * Shown and hidden together with ivDotDetail, the dot inside the detail menu item.
     */
    @BindView(R.id.iv_dots)
    ImageView ivDot; //详情提示点
    @BindView(R.id.iv_dots_exchange)
    ImageView ivDotExchange;//兑换提示点
    @BindView(R.id.rl_float)
    RelativeLayout rlFloat;

    @BindView(R.id.banner_good)
    MZBannerView banner_good;
    private SubscriberOnNextListener<GoodsResult> goodsResultSubscriberOnNextListener;
    /**
     * Last advert list given to the banner. Click positions index into it, so it must stay the
     * same list and order that setPages received.
     */
    List<AdvertiseInfoResult> advertiseInfosResultArray;
    private SubscriberOnNextListener<StoreInfoResult> storeInfoResultSubscriberOnNextListener;
    private View inflate;
    private int sumSize;// 页数 = 总数/15 + 1



    /**
     * Found inside the exchange menu item in initMenuView, so initHintHot must not run before the
     * menu is built.
     */
    ImageView exchangeDot;//兑换的提示点
    ImageView ivDotDetail;//详情的提示点

    /**
     * Flat list of the image slots of all pages, in page order, so the item at index i of
     * listWareHouse uses slot i.
     */
    List<ImageView> inflateImage;

    private FloatingActionMenu circleMenu;
    /**
     * Used only for the refresh receiver, which is registered in initData and unregistered in
     * onDestroyView.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * 接收更新数据的广播接收器
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refresh action is registered for this receiver. It requests the warehouse
            // list again for the stored user.
            String action = intent.getAction();
            if (action.equals("action_warehouse_fresh")){
                initDataUser();
            }
        }
    };
    /**
     * The four menu item views are kept as fields so that onHiddenChanged can hide them and show
     * them again.
     */
    private View inflateSend;
    private View inflateDetail;
    private View inflatePickup;
    private View inflateExchange;
    private List<WareHouseConvertResult> wareList;
    /**
     * Total value as a string of cents, as the server sends it; it is divided by 100 before
     * display.
     */
    String totalFee;

    /**
     * @title 初始化网络数据
     */
    private void initData() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_warehouse_fresh");//更新界面
        localBroadcastManager.registerReceiver(broadcastReceiver,intentFilter);

        // The dialog must exist before initDataUser runs, because initNetData shows it only when
        // it is non-null and initReprotView dismisses it.
        progressAlertDialog = new ProgressAlertDialog(getActivity());
        progressAlertDialog.setCancelable(false);
        userSqliteDao = BaseApplication.userSqliteDao;
        // The user is fetched once here. Later refreshes reuse this object and do not read the
        // database again.
        user = userSqliteDao.getUser();
        initDataUser();
        // On code 0 this forwards the goods result as a Serializable extra in a local broadcast on
        // VideoShopListDetailActiviy's video filter. Any other code shows the server message as a
        // toast.
        goodsResultSubscriberOnNextListener = new SubscriberOnNextListener<GoodsResult>() {
            @Override
            public void onNext(GoodsResult result) {
                int code = result.getCode();
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(VideoShopListDetailActiviy.VideoBean,result);
                    Intent intent = new Intent();
                    intent.setAction(VideoShopListDetailActiviy.VideoFilter);
                    intent.putExtras(bundle);
                    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getContext());
                    instance.sendBroadcast(intent);
                } else {
                    UiUtils.showToast(result.getMessage(), getContext());
                }
            }

        };
        // Same pattern as the goods listener, but for store info, using the StoreInfoBean key and
        // the StoreInfoFilter action.
        storeInfoResultSubscriberOnNextListener = new SubscriberOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult result) {
                int code = result.getCode();
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(VideoShopListDetailActiviy.StoreInfoBean,result);
                    Intent intent = new Intent();
                    intent.setAction(VideoShopListDetailActiviy.StoreInfoFilter);
                    intent.putExtras(bundle);
                    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getContext());
                    instance.sendBroadcast(intent);
                } else {
                    UiUtils.showToast(result.getMessage(), getContext());
                }
            }
        };
        //水果仓库广告数据
        SubscriberOnNextListener<AdvertiseInfosResult> advertiseListener = new SubscriberOnNextListener<AdvertiseInfosResult>() {
            @Override
            public void onNext(AdvertiseInfosResult result) {
                int code = result.getCode();
                // An empty or missing array leaves the banner as it was. A non-empty array
                // replaces the pages, builds each one with BannerViewHolder, and starts the
                // automatic scrolling.
                if (code == 0) {
                    advertiseInfosResultArray = result.getArray();
                    if (!CommonUtils.isListEmpty(advertiseInfosResultArray)) {
                        banner_good.setPages(advertiseInfosResultArray, new com.zhouwei.mzbanner.holder.MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        banner_good.start();
                    }
                } else {
                    UiUtils.showToast(result.getMessage(), getContext());
                }
            }
        };
        // Adverts are requested for the stockTop location, with its toString value sent as the
        // location key.
        AdvitiseLoactionType stockTop = AdvitiseLoactionType.stockTop;
        MarketingCenterHttpUtils.getInstance();
        MarketingCenterHttpUtils.toGetAdvertiseInfosResult(stockTop.toString(),new ProgressSubscriber(advertiseListener,getActivity()));
}

    /**
     * @title 初始化 用户的数据
     * @describe 从数据库拿到的用户数据中取出userId，再请求网络
     */
    final void initDataUser() {
        //先从数据库中查询,再请求网络
        if (user != null) {
            // userId is stored in the field because initHintHot and both receivers read it later.
            userId = user.getUserId();
            initNetData(userId);//初始化网络数据
         }
    }


    /**
     * @title 初始化小红点的数据
     */
    final void initHintHot() {
        //详情的提示点
        SubscriberOnNextListener<StockInfoResult> warehouseDetailListener = new SubscriberOnNextListener<StockInfoResult>() {
            @Override
            public void onNext(StockInfoResult result) {
                // Compares the number of stock detail entries with the number saved under the
                // preference key size. More entries saves the new number and shows both detail
                // dots; fewer only saves it; an equal number changes nothing; none hides both
                // dots. Example: saved 3 and response 5 saves 5 and shows the dots, and a later
                // response of 5 leaves the dots as they are.
                List<StockInfo> array = result.getArray();
                if (array.size() == 0) {
                    ivDotDetail.setVisibility(View.GONE);
                    ivDot.setVisibility(View.GONE);
                } else {
                    int size = PrefUtils.getInt("size", 0, getActivity());
                    if (array.size() > size) {
                        PrefUtils.putInt("size", array.size(), getActivity());
                        ivDotDetail.setVisibility(View.VISIBLE);
                        ivDot.setVisibility(View.VISIBLE);
                    } else if (array.size() < size) {
                        PrefUtils.putInt("size", array.size(), getActivity());
                    }
                }
            }
        };
        // The detail request also needs an attached activity, because its subscriber and the
        // preference reads use getActivity().
        if (user != null && !TextUtils.isEmpty(userId) && getActivity() != null) {
            UserCenterHttpUtils.getInstance();
            UserCenterHttpUtils.getWarehouseDetailResult(userId,new ProgressSubscriber(warehouseDetailListener,getActivity()));
        }

        //兑换的提示点
        SubscriberOnNextListener<MessageResult> exchangeListener = new SubscriberOnNextListener<MessageResult>() {
            @Override
            public void onNext(MessageResult messageResult) {
                // Any content other than the literal failure, including null, shows both exchange
                // dots.
                if ("failure".equals(messageResult.getContent())) {
                    exchangeDot.setVisibility(View.GONE);
                    ivDotExchange.setVisibility(View.GONE);
                } else {
                    exchangeDot.setVisibility(View.VISIBLE);
                    ivDotExchange.setVisibility(View.VISIBLE);
                }
            }
        };
        if (!TextUtils.isEmpty(userId)) {
            UserCenterHttpUtils.getInstance();
            UserCenterHttpUtils.getIsExchange(userId,new ProgressSubscriber(exchangeListener,getActivity()));
        }
    }

    /**
     * @title 注册刷新小红点的广播接收器
     */
    private void initHintdotaReciver() {
        // Stored in receiver so that onDestroyView can unregister it. instance must already be
        // set, and onCreateView does that just before this call.
        receiver = new hintStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selterel.seefood.ui.mianfragment.broadcast");
        instance.registerReceiver(receiver, filter);
    }

    /**
     * @title 初始化悬浮按钮的view
     */
    private void initMenuView() {
        /**
         * 初始化悬浮按钮的点击事件
         */
        inflateSend = View.inflate(getContext(),R.layout.include_menu,null);
        // All four items inflate the same include_menu layout and differ only in their background
        // drawable. Dot views are taken only from the detail item and the exchange item.
        ImageView inflate_sendImage = (ImageView) inflateSend.findViewById(R.id.iv_menuz);
        inflate_sendImage.setBackgroundResource(R.drawable.handtomrk);
       inflateDetail = View.inflate(getContext(),R.layout.include_menu,null);
        ivDotDetail = (ImageView) inflateDetail.findViewById(R.id.iv_dots);
        ImageView inflate_detailImage = (ImageView) inflateDetail.findViewById(R.id.iv_menuz);
        inflate_detailImage.setBackgroundResource(R.drawable.listmenu);
        inflatePickup = View.inflate(getContext(),R.layout.include_menu,null);
        ImageView inflate_pickupImage = (ImageView) inflatePickup.findViewById(R.id.iv_menuz);
        inflate_pickupImage.setBackgroundResource(R.drawable.carsomukmenu);
        inflateExchange = View.inflate(getContext(),R.layout.include_menu,null);
        ImageView inflate_exchangeImage = (ImageView) inflateExchange.findViewById(R.id.iv_menuz);
        inflate_exchangeImage.setBackgroundResource(R.drawable.rmbtomymenu);
        exchangeDot = (ImageView) inflateExchange.findViewById(R.id.iv_dots);
        // One wrap-content params object is shared by all four items.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        inflateSend.setLayoutParams(layoutParams);
        inflateDetail.setLayoutParams(layoutParams);
        inflatePickup.setLayoutParams(layoutParams);
        inflateExchange.setLayoutParams(layoutParams);

        // Items are added in the order exchange, send, pickup, detail. They are placed along the
        // arc from 172 to 270 degrees, at the dp_40 radius around iv_float, which becomes the menu
        // toggle.
        circleMenu = new FloatingActionMenu.Builder(getActivity())
                .setStartAngle(172)
                .setEndAngle(270)
                .setRadius(getResources().getDimensionPixelSize(R.dimen.dp_40))
                .addSubActionView(inflateExchange).addSubActionView(inflateSend).addSubActionView(inflatePickup).addSubActionView(inflateDetail)
                .attachTo(iv_float)
                .build();

        circleMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                //下面的直接是执行浮动按钮的动画 开始角度，结束角度，旋转启点，轴心为0.5，0.5（左右 上下），旋转终点
                RotateAnimation rotateAnimation = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // setFillAfter keeps the button at its end angle, so the closing rotation starts
                // at 45 degrees, where the opening rotation stopped.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(100);
                rotateAnimation.setRepeatCount(0);
                iv_float.startAnimation(rotateAnimation);
            }

            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                //下面的直接是执行浮动按钮的动画 开始角度，结束角度，旋转启点，轴心为0.5，0.5（左右 上下），旋转终点
                RotateAnimation rotateAnimation = new RotateAnimation( 0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(100);
                rotateAnimation.setRepeatCount(0);
                iv_float.startAnimation(rotateAnimation);
            }
        });

        //转赠水果
        inflateSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is passed as a Serializable extra under the key listWareHouse; with no
                // goods only a toast is shown.
                if (listWareHouse != null && !listWareHouse.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                    UiUtils.openActivity(getActivity(), FruitSendActivity.class, bundle);
                } else {
                    UiUtils.showToast("没有可赠送的水果喲",getContext());
                }
            }
        });

        //商品自提

        inflatePickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check and same extra as the send item, but it opens the pick-up screen.
                if (listWareHouse != null && !listWareHouse.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                    UiUtils.openActivity(getActivity(), PickUpGoodsActivity.class, bundle);
                } else {
                    UiUtils.showToast("没有水果", getContext());
                }
            }
        });

        //仓库明细
        inflateDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping detail clears both detail dots on screen only. The count saved in
                // preferences stays, so the dots come back only when the server reports more
                // entries than that count.
                ivDotDetail.setVisibility(View.GONE);
                ivDot.setVisibility(View.GONE);

                UiUtils.openActivity(getActivity(), FruitWareHouseDetailActivity.class, null);
            }
        });

        //金币兑换
        inflateExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the detail item, this leaves the exchange dots as they are; only the next
                // initHintHot result changes them.
                UiUtils.openActivity(getActivity(), ExchangeRmbActivity.class, null);
            }
        });


    }

    /**
     * 根据userid请求网络数据
     *
     * @param userId
     */
    private void initNetData(final String userId) {
        // The dialog stays up until initReprotView finishes on success, or until the error path or
        // a non-zero code dismisses it.
        if (progressAlertDialog != null) {
            progressAlertDialog.show();
        }
        //请求网络
        UserCenterHttpUtils.getInstance();
        // A plain Observer is used here instead of ProgressSubscriber, so this method shows and
        // dismisses the dialog itself; onCompleted does nothing.
        UserCenterHttpUtils.toGetWareHouseListResult(userId,new Observer<WareHouseListResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (progressAlertDialog != null) {
                    progressAlertDialog.dismiss();
                }
                // Network failures dismiss the dialog and show the exception message as a toast.
                UiUtils.showToast(e.getMessage(), getContext());
            }

            @Override
            public void onNext(WareHouseListResult wareHouseListResult) {
                int code = wareHouseListResult.getCode();
                if (code == 0) {
                    //将请求到的数据放到集合中
                    listWareHouse = wareHouseListResult.getListWareHouse();
                    totalFee = wareHouseListResult.getTotalFee();
                    if (!TextUtils.isEmpty(totalFee)) {
                        // totalFee is in cents: 1250 becomes 12.5 before CommonUtils formats it.
                        // An empty value leaves the previous amount on screen.
                        double totalFee2 = Double.valueOf(totalFee) / 100;
                        String result = CommonUtils.tocalculateYuanDoble(totalFee2);
                        tvCash.setText("¥"+result);
                    }
                    //初始化仓库图片
                    initReprotView(listWareHouse);
                    UiUtils.showLog("onNext:" + wareHouseListResult.toString() + "listWareHouse.size:" + (listWareHouse == null ? 0 : listWareHouse.size()));
                    UiUtils.showLog("listWareHouse.size:" + (listWareHouse == null ? 0 : listWareHouse.size()));
                } else {
                    if (progressAlertDialog != null) {
                        progressAlertDialog.dismiss();
                    }
                    UiUtils.showToast(wareHouseListResult.getMessage(), getContext());
                }
            }
        });
    }

    private void initOnclick() {
        //为广告设置监听
        banner_good.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // position indexes the advert list given to the banner. Adverts without a relation
                // value do nothing when tapped.
                if (!CommonUtils.isListEmpty(advertiseInfosResultArray)) {
                    AdvertiseInfoResult advertiseInfoResult = advertiseInfosResultArray.get(position);
                    String advertiseRelation = advertiseInfoResult.getAdvertiseRelation();

                    if(!TextUtils.isEmpty(advertiseRelation)){
                        CommonCodeUtils.AdvertiseGotoActivity(advertiseInfoResult,getActivity(),"");
                        UiUtils.showLog(advertiseRelation);
                    }
                }
            }
        });

        //提现
        btWithdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same pick-up screen with the same list as the pickup menu item.
                if (listWareHouse != null && !listWareHouse.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                    UiUtils.openActivity(getActivity(), PickUpGoodsActivity.class, bundle);
                } else {
                    UiUtils.showToast("没有水果", getContext());
                }


            }
        });
        btFruitRepertory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SendFruitActivity with the list under the same listWareHouse key; with no
                // goods only a toast is shown.
                if (listWareHouse != null && !listWareHouse.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listWareHouse", (Serializable) listWareHouse);
                    UiUtils.openActivity(getActivity(), SendFruitActivity.class, bundle);
                } else {
                    UiUtils.showToast("没有水果",getContext());
                }

            }
        });
        //跳入仓库详情界面
        tvImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the header dot before opening the same detail screen as the detail menu
                // item.
                hintDoat.setVisibility(View.GONE);
                UiUtils.openActivity(getActivity(), FruitWareHouseDetailActivity.class, null);

            }
        });

    }

    private LocalBroadcastManager instance;
    private hintStatusReceiver receiver;

    /**
     * 根据集合的数据初始化 显示图片的窗口
     * @param listWareHouse
     */
    final void initReprotView(final List<WareHouseGoodsResult> listWareHouse) {
        // Every page and the flat slot list are rebuilt from scratch on each response, and the new
        // adapter replaces the old one.
        list_view = new ArrayList<>();
        int size = 0;
        if (listWareHouse != null) {
            size = listWareHouse.size();
        }
        //每页显示15个
        sumSize = size / 15;

        //至少有一页
        sumSize = sumSize + 1;
        // The slot count, 15 times the page count, always exceeds the item count. For example, 15
        // items give 2 pages and 30 slots, and 14 items give 1 page and 15 slots. This keeps
        // inflateImage.get(i) in range in the adapter.
        inflateImage = new ArrayList<ImageView>();
        //按页数创建页面并收集每页的图片控件
        for (int i = 0; i < sumSize; i++) {
            // Each page adds its slots in iv_1 to iv_15 order, so item i goes to slot i mod 15 of
            // page i / 15. For example, item 17 is iv_3 on the second page.
            inflate = LayoutInflater.from(getActivity()).
                    inflate(R.layout.view_warehouse_fruit_picture, null);
            //拿到Imageview
            ImageView iv_1 = (ImageView) inflate.findViewById(R.id.iv_1);
            ImageView iv_2 = (ImageView) inflate.findViewById(R.id.iv_2);
            ImageView iv_3 = (ImageView) inflate.findViewById(R.id.iv_3);
            ImageView iv_4 = (ImageView) inflate.findViewById(R.id.iv_4);
            ImageView iv_5 = (ImageView) inflate.findViewById(R.id.iv_5);
            ImageView iv_6 = (ImageView) inflate.findViewById(R.id.iv_6);
            ImageView iv_7 = (ImageView) inflate.findViewById(R.id.iv_7);
            ImageView iv_8 = (ImageView) inflate.findViewById(R.id.iv_8);
            ImageView iv_9 = (ImageView) inflate.findViewById(R.id.iv_9);
            ImageView iv_10 = (ImageView) inflate.findViewById(R.id.iv_10);
            ImageView iv_11 = (ImageView) inflate.findViewById(R.id.iv_11);
            ImageView iv_12 = (ImageView) inflate.findViewById(R.id.iv_12);
            ImageView iv_13 = (ImageView) inflate.findViewById(R.id.iv_13);
            ImageView iv_14 = (ImageView) inflate.findViewById(R.id.iv_14);
            ImageView iv_15 = (ImageView) inflate.findViewById(R.id.iv_15);
            inflateImage.add(iv_1);
            inflateImage.add(iv_2);
            inflateImage.add(iv_3);
            inflateImage.add(iv_4);
            inflateImage.add(iv_5);
            inflateImage.add(iv_6);
            inflateImage.add(iv_7);
            inflateImage.add(iv_8);
            inflateImage.add(iv_9);
            inflateImage.add(iv_10);
            inflateImage.add(iv_11);
            inflateImage.add(iv_12);
            inflateImage.add(iv_13);
            inflateImage.add(iv_14);
            inflateImage.add(iv_15);
            list_view.add(inflate);
        }


        // The adapter gets the same goods list, but its page count comes from list_view.
        MyViewPaggeAdapter myViewPaggeAdapter = new MyViewPaggeAdapter(listWareHouse);
        vpMyRepertory.setAdapter(myViewPaggeAdapter);
        // Called without a null check, so progressAlertDialog must already be created by initData.
        progressAlertDialog.dismiss();

    }

    //显示点击的图片信息的窗口
    final void showPhotoDialog(WareHouseGoodsResult wareHouseGoodsResult, ImageView pontView, int position) {
        // Builds a new popup for each tap and replaces mWindow with it.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.view_popup_fruitwarehous, null);
        String goodsName = wareHouseGoodsResult.getGoodsName();
        final String count = wareHouseGoodsResult.getCount();
        String price = wareHouseGoodsResult.getPrice();
        final String goodsId = wareHouseGoodsResult.getGoodsId();

        String baseUnit = wareHouseGoodsResult.getBaseUnit();
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_count = (TextView) inflate.findViewById(R.id.tv_count);
        TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
        TextView tv_check_detail = (TextView) inflate.findViewById(R.id.tv_check_detail);
        tv_name.setText(goodsName);
        tv_count.setText("我有" + count + baseUnit);
        // The price is in cents. It is shown as grey text followed by an orange yuan amount; an
        // empty price leaves tv_price as the layout set it.
        if (!TextUtils.isEmpty(price))
            tv_price.setText(Html.fromHtml("<font color='#333333'>价值 </font><font color='#ff613e'>¥" + CommonUtils.tocalculateYuanDoble(Double.valueOf(price) / 100) + "</font>"));
        tv_check_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                UiUtils.openActivity(getActivity(), RepertoryDetailMeActivity.class, bundle);
                // mWindow is read at click time. By then it is the popup created below, because
                // the link can only be tapped after the popup is shown.
                mWindow.dismiss();
            }
        });
        mWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with focusable and outside-touchable, lets a touch
        // outside the popup close it.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.popupAnimation);
        mWindow.setOutsideTouchable(true);

        // 这些位置的图片把弹窗向上偏移显示
        if (position == 12 || position == 13 || position == 14 || position == 27 || position == 28 || position == 29) {
            int height = DensityUtils.dp2px(102, getContext());
            mWindow.showAsDropDown(pontView, -50, -height);
        } else {
            mWindow.showAsDropDown(pontView, -50, 0);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_fruit_repertory, null);
        // Views must be bound before the menu is attached to iv_float and before initData or
        // initOnclick touch the banner and buttons.
        ButterKnife.bind(this, view);
        // Must be set before initHintdotaReciver, which registers its receiver on this manager.
        instance = LocalBroadcastManager.getInstance(getActivity());
        initHintdotaReciver();
        initMenuView();
        initData();
        initOnclick();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each receiver is unregistered only if it was registered, using the manager it was
        // registered with.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        if (instance != null && receiver != null) {
            instance.unregisterReceiver(receiver);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Menu items are changed only while the menu is open. Hiding the fragment hides them, and
        // showing the fragment restores them in their open state.
        boolean isOpen = circleMenu.isOpen();
        if (circleMenu != null) {
            if (hidden ) {
                if (isOpen==true) {
                    inflateSend.setVisibility(View.GONE);
                    inflateDetail.setVisibility(View.GONE);
                    inflatePickup.setVisibility(View.GONE);
                    inflateExchange.setVisibility(View.GONE);
                }
            } else{
                if (isOpen==true) {
                    inflateSend.setVisibility(View.VISIBLE);
                    inflateDetail.setVisibility(View.VISIBLE);
                    inflatePickup.setVisibility(View.VISIBLE);
                    inflateExchange.setVisibility(View.VISIBLE);
                }

                // Each time the fragment becomes visible, the warehouse list is requested again.
                initDataUser();
            }
        }
        // Dots are refreshed both when the fragment is hidden and when it is shown.
        initHintHot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the red dots each time the fragment resumes, after onCreateView has created
        // the menu dot views.
        initHintHot();
    }


    /**
     * viewpage的数据适配器
     */
    class MyViewPaggeAdapter extends PagerAdapter {
        /**
         * The goods list this adapter was built with, so each adapter binds the response that
         * created it.
         */
        List<WareHouseGoodsResult> listWareHouse;

        public MyViewPaggeAdapter(List listWareHouse) {
            this.listWareHouse = listWareHouse;
        }

        @Override
        public int getCount() {
            // One page per inflated page view, so there is always at least one page after
            // initReprotView.
            if (list_view != null) {
                return list_view.size();
            } else {
                return 0;
            }
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page views themselves are the keys returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call binds every item to its slot, whichever position is being built, so the
            // slots of all pages are filled once the first page is instantiated. position only
            // chooses which page view is added.
            if (listWareHouse != null) {
                for (int i = 0; i < listWareHouse.size(); i++) {
                    final WareHouseGoodsResult wareHouseGoodsResult = listWareHouse.get(i);

                    final ImageView view = inflateImage.get(i);
                    final String smartImage = wareHouseGoodsResult.getSmartImage();
                    // Glide loads the item's image into its slot, and the slot is made visible.
                    Glide.with(getActivity()).load(smartImage).into(view);
                    view.setVisibility(View.VISIBLE);
                    // The index across all pages is passed on, so showPhotoDialog can apply its
                    // offset rule to positions 12 to 14 and 27 to 29.
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPhotoDialog(wareHouseGoodsResult, view, finalI);
                        }
                    });
                }

            }
            // The same view object is added and returned, which matches the identity check in
            // isViewFromObject.
            container.addView(list_view.get(position));
            return list_view.get(position);

        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "viewpage";
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's view is removed, but it stays in list_view and can be added again later.
            container.removeView(list_view.get(position));
        }
    }

    /**
     * 水果仓库广告的ViewHolder
     */
    public static class BannerViewHolder implements MZViewHolder<AdvertiseInfoResult> {
        /**
         * Set by createView and used by onBind, so createView must run first for each holder.
         */
        ImageView mImageView;

        @Override
        public View createView(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_mainfragment_banner_video, null);
            mImageView = (ImageView) inflate.findViewById(R.id.iv_main_banner_video);
            return inflate;
        }

        @Override
        public void onBind(Context context, int i, AdvertiseInfoResult advertiseInfoResult) {
            String advertiseImage = advertiseInfoResult.getAdvertiseImage();
            // Loads the advert image with the disk-cache strategy of ImageLoaderUtils.
            ImageLoaderUtils.loadDiskCacheStrategyImage(context,advertiseImage,mImageView);
        }
    }

    /**
     * 表示当前水果仓库的小红点刷新数据的广播接收器
     */
    class hintStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on the hint action triggers a fresh request for both kinds of dots.
            initHintHot();
        }
    }




}
