/*
 * Listens for local broadcasts with the action CHANGEDATEACTION and makes the owning
 * MyFavrableActivity request its coupon counts again and relabel its tabs.
 */
package com.selterel.seefood.ui.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 自定义广播接收器
 */
class ChangeDateBroadcaster extends BroadcastReceiver {
        final MyFavrableActivity activity;
        /**
         * MyFavrableActivity registers this receiver with an IntentFilter on exactly this action
         * string.
         */
        public final static String CHANGEDATEACTION = "com.selterel.seefood.ui.activity.me.fragment.ChangeDateBroadcaster";

        ChangeDateBroadcaster(MyFavrableActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            //重新获取我的优惠券的数量
            activity.getFavrableCount();
        }
    }
