/*
 * Broadcast receiver that routes by action: the fragment's own action name triggers
 * getActivityType, the ".password" action triggers getPwd, and any other action is ignored.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FruitMapFragment$QueryActivityReceiver extends BroadcastReceiver {
     final FruitMapFragment fragment;

    
    public FruitMapFragment$QueryActivityReceiver(FruitMapFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getAction();
        // A switch on a String calls equals on it, so an intent with a null action would throw
        // NullPointerException here.
        switch (name) {
            case "com.selterel.seefood.ui.mianfragment.FruitMapFragment":
                this.fragment.getActivityType();
                break;
            
            case "com.selterel.seefood.ui.mianfragment.FruitMapFragment.password":
                this.fragment.getPwd();
                break;
        }

    }
}
