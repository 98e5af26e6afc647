/*
 * Refresh callbacks for the exchange list. Pulling to load more fetches the next page through
 * getExchangeList using the activity's current page, while pull-to-refresh does nothing because
 * refresh is disabled in initView.
 */
package com.selterel.seefood.ui.activity.me;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

class ExchangeRefreshListener extends RefreshListenerAdapter {
    private final ExchangeRmbActivity activity;

    ExchangeRefreshListener(ExchangeRmbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        activity.getExchangeList();
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        //不做刷新
    }
}
