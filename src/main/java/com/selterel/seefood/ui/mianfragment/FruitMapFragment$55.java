/*
 * Callback for the nearby-store request. On code 0 it opens VideoShopListDetailActiviy for the
 * first store, passing the fragment's goodsResult, that store and EasyFlipView$FlipState.BACK_SIDE
 * under the StoreOrShop key. A non-zero code shows the server message as a toast.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;

import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView$FlipState;

class FruitMapFragment$55 implements SubscriberOnNextListener<StoreInfoList> {
    final FruitMapFragment fragment;

    FruitMapFragment$55(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(StoreInfoList storeInfoResult) {
        if (storeInfoResult.getCode() == 0) {
            // An empty list opens nothing. Only index 0 is used.
            if (storeInfoResult.getList() == null || storeInfoResult.getList().isEmpty()) {
                return;
            }
            StoreInfoResult storeInfoResult1 = (StoreInfoResult) storeInfoResult.getList().get(0);
            Bundle bundle = new Bundle();
            // The goods-list callback sets goodsResult before it starts this store request. If
            // goodsResult or the first entry is null, the method returns without opening a screen
            // or showing any message.
            if (this.fragment.goodsResult != null && storeInfoResult1 != null) {
                bundle.putSerializable("GoodsResult", this.fragment.goodsResult);
                bundle.putSerializable("StoreInfoResult", storeInfoResult1);
                bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView$FlipState.BACK_SIDE);
                UiUtils.openActivity(this.fragment.getActivity(), VideoShopListDetailActiviy.class, bundle);
            }
            return;
        }
        UiUtils.showToast(storeInfoResult.getMessage(), this.fragment.getContext());
    }
}
