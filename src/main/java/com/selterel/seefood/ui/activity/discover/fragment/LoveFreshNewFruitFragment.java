/*
 * Shows a paged list of knowledge items in a RecyclerView inside a TwinklingRefreshLayout, with
 * pull to refresh, load more and a back-to-top button. onCreateView binds the views. Then initview
 * sets the refresh header and listeners, initData creates the shared list and adapter and requests
 * page 0, and initOnclick adds the scroll and button listeners. Each request reads the user from
 * the local database, asks HttpUtils for one page and appends the items to the adapter's list.
 * Refresh clears that list and restarts at page 0. The adapter reads user and instance from here.
 */
package com.selterel.seefood.ui.activity.discover.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.d;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.output.KnowledgeListResult;
import com.selterel.seefood.modle.present.output.KnowledgeResult;
import com.selterel.seefood.net.api.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LoveFreshNewFruitFragment extends Fragment {

    private static final String TAG="LoveFreshFruitFragment";
    //当前页码
    private int pages=0;
    /**
     * Type codes for dataOption: 0 clears the list and reloads page 0, and 1 loads the next page.
     */
    private final int TOP_REFRESH = 0;
    private final int BOTTOM_REFRESH = 1;
    //用户信息
    UserInfoBean user;
    /**
     * initData replaces the instance set by initview and attaches it last, so getScollYDistance
     * reads the manager the RecyclerView uses.
     */
    private LinearLayoutManager linearLayoutManager;
    //自定义Adapter
     LoveFreshFruitAdapter adapter;
    //参数
    private List<KnowledgeResult> arrayList;
    int mScrollThreshold=5;
    View inflateView;
    private int lastPage;
    //视图控件
    @BindView(R.id.know_swipresh)
    TwinklingRefreshLayout knowSwipresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back_top)
    ImageView backTop;

    //接口返回结果集合
    List<KnowledgeResult> knowledgeList;
    /**
     * Set in onCreateView; the adapter sends its scroll broadcasts through it.
     */
    LocalBroadcastManager instance;

    /**
     * @des 下拉刷新或上拉加载更多
     */
    final void dataOption(int type) {
        switch (type) {

            case TOP_REFRESH: //更新
                // arrayList and the adapter's list are one instance, so both clears act on the
                // same list, and notifyDataSetChanged empties the screen before page 0 arrives.
                arrayList.clear();
                if (adapter != null) {
                    List<KnowledgeResult> datas= adapter.getDatas();
                    datas.clear();
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();

                }
                pages=0;
                initDatas(pages);
                break;
            case BOTTOM_REFRESH: //加载更多

                // pages is raised before the request, and onError steps it back if the failed page
                // is still current. Example: at pages 2, load more requests 3; if that fails,
                // pages returns to 2 and the next load more retries 3.
                pages++;
                initDatas(pages);

                break;
        }
    }

    //数据
    private void initData() {
        //初始化listView数据
        arrayList = new ArrayList<>();
        // The request is issued before adapter is assigned below; onNext reads the adapter field
        // only when a reply is delivered.
        initDatas(0);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LoveFreshFruitAdapter(this,arrayList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * @des 访问知识接口
     */
    private void initDatas(int sign) {
        // The user is re-read on every request and overwrites the field that the adapter uses for
        // likes and row clicks.
        user = BaseApplication.userSqliteDao.getUser();
        HttpUtils.getInstance();
        // The page index is sent as a string.
        HttpUtils.toGetKnowLedgeList(user.getUserId(), "" + sign, new Observer<KnowledgeListResult>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: ");
                // Both finish calls run on completion and on error, so whichever gesture started
                // the request stops its indicator.
                knowSwipresh.finishRefreshing();
                knowSwipresh.finishLoadmore();
            }

            @Override
            public void onError(Throwable e) {
                // Only a failed page above 0 that is still the current page steps pages back; a
                // failed refresh leaves it at 0.
                if (sign > 0 && sign == pages) {
                    pages--;
                }
                Log.e(TAG, "onError: ",e );
                knowSwipresh.finishRefreshing();
                knowSwipresh.finishLoadmore();
            }

            //KnowledgeListResult知识集合
            @Override
            public void onNext(KnowledgeListResult knowledgeListResult) {
                // The field is overwritten by each reply and holds only the latest page.
                knowledgeList = knowledgeListResult.getKnowledgeList();
                // An empty page shows a toast and leaves the list unchanged. Otherwise the items
                // are appended, so pages stack in the order their replies arrive.
                if (knowledgeList.size() == 0) {
                    Toast.makeText(getActivity(), "暂无更多数据了哦", Toast.LENGTH_SHORT).show();
                } else {
                    List<KnowledgeResult> datas= adapter.getDatas();
                    datas.addAll(knowledgeList);
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                    Log.d(TAG, "onNext:请求集合toGetKnowLedgeList" + knowledgeList.size());
                }

            }
        });
    }

    //事件监听
    private void initOnclick() {
        //自定义滚动事件监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback to toggle the back-to-top button.
                selectItem();
            }
        });
//滑动返回顶部事件监听
        backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });

    }

    //头部
    private void initTitle() {
    }

    private void initview() {

        d headerView = new d(getActivity());
//自定义刷新布局  设置
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        knowSwipresh.setHeaderView(headerView);
        knowSwipresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                dataOption(BOTTOM_REFRESH);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                dataOption(TOP_REFRESH);
            }
        });
    }

    //滚动距离
    public int getScollYDistance() {
        // Estimates the scroll offset as the first visible position times that row's height, minus
        // its top, which assumes equal row heights. Example: position 2, height 250 and top -60
        // give 2*250+60 = 560. With no view for that position it returns 300.
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight;
        int result = 300;
        if (firstVisiableChildView == null) {
            return result;
        }
        itemHeight = firstVisiableChildView.getTop();
        return (position) * firstVisiableChildView.getHeight() - itemHeight;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root layout params are ignored.
        inflateView = inflater.inflate(R.layout.fragment_love_fresh_layout, null);
        ButterKnife.bind(this, inflateView);
        // Set before initData builds the adapter, whose row binds broadcast through it.
        instance = LocalBroadcastManager.getInstance(getActivity());
        // Order matters: initview needs the bound views, initData replaces its layout manager and
        // starts page 0, and initOnclick uses recyclerView and backTop.
        initview();
        initTitle();
        initData();
        initOnclick();
        return inflateView;
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        Log.d(TAG, "onDestroyOptionsMenu: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach: ");
    }

    public void selectItem() {

        // Compared with the estimate from getScollYDistance: at 400 or more the button shows, and
        // below it the button hides.
        if (getScollYDistance() >= 400) {
            backTop.setVisibility(View.VISIBLE);

        } else {

            backTop.setVisibility(View.GONE);
        }

    }

}
