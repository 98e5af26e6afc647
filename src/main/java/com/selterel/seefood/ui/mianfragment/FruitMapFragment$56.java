/*
 * Callback for the goods list, and it chains into a store request. On code 0 it keeps the first
 * goods entry and asks for all stores near the saved location, sending the result to the
 * constructor's listener through a ProgressSubscriber. Whatever the code, it then dismisses
 * dialog_regist and schedules sendBrocast for two seconds later.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Handler;

import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.modle.present.output.GoodsResultList;
import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

class FruitMapFragment$56 implements SubscriberOnNextListener<GoodsResultList> {
    final FruitMapFragment fragment;
    final SubscriberOnNextListener storeInfoListSubscriberOnNextListener;

    FruitMapFragment$56(FruitMapFragment fragment, SubscriberOnNextListener subscriberOnNextListener) {
        this.fragment = fragment;
        this.storeInfoListSubscriberOnNextListener = subscriberOnNextListener;
    }

    public void onNext(GoodsResultList goodsListObjects) {
        if (goodsListObjects.getCode() == 0) {
            List<GoodsResult> goodsResultList = goodsListObjects.getArray();
            // goodsResult must be assigned before the store request starts, because the store
            // callback puts it in its bundle.
            this.fragment.goodsResult = (GoodsResult) goodsResultList.get(0);
            // Both coordinates are read as strings from preferences and default to "0" when none
            // are saved.
            String latitude = PrefUtils.getString("latitude", "0", this.fragment.getContext());
            String longitude = PrefUtils.getString("longitude", "0", this.fragment.getContext());
            HttpUtils.getInstance().toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber(this.storeInfoListSubscriberOnNextListener, this.fragment.getContext()));
        } else {
            UiUtils.showToast(goodsListObjects.getMessage(), this.fragment.getContext());
        }
        this.fragment.dialog_regist.dismiss();
        new Handler().postDelayed(new FruitMapFragment$56$1(this), 2000);
    }
}
