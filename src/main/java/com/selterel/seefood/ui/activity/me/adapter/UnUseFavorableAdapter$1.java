/*
 * Click handler for a coupon's use button. It may first send a local password broadcast, then use
 * the saved location to have the adapter open a store's detail screen. A coupon limited to one
 * store searches the store list for that store's name, and any other scope asks for the nearest
 * store. Without a saved latitude and longitude, only the broadcast can happen.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.selterel.seefood.modle.enumeration.type.CouponScope;
import com.selterel.seefood.modle.present.output.UserCouponResult;
import com.selterel.seefood.utils.PrefUtils;

class UnUseFavorableAdapter$1 implements View.OnClickListener {
    /**
     * Scope and coupon are captured per row when it is bound, so each button acts on its own
     * coupon.
     */
    final CouponScope couponScope;
    final UserCouponResult orderCouponResult;
    final UnUseFavorableAdapter adapter;

    UnUseFavorableAdapter$1(UnUseFavorableAdapter adapter, CouponScope couponScope, UserCouponResult orderCouponResult) {
        this.adapter = adapter;
        this.couponScope = couponScope;
        this.orderCouponResult = orderCouponResult;
    }

    public void onClick(View v) {
        // The broadcast is sent only for an adapter created with the type indexPwd, and it is sent
        // before and regardless of the location checks.
        if (this.adapter.type.equals("indexPwd")) {
            Intent btn = new Intent("com.selterel.seefood.ui.mianfragment.FruitMapFragment.password");
            LocalBroadcastManager.getInstance(this.adapter.activity).sendBroadcast(btn);
        }
        // An empty string is the default, so a coordinate that was never saved counts as empty
        // below.
        String latitude = PrefUtils.getString("latitude", "", this.adapter.activity);
        String longitude = PrefUtils.getString("longitude", "", this.adapter.activity);
        // 指定门店 marks a coupon limited to one store, and such coupons need the store name as well
        // as both coordinates.
        if (this.couponScope.getDisplayTag().equals("指定门店")) {
            String storeName = this.orderCouponResult.getStoreName();
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(storeName)) {
                this.adapter.getAllStore(latitude, longitude, storeName);
                return;
            }
            return;
        } else if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            this.adapter.getNearStore(latitude, longitude);
            return;
        } else {
            return;
        }
    }
}
