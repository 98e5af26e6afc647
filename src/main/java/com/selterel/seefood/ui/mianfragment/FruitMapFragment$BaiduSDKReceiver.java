/*
 * Broadcast receiver that ignores the intent's contents and only closes the fragment's progress
 * dialog, if one exists.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FruitMapFragment$BaiduSDKReceiver extends BroadcastReceiver {
     final FruitMapFragment fragment;

    
    public FruitMapFragment$BaiduSDKReceiver(FruitMapFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {

        // progressAlertDialog can be null when no progress dialog was created, so it is checked
        // before dismissing.
        if (this.fragment.progressAlertDialog != null) {
            this.fragment.progressAlertDialog.dismiss();
        }
        
    }
}
