/*
 * Map status listener that does nothing while a move or zoom starts or runs. Each time one
 * finishes, it makes the fragment's rlLocation view visible.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class FruitMapFragment$25 implements BaiduMap.OnMapStatusChangeListener {
    final /* synthetic */ FruitMapFragment this$0;

    FruitMapFragment$25(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onMapStatusChangeStart(MapStatus status) {
    }

    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    public void onMapStatusChange(MapStatus status) {
    }

    public void onMapStatusChangeFinish(MapStatus status) {
        this.this$0.rlLocation.setVisibility(View.VISIBLE);
    }
}
