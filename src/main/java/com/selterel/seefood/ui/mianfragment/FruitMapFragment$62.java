/*
 * Observer for a request with no result value that only writes logs: a fixed message per item, and
 * on completion or error a fixed debug line that does not include the exception.
 */
package com.selterel.seefood.ui.mianfragment;

import android.util.Log;

import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class FruitMapFragment$62 implements Observer<Void> {
    final FruitMapFragment fragment;

    FruitMapFragment$62(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onCompleted() {
        Log.d("FruitMapFragment", "onCompleted: ");
    }

    public void onError(Throwable e) {
        Log.d("FruitMapFragment", "onNext:responseEntity");
    }

    public void onNext(Void aVoid) {
        UiUtils.showLog("增加次数成功");
    }
}
