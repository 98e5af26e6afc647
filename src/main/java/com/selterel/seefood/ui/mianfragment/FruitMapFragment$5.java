/*
 * Click handler that hides all guides and shows tvMapDuoyu, then picks one follow-up. If
 * MainActivity.firstInstallType is non-empty it calls sendBrocast. Otherwise it calls
 * showRegistGift when userCurrency is not a zero string.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.utils.CommonUtils;

class FruitMapFragment$5 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$5(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.HideAllGuide();
        this.fragment.tvMapDuoyu.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(MainActivity.firstInstallType)) {
            this.fragment.sendBrocast();
        } else if (!CommonUtils.isZeroString(this.fragment.userCurrency)) {
            this.fragment.showRegistGift();
        }
        // This local broadcast to MainActivity goes out on every click, whichever branch ran,
        // including when neither did.
        LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(new Intent("com.selterel.seefood.ui.MainActivity.broadcast"));
    }
}
