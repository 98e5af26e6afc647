/*
 * Observes the response listing activity goods to plot on the map. A zero result code rebuilds the
 * fragment's activity marker list and hands each item's parsed coordinates, plus a Bundle carrying
 * the item, to showAllActivityGoods. Any other code toasts the server message. Network errors are
 * logged and toasted. The progress dialog is dismissed on every path.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;

import com.selterel.seefood.modle.present.output.MapActivityGoodsInfo;
import com.selterel.seefood.modle.present.output.MapActivityGoodsInfoList;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

class FruitMapFragment$29 implements Observer<MapActivityGoodsInfoList> {
    final FruitMapFragment this$0;

    FruitMapFragment$29(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        UiUtils.showLog("toGetMapActivityGoodsInfoList onError:", e.toString());
        UiUtils.showErrorNetMessageToast(e, this.this$0.getContext());
        this.this$0.progressAlertDialog.dismiss();
    }

    public void onNext(MapActivityGoodsInfoList mapActivityGoodsInfoList) {
        int code = mapActivityGoodsInfoList.getCode();
        UiUtils.showLog("toGetMapActivityGoodsInfoList onNext:", mapActivityGoodsInfoList.toString());
        if (code == 0) {
            List<MapActivityGoodsInfo> activeGoodsList = mapActivityGoodsInfoList.getActiveGoodsList();
            // The list is replaced before plotting, so activity markers appended for this response
            // start from an empty list, even when activeGoodsList is null and nothing is plotted.
            this.this$0.list_markers_activity = new ArrayList();
            if (activeGoodsList != null) {
                for (MapActivityGoodsInfo mapActivityGoodsInfo : activeGoodsList) {
                    String goodsLat = mapActivityGoodsInfo.getGoodsLat();
                    String goodsLng = mapActivityGoodsInfo.getGoodsLng();
                    // Latitude and longitude arrive as strings and are turned into doubles with
                    // CommonUtils.strToDobleMap before they reach the map.
                    double strToDobleMap = CommonUtils.strToDobleMap(goodsLat);
                    double strToDobleMap2 = CommonUtils.strToDobleMap(goodsLng);
                    Bundle bundle = new Bundle();
                    // The item is stored under the key "mapActivityGoodsInfo" and passed along
                    // with the item itself to showAllActivityGoods.
                    bundle.putSerializable("mapActivityGoodsInfo", mapActivityGoodsInfo);
                    this.this$0.showAllActivityGoods(strToDobleMap, strToDobleMap2, bundle, mapActivityGoodsInfo);
                }
            }
        } else {
            UiUtils.showToast(mapActivityGoodsInfoList.getMessage(), this.this$0.getContext());
        }
        // Runs after both the success and the message branch, so the dialog closes whether or not
        // the code was zero.
        if (this.this$0.progressAlertDialog != null) {
            this.this$0.progressAlertDialog.dismiss();
        }
    }
}
