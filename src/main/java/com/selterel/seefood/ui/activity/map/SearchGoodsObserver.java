/*
 * Handles the goods lookup started by SearchActivity.getNetDataSearch. It saves the keyword to
 * history, then opens the store screen with the first matching goods item, or explains by toast
 * why it cannot. The progress dialog shown before the request is dismissed on both error and
 * reply.
 */
package com.selterel.seefood.ui.activity.map;

import android.os.Bundle;

import com.selterel.seefood.modle.present.output.GoodsByKeyword;
import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.HotKeyWordsResult;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;

import java.util.List;

import rx.Observer;

class SearchGoodsObserver implements Observer<GoodsByKeyword> {
    final SearchActivity activity;
    /**
     * The keyword that was searched, kept for saving to history, since the reply itself is not
     * read for it.
     */
    final String keywords;

    SearchGoodsObserver(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keywords = keyword;
    }

    @Override
    public void onCompleted() {
        UiUtils.showLog("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        // Dismiss first, so a failed request never leaves the uncancellable dialog up.
        activity.progressDialog.dismiss();
        UiUtils.showToast(e.getMessage(), activity);
    }

    @Override
    public void onNext(GoodsByKeyword goodsByKeyword) {
        // Code 0 is the success case; any other code just shows the server's message.
        if (goodsByKeyword.getCode() == 0) {
            //缓存到数据库
            HotKeyWordsResult hotKeyWordsResult = new HotKeyWordsResult();
            hotKeyWordsResult.setKeyword(keywords);
            // The keyword is stored as soon as the server answers with code 0, even when no store
            // or goods come back.
            activity.searchHistoryDao.addHistory(hotKeyWordsResult);

            UiUtils.showLog("goodsByKeyword:" + goodsByKeyword.toString());
            // No store info means nothing matched, so the user only gets a toast.
            if (goodsByKeyword.getStoreInfo() == null) {
                UiUtils.showToast("未搜索到该商品！", activity);
            } else {
                StoreInfoResult storeInfoResult = goodsByKeyword.getStoreInfo();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("StoreInfoResult", storeInfoResult);
                List<GoodsResult> goodsInfoList = goodsByKeyword.getGoodsInfoList();
                // A store with a null or empty goods list counts as delisted goods, and the store
                // screen is not opened.
                if (goodsInfoList != null && goodsInfoList.size() != 0) {
                    // Only the first goods item is passed on; any others in the list are not used.
                    GoodsResult goodsResult = goodsInfoList.get(0);
                    mBundle.putSerializable("GoodsResult", goodsResult);
                    // The flip state is passed under VideoShopListDetailActiviy's StoreOrShop key,
                    // so that screen opens on its back side.
                    mBundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.BACK_SIDE);
                    UiUtils.openActivity(activity, VideoShopListDetailActiviy.class, mBundle);
                } else {
                    UiUtils.showToast("该商品已经下架", activity);
                }
            }

        } else {
            UiUtils.showToast(goodsByKeyword.getMessage(), activity);
        }
        // Reached on every onNext branch, so the dialog closes whatever the code was.
        activity.progressDialog.dismiss();
    }
}
