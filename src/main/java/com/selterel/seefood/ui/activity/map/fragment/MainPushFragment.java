/*
 * Shows a store's goods in a lazily initialised fragment: the whole list is fetched once and then
 * shown ten items at a time. The first time the fragment is both created and visible, lazyLoad
 * runs initView, initData and initOnclick in that order. initView binds the adapter and takes
 * views from the hosting VideoShopListDetailActiviy, initData fetches the goods and wires the
 * scroll listeners, and initOnclick wires the adapter callbacks. goodsClassList holds the full
 * filtered list, and page counts how many ten-item chunks the adapter shows. The fragment talks to
 * the activity through its fields isTop and rl_refresh and through local broadcasts for
 * scroll-to-top, top-goods and add-to-cart.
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
import com.selterel.seefood.adapter.MainPushAdapter;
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

public class MainPushFragment extends LazyFragment {


    @BindView(R.id.rv_main_push)
    MyScrollListenerRecyclerView rvMainPush;
    private float[] mCurrentPosition = new float[2];
    /**
     * The full goods list after items with saleStatus 1 are removed; the adapter always shows a
     * leading part of it, so adapter positions index straight into it.
     */
    List<GoodsResult> goodsClassList;
    private static final String GOODSLIST = "goodslist";
    private static final String STORECODE = "storeCode";
    MainPushAdapter mainPushAdapter;
    VideoShopListDetailActiviy videoShopListDetailActiviy;
    ImageView fabShoppingCart;
    RelativeLayout layout;
    Bundle addCardBundle;
    Intent addCardIntent;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Zero-based page index; page n shows the first n*10+10 items.
     */
    int page = 0;
    public boolean isTopFragment = false;//标记为置顶页Fragment

    BroadcastReceiver moveTopBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the movetop action is registered for this receiver, so every intent it receives
            // passes this check.
            if ("movetop".endsWith(intent.getAction())) {
                rvMainPush.smoothScrollToPosition(0);
            }
        }
    };

    @Override
    protected int returnRelayout() {
        return R.layout.fragment_main_push;
    }

    //获取前(page+1)*10条数据
    final List<GoodsResult> getlist10(List<GoodsResult> goodsClassList, int page) {

        // When the requested prefix is longer than the list, the list passed in is returned
        // itself, not a copy.
        List<GoodsResult> list = goodsClassList;
        // Example: page 2 asks for 30 items; with 25 goods, 30 > 25, so all 25 come back and the
        // toast is shown.
        int size = page * 10 + 10;
        // The size comes from the field, not the parameter; both callers pass the field, so the
        // two are the same list.
        if (size <= this.goodsClassList.size()) {
            List<GoodsResult> goodsResults = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                goodsResults.add(goodsClassList.get(i));
            }
            list = goodsResults;
        } else {
            // Checks the field page, so the first load (page 0) of a short list shows no toast.
            if (this.page != 0) {
                UiUtils.showToast("没有更多商品了", getContext());
            }

        }
        return list;
    }

    //实例化这个视图碎片
    public static MainPushFragment newInstance(String title, String goodsList, Context context) {
        MainPushFragment fragment = new MainPushFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GOODSLIST, goodsList);
        // The title is stored under the storeCode key and read back as storeCode in initData.
        bundle.putString(STORECODE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void registMoveTopBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("movetop");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(moveTopBroadcast, intentFilter);
    }

    protected void initData() {
        localBroadcastManager = LocalBroadcastManager.getInstance(UiUtils.getAppContext());
        Bundle mBundle = getArguments();
        String classGoodsCodes = mBundle.getString("goodslist");
        String storeCode = mBundle.getString("storeCode");

        // The list is fetched only while it is still empty.
        if (CommonUtils.isListEmpty(goodsClassList)) {
            GoodsCenterHttpUtils.getInstance().toGetGoodsClassList(classGoodsCodes, storeCode, new ProgressSubscriber<>(new SubscriberOnNextListener<GoodsResultList>() {
                @Override
                public void onNext(GoodsResultList data) {
                    if (data.getCode() == 0) {
                        // Loading is enabled before paging so that later bottom events can add
                        // pages; it is turned off below when the first page is short.
                        rvMainPush.setCanLoading(true);
                        goodsClassList = data.getArray();

                        // Filters in place before paging, so page sizes and adapter positions
                        // count only the goods that remain.
                        for (Iterator iterator = goodsClassList.iterator(); iterator.hasNext(); ) {
                            GoodsResult goodsResult = (GoodsResult) iterator.next();
                            //过滤saleStatus为1的商品
                            if (goodsResult.getSaleStatus() == 1) {
                                iterator.remove();
                            }
                        }

                        // Resets paging so a reload starts again from the first ten items.
                        page = 0;
                        List<GoodsResult> list0 = getlist10(goodsClassList, page);
                        mainPushAdapter.setList(list0);
                        mainPushAdapter.notifyDataSetChanged();
                        // Fewer than ten items on page 0 means there is nothing more to load; an
                        // empty list leaves loading enabled.
                        if (!CommonUtils.isListEmpty(list0)) {
                            if (list0.size() < 10) {
                                rvMainPush.setCanLoading(false);
                            }
                        }
                    } else {
                        UiUtils.showToast(data.getMessage(), getContext());
                    }
                }
            }, getContext()));
        }

        //注册置顶广播
        registMoveTopBroadCast();

        // These callbacks write into the hosting activity directly, so initView must have cast and
        // stored the activity first.
        rvMainPush.setReachTopListener(new MyScrollListenerRecyclerView.ReachTopListener() {
            @Override
            public void reachTopListener() {
                videoShopListDetailActiviy.isTop = true;
                isTopFragment = true;
                // Calls setPullDownRefreshEnable(true) on the activity's rl_refresh only while the
                // activity is expanded. Leaving the top always calls setPullDownRefreshEnable(false).
                if (videoShopListDetailActiviy.isExpanded) {
                    videoShopListDetailActiviy.rl_refresh.setPullDownRefreshEnable(true);
                }
            }
        });

        rvMainPush.setReachUpListener(new MyScrollListenerRecyclerView.ReachUpListener() {
            @Override
            public void reachUpListener() {
                // Leaving the top clears both flags at once, keeping the activity and this
                // fragment in step.
                videoShopListDetailActiviy.isTop = false;
                isTopFragment = false;
                videoShopListDetailActiviy.rl_refresh.setPullDownRefreshEnable(false);
            }
        });

        rvMainPush.setReachBottomListener(new MyScrollListenerRecyclerView.ReachBottomListener() {
            @Override
            public void reachBottomListener() {
                UiUtils.showLog("说明是最后一条数据MainPushBannerFragment");
                // The page is advanced before the bounds check, so page holds the new value even
                // when the method returns early.
                page++;
                if (!CommonUtils.isListEmpty(goodsClassList)) {
                    // Example with 25 goods: page 3 needs more than 30, and 25 < 30 stops loading;
                    // page 2 passes this check and getlist10 then returns all 25.
                    if (goodsClassList.size() < page * 10) {
                        rvMainPush.setCanLoading(false);
                        return;
                    }
                }
                List<GoodsResult> list01 = getlist10(goodsClassList, page);
                mainPushAdapter.setList(list01);
                // Clears the loading flag so that the next bottom event can ask for a further
                // page.
                rvMainPush.setLoading(false);
            }
        });
    }

    protected void initTitleView() {

    }

    @Override
    protected void initFragmentData(Bundle savedInstanceState) {

        // Marks the view as ready so that lazyLoad can start the init chain once the fragment is
        // also visible.
        viewCreate = true;
        lazyLoad();
    }

    protected void initOnclick() {

        mainPushAdapter.setRefreshTopGoodsInfoListner(new MainPushBannerAdapter.RefreshTopGoodsInfoListner() {
            @Override
            public void refreshTopGoodsInfo(int position) {
                // Indexes the full list, which is correct because the adapter shows a prefix of
                // it.
                GoodsResult goodsResult = goodsClassList.get(position);
                Intent intent = new Intent();
                intent.setAction(VideoShopListDetailActiviy.VideoFilter);
                Bundle bundle = new Bundle();
                bundle.putSerializable(VideoShopListDetailActiviy.VideoBean, goodsResult);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });

        mainPushAdapter.setAddShoppingCardListner(new MainPushBannerAdapter.AddShoppingCardListner() {
            @Override
            public void addShopping(int position, ImageView fabAddCartImageView) {
                final GoodsResult goodsResult = goodsClassList.get(position);

                // A throwaway icon, animated inside the activity's layout from the tapped button
                // to the cart image and removed when the animation ends.
                final CircleImageView icon = new CircleImageView(videoShopListDetailActiviy);
                ValueAnimator valueAnimator = CommonAnimation.addCart(icon,
                        fabAddCartImageView, layout,
                        fabShoppingCart, videoShopListDetailActiviy);
                valueAnimator.start();
                // One bundle and one intent are kept and reused for every add-to-cart tap; each
                // tap's animation end overwrites the goods extra before sending.
                if (null == addCardBundle) {
                    addCardBundle = new Bundle();
                }
                if (null == addCardIntent) {
                    addCardIntent = new Intent();
                }
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The goods is broadcast only after the flight animation ends, so the cart
                        // updates when the icon arrives.
                        addCardBundle.putSerializable(VideoShopListDetailActiviy.AddShoppingCartBean, goodsResult);
                        addCardIntent.setAction(VideoShopListDetailActiviy.AddShoppingCartFilter);
                        addCardIntent.putExtras(addCardBundle);
                        localBroadcastManager.sendBroadcast(addCardIntent);
                        layout.removeView(icon);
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

    }

    @Override
    protected void lazyLoad() {
        // Runs the init chain only when the view is created and the fragment is visible, whichever
        // of the two happens last.
        if (this.viewCreate && this.userVisible) {
            initTitleView();
            initView();
            initData();
            initOnclick();
            // Clearing the flag stops a later visibility change from registering the receiver and
            // listeners a second time.
            viewCreate = false; //避免重复调用
        }
    }

    protected void initView() {
        // Casting assumes the host is VideoShopListDetailActiviy; the cart views and the flags set
        // in the scroll listeners come from it.
        videoShopListDetailActiviy = (VideoShopListDetailActiviy) getActivity();
        fabShoppingCart = videoShopListDetailActiviy.getShoppingCartImageView();
        layout = videoShopListDetailActiviy.getShoppingCartRelative();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvMainPush.setLayoutManager(mLayoutManager);
        List<GoodsResult> list0 = new ArrayList<>();
        // The adapter is kept across view recreation and is only reattached to the new
        // RecyclerView.
        if (null == mainPushAdapter) {
            mainPushAdapter = new MainPushAdapter(list0, getActivity());
        }

        rvMainPush.setAdapter(mainPushAdapter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initData so the receiver does not scroll a view that has
        // been destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(moveTopBroadcast);
        super.onDestroyView();
    }
}
