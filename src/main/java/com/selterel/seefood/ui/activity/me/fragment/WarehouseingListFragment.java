/*
 * Shows a paged list of stock records whose house type display tag is "入库" for the stored user.
 * initView builds the RecyclerView, the inWarseStockInfos list and its adapter. initData requests
 * all of the user's stock records, appends the matching ones to that list and shows the first
 * page. Each load-more gesture raises page and re-slices the same list through getPageList, so
 * paging happens locally with no further requests. The empty image is shown when the server
 * returns nothing or when no record matches.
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
import com.selterel.seefood.adapter.inWarseDetailAdapter;
import com.selterel.seefood.modle.present.output.StockInfo;
import com.selterel.seefood.modle.present.output.StockInfoResult;
import com.selterel.seefood.net.api.UserCenter.UserCenterHttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.BaseFragment;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseingListFragment extends BaseFragment {
    @BindView(R.id.rv_main_push)
    RecyclerView rvMainPush;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout trRefresh;
    /**
     * Adapter first built over inWarseStockInfos; each later page is pushed in through setList
     * with a slice from getPageList.
     */
    inWarseDetailAdapter mainPushAdapter;
    /**
     * Zero-based page index; getPageList shows (page + 1) * 10 records, so page 0 means the first
     * 10.
     */
    int page = 0;
    /**
     * Holds every record whose tag matched, across all received results, and is the source that
     * getPageList slices.
     */
    List<StockInfo> inWarseStockInfos;

    @Override
    protected int returnRelayout() {
        return R.layout.fragment_warehousein_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvMainPush.setLayoutManager(linearLayoutManager);
        // Only load-more is enabled and pull-to-refresh is off, so the list is fetched once in
        // initData and the load-more listener in initOnclick does the paging.
        trRefresh.setEnableLoadmore(true);
        trRefresh.setEnableRefresh(false);
        inWarseStockInfos = new ArrayList<>();
        mainPushAdapter = new inWarseDetailAdapter(inWarseStockInfos, getActivity());
        rvMainPush.setAdapter(mainPushAdapter);


    }

    @Override
    protected void initData() {
        SubscriberOnNextListener<StockInfoResult> getWarehouseDetailResult = new SubscriberOnNextListener<StockInfoResult>() {
            @Override
            public void onNext(StockInfoResult stockInfoResult) {
                // An empty array hides the whole refresh layout and shows the empty image, while a
                // non-empty array whose records all carry another tag only shows the empty image.
                List<StockInfo> stockInfos = stockInfoResult.getArray();
                if (stockInfos.size() == 0) {
                    ivNull.setVisibility(View.VISIBLE);
                    trRefresh.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < stockInfos.size(); i++) {
                        StockInfo stockInfo = stockInfos.get(i);
                        String displayTag = stockInfo.getHouse_type().getDisplayTag();
                        if (displayTag.equals("入库")) {
                            inWarseStockInfos.add(stockInfo);
                        }

                    }
                    if (inWarseStockInfos.size() == 0) {
                        ivNull.setVisibility(View.VISIBLE);
                    } else {
                        // The first page: with 25 matches and page 0 this shows records 0 to 9.
                        List<StockInfo> inWarse = getPageList(inWarseStockInfos, page);
                        mainPushAdapter.setList(inWarse);
                        mainPushAdapter.notifyDataSetChanged();
                    }

                }
            }
        };
        String userId = BaseApplication.userSqliteDao.getUser().getUserId();
        // With an empty user id no request is sent, and the view keeps its empty adapter.
        if (!TextUtils.isEmpty(userId)) {
            UserCenterHttpUtils.getInstance().getWarehouseDetailResult(userId, new ProgressSubscriber<>(getWarehouseDetailResult, getActivity()));
        }
    }

    public static WarehouseingListFragment newInstance() {
        WarehouseingListFragment fragment = new WarehouseingListFragment();
        return fragment;
    }

    @Override
    protected void initOnclick() {
        trRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page grows on every gesture, even after all records are shown; getPageList then
                // keeps returning the whole list.
                page++;
                List<StockInfo> stockInfos = getPageList(inWarseStockInfos, page);
                mainPushAdapter.setList(stockInfos);
                mainPushAdapter.notifyDataSetChanged();
                trRefresh.finishLoadmore();//结束加载更多
                // Equal sizes mean the slice already covers every record. With 25 records, page 2
                // asks for 30, gets all 25 and shows the toast; with exactly 20 records, page 1
                // already triggers it.
                if (inWarseStockInfos.size() == stockInfos.size()) {
                    UiUtils.showToast("暂无更多数据了哦", getContext());
                }
            }
        });

    }

    @Override
    protected void initCommonMethod() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 分页处理
     */
    final List<StockInfo> getPageList(List<StockInfo> list, int page) {
        // Returns the first (page + 1) * 10 records as a new list, or the given list itself once
        // that count exceeds its size.
        List<StockInfo> destList = new ArrayList<StockInfo>();
        int currIdx = (page + 1) * 10;
        int totalCount = list.size();

        // When currIdx equals the size, e.g. 20 of 20, a new 20-item list is built; when it is
        // above, e.g. 30 of 25, the input list is returned as is.
        if (currIdx <= totalCount) {
            for (int i = 0; i < currIdx; i++) {
                destList.add(list.get(i));// 分页截取
            }
            return destList;
        } else {
            return list;
        }
    }

}
