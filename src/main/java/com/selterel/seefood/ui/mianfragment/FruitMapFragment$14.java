/*
 * Click listener that closes the pick-up dialog, removes the marker and broadcasts a
 * main_change_warehouse intent through the fragment's instance field.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.Marker;

class FruitMapFragment$14 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ Marker val$marker;

    FruitMapFragment$14(FruitMapFragment this$0, Marker marker) {
        this.this$0 = this$0;
        this.val$marker = marker;
    }

    public void onClick(View v) {
        this.this$0.pickUpFruitDialog.dismiss();
        this.val$marker.remove();
        // The intent carries only an action string, so any receiver registered for exactly that
        // action gets it.
        Intent intent=new Intent("main_change_warehouse");
        this.this$0.instance.sendBroadcast(intent);
    }
}
