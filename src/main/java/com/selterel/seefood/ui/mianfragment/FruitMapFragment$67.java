/*
 * Broadcast receiver that passes a location from string extras to updateCenterLocation: LocationX
 * and LocationY as doubles, then address as district and streetDetail as address.
 * Double.parseDouble requires both coordinate extras to be present decimal strings such as "39.9".
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FruitMapFragment$67 extends BroadcastReceiver {
    final FruitMapFragment fragment;

    FruitMapFragment$67(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        double locationX = Double.parseDouble(intent.getStringExtra("LocationX"));
        double locationY = Double.parseDouble(intent.getStringExtra("LocationY"));
        String district = intent.getStringExtra("address");
        String address = intent.getStringExtra("streetDetail");
        this.fragment.updateCenterLocation(locationX, locationY, district, address);
    }
}
