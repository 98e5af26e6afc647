/*
 * Shows the current user's warehouse records whose house type tag is "出库", paged locally by tens.
 * One request fetches all records. initData filters them into outWarseStockInfos and shows the
 * first 10. Each load-more then shows a longer prefix of that same filtered list. No further
 * network call is made.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.R;
import com.selterel.seefood.adapter.outWarseDetailAdapter;
import com.selterel.seefood.modle.present.output.StockInfo;
import com.selterel.seefood.modle.present.output.StockInfoResult;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.BaseFragment;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库列表
 */

public class OutboundListFragment extends BaseFragment {

    @BindView(R.id.rv_main_push)
    RecyclerView rvMainPush;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    outWarseDetailAdapter mainPushAdapter;
    /**
     * Full filtered list. It is created in initView, which must run before initData fills it.
     */
    List<StockInfo> outWarseStockInfos;
    /**
     * Zero-based local page. The view shows the first (page + 1) * 10 filtered items.
     */
    int page = 0;


    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData() {
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        // With an empty or null user id, nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(userId)) {
            UserCenterHttpUtils.getInstance().getWarehouseDetailResult(userId, new ProgressSubscriber<StockInfoResult>(new SubscriberOnNextListener<StockInfoResult>() {
                @Override
                public void onNext(StockInfoResult stockInfoResult) {
                    List<StockInfo> array = stockInfoResult.getArray();
                    // No records at all shows the empty image and hides the list area.
                    if (array.size() == 0) {
                        ivNull.setVisibility(View.VISIBLE);
                        trRefresh.setVisibility(View.GONE);
                    } else {
                        for (StockInfo info : array) {
                            // Records whose house type tag is not exactly "出库" are dropped.
                            if (info.getHouse_type().getDisplayTag().equals("出库")) {
                                outWarseStockInfos.add(info);
                            }
                        }
                        // Records exist but none match the tag, which is treated the same as an
                        // empty response.
                        if (outWarseStockInfos.size() == 0) {
                            ivNull.setVisibility(View.VISIBLE);
                            trRefresh.setVisibility(View.GONE);
                        } else {
                            // page is 0 here, so at most 10 items are shown. For example, 25
                            // matching records show 10.
                            List<StockInfo> list = getPageList(outWarseStockInfos, page);
                            mainPushAdapter.setList(list);
                            mainPushAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, getActivity()));
        }
    }

    @Override
    protected void initOnclick() {
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Each load-more widens the window by 10. With 25 records, page 1 shows 20 and
                // page 2 shows all 25.
                page++;
                List<StockInfo> list = getPageList(outWarseStockInfos, page);
                mainPushAdapter.setList(list);
                mainPushAdapter.notifyDataSetChanged();
                trRefresh.finishLoadmore();
                // The toast appears once the whole list is shown. With 25 records and page 2,
                // end_po is 30, the full list comes back, and 25 == 25. With exactly 20 records,
                // page 1 also gives equal sizes.
                if (outWarseStockInfos.size() == list.size()) {
                    UiUtils.showToast("暂无更多数据了哦",getContext());
                }
            }
        });
    }


    final List<StockInfo> getPageList(List<StockInfo> outWarseStockInfos, int page) {
        int end_po = (page + 1) * 10;
        // the first (page + 1) * 10 items, or the whole list when it is shorter
        if (end_po > outWarseStockInfos.size()) {
            // The caller's list itself is returned in this case. When the list is long enough, a
            // new copy is built instead.
            return outWarseStockInfos;
        }
        List<StockInfo> list = new ArrayList<>();
        for (int i = 0; i < end_po; i++) {
            list.add(outWarseStockInfos.get(i));
        }

        return list;
    }


    public static OutboundListFragment newInstance() {
        return new OutboundListFragment();
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvMainPush.setLayoutManager(manager);
        // Only load-more is enabled; there is no pull-to-refresh.
        trRefresh.setEnableLoadmore(true);
        trRefresh.setEnableRefresh(false);
        outWarseStockInfos = new ArrayList<>();
        // The adapter starts on the empty filtered list; initData and load-more later replace its
        // list with a prefix.
        mainPushAdapter = new outWarseDetailAdapter(outWarseStockInfos, getActivity());
        rvMainPush.setAdapter(mainPushAdapter);
    }

    @Override
    protected void initCommonMethod() {

    }

    @Override
    protected int returnRelayout() {
        return R.layout.activity_out_warehouse;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
