/*
 * Same as FruitMapFragment$22: cancelling the dialog removes the marker this listener holds, so no
 * stale pick marker stays visible.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.DialogInterface;

import com.baidu.mapapi.map.Marker;

class FruitMapFragment$23 implements DialogInterface.OnCancelListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ Marker val$marker;

    FruitMapFragment$23(FruitMapFragment this$0, Marker marker) {
        this.this$0 = this$0;
        this.val$marker = marker;
    }

    public void onCancel(DialogInterface dialog) {
        this.val$marker.remove();
    }
}
