/*
 * Lists a store's goods inside the host detail activity and shows them in growing pages of ten as
 * the user scrolls. lazyLoad runs the init steps once the view exists and the fragment is visible:
 * initView wires the list and adapter, initData fetches the goods, drops those with sale status 1
 * and shows the first page, and initOnclick hooks the adapter callbacks. Adapter taps become local
 * broadcasts to the activity, one to add an item to the cart after a fly-to-cart animation and one
 * to show an item's details. A "movetop" broadcast scrolls the list back to its first row, and
 * that receiver is unregistered in onDestroyView.
 */
package com.selterel.seefood.ui.activity.map.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.MainPushBannerAdapter;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.net.api.GoodsCenter.GoodsCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.LazyFragment;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.CommonAnimation;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.MyScrollListenerRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainPushBannerFragment extends LazyFragment {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String STORECODE = "storeCode";
    private static final String GOODSLIST = "goodslist";
    /**
     * Created on the first add-to-cart tap and reused for every later add-to-cart broadcast.
     */
    Intent addCardIntent;
    Bundle addCardBundle;
    @BindView(R.id.rvMainPush)
    MyScrollListenerRecyclerView rvMainPush;
    /**
     * Zero-based page index; page n shows the first (n+1)*10 goods.
     */
    int page = 0;
    VideoShopListDetailActiviy videoShopListDetailActiviy;
    MainPushBannerAdapter mainPushBannerAdapter;
    /**
     * Full filtered server list; adapter positions index into it because the adapter only ever
     * shows a leading part of it.
     */
    List<GoodsResult> goodsResult_list;
    ImageView fabShoppingCart;
    RelativeLayout layout;
    LocalBroadcastManager localBroadcastManager;

    public MainPushBannerFragment() {
        // Required empty public constructor
    }

    /**
     * Set by the reach-top listener and cleared by the reach-up listener in initData.
     */
    public boolean isTopFragment = false;

    /**
     * Needs localBroadcastManager, so it runs only at the end of initData, after the manager is
     * obtained.
     */
    private void registMoveTopBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("movetop");
        localBroadcastManager.registerReceiver(moveTopBroadcast, intentFilter);
    }

    BroadcastReceiver moveTopBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("movetop".endsWith(intent.getAction())) {
                rvMainPush.smoothScrollToPosition(0);
            }
        }
    };

    /**
     * Returns a cumulative prefix, not a single page. With 25 goods, page 1 gives end 20 and the
     * first 20 items; page 2 gives end 30, which exceeds 25, so the input list itself is returned
     * with all 25. The list must be non-null because size() is called on it.
     */
    final List<GoodsResult> getlist10(List<GoodsResult> goodsResult_list, int page) {
        final int end = (page + 1) * 10;
        final List<GoodsResult> goodsResults_list10 = new ArrayList<>();
        if (end <= goodsResult_list.size()) {
            for (int i = 0; i < end; i++) {
                goodsResults_list10.add(goodsResult_list.get(i));
            }
        } else {//如果不够10条最后一页page传过来的是应该显示目前所有的数据项
            return goodsResult_list;
        }

        return goodsResults_list10;
    }

    /**
     * Both strings go into the arguments bundle so initData can read them after the framework
     * creates the fragment.
     */
    public static MainPushBannerFragment newInstance(String storeCode, String goodList, Context context) {
        MainPushBannerFragment fragment = new MainPushBannerFragment();
        Bundle args = new Bundle();
        args.putString(GOODSLIST, goodList);
        args.putString(STORECODE, storeCode);
        fragment.setArguments(args);
        return fragment;
    }

    public MyScrollListenerRecyclerView getRvMainPush() {
        return rvMainPush;
    }

    @Override
    protected void initCommonMethod() {

    }

    @Override
    protected void initData() {
        // Obtained here, before the receiver is registered below and before any listener sends a
        // broadcast.
        localBroadcastManager=LocalBroadcastManager.getInstance(UiUtils.getAppContext());
        Bundle arguments = getArguments();
        String storecode = arguments.getString(STORECODE);
        String goodlist = arguments.getString(GOODSLIST);
        // Fetches only while no goods are held, so a later initData run keeps the list already
        // loaded.
        if (CommonUtils.isListEmpty(goodsResult_list)) {
            GoodsCenterHttpUtils.getInstance().toGetGoodsClassList(goodlist,storecode, new ProgressSubscriber<GoodsResultList>(new SubscriberOnNextListener<GoodsResultList>() {

                @Override
                public void onNext(GoodsResultList goodsResultList) {
                    // A code of 0 is treated as success; any other code shows the server's message
                    // as a toast.
                    if (goodsResultList.getCode() == 0) {
                        // Loading is turned on first and switched off below when the first page is
                        // already short.
                        rvMainPush.setCanLoading(true);
                        goodsResult_list = goodsResultList.getArray();
                        if (!CommonUtils.isListEmpty(goodsResult_list)) {
                            // Removing through the iterator lets the list change during the walk;
                            // calling list.remove inside a for-each loop would throw
                            // ConcurrentModificationException.
                            Iterator<GoodsResult> iterator = goodsResult_list.iterator();
                            while (iterator.hasNext()) {
                                // 去除销售状态为1的商品
                                if (iterator.next().getSaleStatus() == 1) {
                                    iterator.remove();
                                }
                            }
                            List<GoodsResult> list10 = getlist10(goodsResult_list, page);
                            mainPushBannerAdapter.setList(list10);
                            mainPushBannerAdapter.notifyDataSetChanged();
                            if (!CommonUtils.isListEmpty(list10)) {
                                // Fewer than 10 means everything fits on the first page. For
                                // example, 7 goods make getlist10 return all 7, so further loading
                                // is disabled.
                                if (list10.size() < 10) {
                                    rvMainPush.setCanLoading(false);
                                }
                            }
                        }
                    } else {
                        UiUtils.showToast(goodsResultList.getMessage(), getContext());
                    }
                }
            }, getContext()));
        }
        registMoveTopBroadCast();
        // At the top of the list, the activity and this fragment are both marked as at top, and
        // pull-down refresh is enabled only while the activity reports isExpanded.
        rvMainPush.setReachTopListener(new MyScrollListenerRecyclerView.ReachTopListener() {
            @Override
            public void reachTopListener() {
                videoShopListDetailActiviy.isTop = true;
                isTopFragment = true;
                if (videoShopListDetailActiviy.isExpanded) {
                    videoShopListDetailActiviy.rl_refresh.setPullDownRefreshEnable(true);
                }
            }
        });
        // Once the list leaves the top, pull-down refresh is always disabled, whatever the
        // expanded state.
        rvMainPush.setReachUpListener(new MyScrollListenerRecyclerView.ReachUpListener() {
            @Override
            public void reachUpListener() {
                videoShopListDetailActiviy.isTop = false;
                isTopFragment = false;
                videoShopListDetailActiviy.rl_refresh.setPullDownRefreshEnable(false);
            }
        });
        rvMainPush.setReachBottomListener(new MyScrollListenerRecyclerView.ReachBottomListener() {
            @Override
            public void reachBottomListener() {
                //说明是最后一条数据
                UiUtils.showLog("说明是最后一条数据MainPushBannerFragment");
                // page is increased before the check. With 25 goods, page 1 shows 20 and page 2
                // shows all 25; at page 3, 25 < 30, so loading stops and the list stays as it is.
                page++;
                if (!CommonUtils.isListEmpty(goodsResult_list)) {
                    if (goodsResult_list.size() < page * 10) {
                        rvMainPush.setCanLoading(false);
                        return;
                    }
                }
                List<GoodsResult> list10 = getlist10(goodsResult_list, page);
                mainPushBannerAdapter.setList(list10);
                rvMainPush.setLoading(false);
            }
        });
    }

    @Override
    protected void initFragmentData(Bundle savedInstanceState) {
        // Marks the view as created so lazyLoad goes ahead if the fragment is also visible.
        viewCreate = true;
        lazyLoad();
    }

    @Override
    protected void initOnclick() {
        mainPushBannerAdapter.setAddShoppingCardListner(new MainPushBannerAdapter.AddShoppingCardListner() {
            @Override
            public void addShopping(int position, ImageView imageView) {
                // A flash item whose count has reached its per-user limit only shows a toast, with
                // no animation and no broadcast.
                final GoodsResult result = goodsResult_list.get(position);
                // 是否秒杀商品
                if (result.isFlashGoods()) {
                    int userLimit = result.getUserLimit();
                    if (result.getNumber() >= userLimit) {
                        UiUtils.showToast("已达到最大购买份数", getContext());
                        return;
                    }
                }
                // A temporary image is animated from the tapped image to the cart icon in the
                // activity's layout and removed again when the animation ends.
                final CircleImageView circleImageView = new CircleImageView(videoShopListDetailActiviy);
                ValueAnimator addCart = CommonAnimation.addCart(circleImageView, imageView, layout, fabShoppingCart, videoShopListDetailActiviy);
                addCart.start();
                if (addCardBundle == null) {
                    addCardBundle = new Bundle();
                }
                if (addCardIntent == null) {
                    addCardIntent = new Intent();
                }
                // The cart broadcast is sent only when the animation ends. The reused bundle has
                // the same key overwritten on each tap, so it always carries the latest item.
                addCart.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        //这时再发送广播
                        addCardBundle.putSerializable(videoShopListDetailActiviy.AddShoppingCartBean, result);
                        addCardIntent.setAction(videoShopListDetailActiviy.AddShoppingCartFilter);
                        addCardIntent.putExtras(addCardBundle);
                        localBroadcastManager.sendBroadcast(addCardIntent);
                        layout.removeView(circleImageView);

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });
        mainPushBannerAdapter.setRefreshTopGoodsInfoListner(new MainPushBannerAdapter.RefreshTopGoodsInfoListner() {
            @Override
            public void refreshTopGoodsInfo(int position) {
                // A fresh intent and bundle are built on each call, unlike the reused add-to-cart
                // intent.
                Intent intentTopGoodsInfo = new Intent();
                intentTopGoodsInfo.setAction(videoShopListDetailActiviy.VideoFilter);
                Bundle bundle = new Bundle();
                GoodsResult result = goodsResult_list.get(position);
                bundle.putSerializable(videoShopListDetailActiviy.VideoBean, result);
                intentTopGoodsInfo.putExtras(bundle);
                localBroadcastManager.sendBroadcast(intentTopGoodsInfo);
            }
        });

    }

    @Override
    protected int returnRelayout() {
        return R.layout.fragment_main_push_banner;
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initView() {
        // The host must be a VideoShopListDetailActiviy, or this cast throws; its cart icon and
        // layout are the animation target.
        videoShopListDetailActiviy = (VideoShopListDetailActiviy) getActivity();
        fabShoppingCart = videoShopListDetailActiviy.getShoppingCartImageView();
        layout = videoShopListDetailActiviy.getShoppingCartRelative();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvMainPush.setLayoutManager(linearLayoutManager);
        List<GoodsResult> goodsResults = new ArrayList<>();
        // The adapter is created only once and kept if the view is rebuilt, so the empty list is
        // used just on first creation.
        if (mainPushBannerAdapter == null) {
            mainPushBannerAdapter = new MainPushBannerAdapter(goodsResults, getActivity());
        }
        rvMainPush.setAdapter(mainPushBannerAdapter);
    }

    @Override
    protected void lazyLoad() {
        // viewCreate and userVisible both come from LazyFragment.
        if (!viewCreate || !userVisible) {
            //如果当前View没有被初始化或者当前Fragment没有显示则不进行加载
            return;
        }
        // The order matters: initView sets the activity reference and adapter that initData and
        // initOnclick use.
        initCommonMethod();
        initTitleView();
        initView();
        initData();
        initOnclick();
        // Clearing the flag stops a later visibility change from running the init steps again for
        // the same view.
        viewCreate = false;
    }

    @Override
    public void onDestroyView() {
        // The manager is set only if initData ran, so the null check covers a view that was
        // destroyed before it was ever loaded.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(moveTopBroadcast);
        }
        super.onDestroyView();
    }

}
