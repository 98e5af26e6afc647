/*
 * Does the same steps as FruitMapFragment$12 for another pick-up option. It closes the shared
 * pick-up dialog, takes the marker off the map and animates the picked goods toward the me image
 * with addCartAnimation.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.selterel.seefood.modle.present.output.PickMapGoodsInfoResult;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$13 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ Marker val$marker;
    final /* synthetic */ PickMapGoodsInfoResult val$pickMapGoodsInfoResult;

    FruitMapFragment$13(FruitMapFragment this$0, Marker marker, PickMapGoodsInfoResult pickMapGoodsInfoResult) {
        this.this$0 = this$0;
        this.val$marker = marker;
        this.val$pickMapGoodsInfoResult = pickMapGoodsInfoResult;
    }

    public void onClick(View v) {
        this.this$0.pickUpFruitDialog.dismiss();
        // The "maptype" tag and the marker are passed along so the animation can work from the
        // marker's place on this map.
        this.val$marker.remove();
        UiUtils.addCartAnimation("maptype", this.this$0.mBaiduMap, this.val$pickMapGoodsInfoResult, this.val$marker, this.this$0.rootLayout, this.this$0.meImageView);
    }
}
