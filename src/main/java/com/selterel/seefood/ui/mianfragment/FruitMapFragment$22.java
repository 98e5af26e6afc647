/*
 * Cancel listener that removes the marker it was built with when its dialog is cancelled, so a
 * cancelled pick leaves no marker on the map.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.DialogInterface;

import com.baidu.mapapi.map.Marker;

class FruitMapFragment$22 implements DialogInterface.OnCancelListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ Marker val$marker;

    FruitMapFragment$22(FruitMapFragment this$0, Marker marker) {
        this.this$0 = this$0;
        this.val$marker = marker;
    }

    public void onCancel(DialogInterface dialog) {
        this.val$marker.remove();
    }
}
