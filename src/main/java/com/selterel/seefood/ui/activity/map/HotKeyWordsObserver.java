/*
 * Fills the hot keyword list once the request started in SearchActivity.initData answers.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.modle.present.output.HotKeyWordsList;
import com.selterel.seefood.modle.present.output.HotKeyWordsResult;

import java.util.List;

import rx.Observer;

class HotKeyWordsObserver implements Observer<HotKeyWordsList> {
    final SearchActivity activity;

    HotKeyWordsObserver(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion and errors are ignored, so on failure rvHotSearch keeps no adapter and shows
     * nothing.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(HotKeyWordsList hotKeyWordsList) {
        List<HotKeyWordsResult> list = hotKeyWordsList.getList();
        // The activity is passed twice, once as the owner and once as the Context used for
        // inflating.
        activity.rvHotSearch.setAdapter(new HotKeywordAdapter(activity, list, activity));
    }
}
