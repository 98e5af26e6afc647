/*
 * Handles the keyword-match request from SearchActivity.searchGoods. A non-empty reply swaps the
 * history and hot panel for the result list. An empty reply leaves the screen as it was and only
 * shows a toast.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.modle.present.output.HotKeyWordsList;
import com.selterel.seefood.modle.present.output.HotKeyWordsResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import rx.Observer;

class SearchHotKeyWordsObserver implements Observer<HotKeyWordsList> {
    final SearchActivity activity;

    SearchHotKeyWordsObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // No progress dialog is shown on this path, so an error only needs the toast.
        UiUtils.showToast(e.getMessage(), activity);
    }

    @Override
    public void onNext(HotKeyWordsList hotKeyWordsList) {
        final List<HotKeyWordsResult> list = hotKeyWordsList.getList();

        //搜索结果
        if (CommonUtils.isListEmpty(list)) {
            UiUtils.showToast("没有此商品", activity);
        } else {
            // The panel swaps: history and hot keywords hide, and results and the clear icon show;
            // ClearClickListener undoes exactly these three changes.
            activity.llSearchHistoryHot.setVisibility(View.GONE);
            activity.rvSearchResult.setVisibility(View.VISIBLE);
            activity.ivClean.setVisibility(View.VISIBLE);
            UiUtils.showLog("hotKeyWordsList:" + hotKeyWordsList.toString());
            // A new ResultAdapter replaces the old one on every search, so stale rows never mix
            // with new ones.
            activity.resultAdapter = new ResultAdapter(activity, list);
            activity.rvSearchResult.setAdapter(activity.resultAdapter);
        }
    }
}
