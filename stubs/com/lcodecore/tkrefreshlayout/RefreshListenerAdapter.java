// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: told when the layout starts
// refreshing or loading more. Both do nothing unless overridden.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /**
     * Only these two callbacks exist, unlike the library's adapter, which also reports pulling,
     * releasing, finishing and cancelling.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
