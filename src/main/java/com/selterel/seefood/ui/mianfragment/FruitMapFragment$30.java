/*
 * Observes the store list response that fills the map with store markers. onNext drops null
 * entries, sorts the rest nearest first with the companion comparator and passes each store's
 * coordinates, id, sorted index and a Bundle holding the store to showAllStore. Each callback
 * dismisses the location popup when it exists. onNext and onError also dismiss the progress
 * dialog, and onError toasts the network error.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;
import android.util.Log;

import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

class FruitMapFragment$30 implements Observer<StoreInfoList> {
    final FruitMapFragment this$0;

    FruitMapFragment$30(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
        Log.i("MYTAG", "onCompleted");
        if (this.this$0.alertDialog_popu_location != null) {
            this.this$0.alertDialog_popu_location.dismiss();
        }
    }

    public void onError(Throwable e) {
        Log.i("MYTAG", "Throwable:" + e.toString());
        UiUtils.showErrorNetMessageToast(e, this.this$0.getContext());
        this.this$0.progressAlertDialog.dismiss();
        if (this.this$0.alertDialog_popu_location != null) {
            this.this$0.alertDialog_popu_location.dismiss();
        }
    }

    public void onNext(StoreInfoList storeInfoList) {
        if (this.this$0.alertDialog_popu_location != null) {
            this.this$0.alertDialog_popu_location.dismiss();
        }
        List<StoreInfoResult> list = storeInfoList.getList();
        // A new empty store marker list replaces the previous one before any store is plotted.
        this.this$0.list_markers_store = new ArrayList();
        List<StoreInfoResult> list_distance = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            StoreInfoResult storeInfoResult = list.get(i);
            // Null entries are skipped, so the distance comparator only ever sees real results.
            if (storeInfoResult != null) {
                list_distance.add(storeInfoResult);
            }
        }
        Collections.sort(list_distance, new FruitMapFragment$30$1(this));
        for (int i2 = 0; i2 < list_distance.size(); i2++) {
            StoreInfoResult storeInfo = list_distance.get(i2);
            Double storeCoordx = storeInfo.getStoreCoordx();
            Double storeCoordy = storeInfo.getStoreCoordy();
            String storeid = storeInfo.getStoreId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("StoreInfoResult", storeInfo);
            // i2 is the position after sorting, so index 0 is always the nearest store in this
            // response.
            this.this$0.showAllStore(storeCoordx, storeCoordy, bundle, storeid, i2, storeInfo);
        }
        this.this$0.progressAlertDialog.dismiss();
    }
}
