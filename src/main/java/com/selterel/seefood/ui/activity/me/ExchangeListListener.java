/*
 * Handles each page of the exchange list requested by getExchangeList, writing straight into the
 * activity's package-visible fields. An empty first page swaps to the empty view with a zero
 * total, and an empty later page only shows a toast. A non-empty page is appended, ticked and
 * totalled, and page advances by one. Both refresh indicators are stopped in each case.
 */
package com.selterel.seefood.ui.activity.me;

import android.view.View;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.present.output.WareHouseConvertListResult;
import com.selterel.seefood.modle.present.output.WareHouseConvertResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

class ExchangeListListener implements SubscriberOnNextListener<WareHouseConvertListResult> {
    private final ExchangeRmbActivity activity;

    ExchangeListListener(ExchangeRmbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(WareHouseConvertListResult result) {
        List<WareHouseConvertResult> list = result.getArray();
        if (activity.page == 0 && CommonUtils.isListEmpty(list)) {
            //没有货仓数据
            activity.tlRefreshLayout.finishLoadmore();
            activity.tlRefreshLayout.finishRefreshing();
            activity.tlRefreshLayout.setVisibility(View.GONE);
            activity.llNull.setVisibility(View.VISIBLE);
            activity.ivAllSelect.setImageResource(R.drawable.icon_shopcart_unselect_background);
            activity.tvValue.setText("总价:" + 0 + "鲜果币");
        } else {
            if (CommonUtils.isListEmpty(list)) {
                UiUtils.showToast("暂无更多数据", activity);
            } else {
                // Rows are appended to the list the adapter returns, and that list is kept as
                // convertResultList, so indexes in positionSet point into what the adapter shows.
                activity.convertResultList = activity.exchangeAdapter.getConvertResultList();
                activity.convertResultList.addAll(list);

                activity.exchangeAdapter.setConvertResultList(activity.convertResultList);
                activity.rlExchange.setAdapter(activity.exchangeAdapter);
                activity.exchangeAdapter.notifyDataSetChanged();

                activity.setListener(activity.exchangeAdapter);
                if (activity.page == 0) {          //第一次请求全部选中
                    activity.selectAll();
                } else {
                    // New rows sit at the tail, so their indexes start at the old size. For
                    // example, 10 rows held plus 5 new gives size 15, startP 10 and indexes 10 to
                    // 14.
                    int startP = activity.convertResultList.size() - list.size();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isSelect = true;
                        activity.positionSet.add(i + startP);
                    }

                    activity.ivAllSelect.setImageResource(R.drawable.icon_shopcart_select_background);
                    activity.exchangeAdapter.notifyDataSetChanged();
                    activity.computeValue();
                }
                // Advanced only after a non-empty page, so an empty load-more asks for the same
                // page next time.
                activity.page++;
            }
            activity.tlRefreshLayout.finishLoadmore();    //关闭刷新
            activity.tlRefreshLayout.finishRefreshing();
        }
    }
}
