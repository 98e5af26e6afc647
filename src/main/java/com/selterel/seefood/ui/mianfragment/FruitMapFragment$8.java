/*
 * Click handler that ends the guide flow: it shows the map's duoyu row and label, hides every
 * guide overlay, then runs at most one follow-up before sending the MainActivity local broadcast.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.selterel.seefood.ui.MainActivity;

class FruitMapFragment$8 implements View.OnClickListener {
     final FruitMapFragment fragment;

     FruitMapFragment$8(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.rlMapDuoyu.setVisibility(View.VISIBLE);
        fragment.tvMapDuoyu.setVisibility(View.VISIBLE);
        fragment.HideAllGuide();

        // A non-empty MainActivity.firstInstallType wins; only when it is empty does a non-empty
        // userCurrency show the registration gift, and if both are empty neither runs.
        if (!TextUtils.isEmpty(MainActivity.firstInstallType)) {
            fragment.sendBrocast();
        } else if (!TextUtils.isEmpty(fragment.userCurrency)) {
            fragment.showRegistGift();
        }

        // This broadcast is sent on every click, whichever branch ran above.
        Intent mapIntent = new Intent("com.selterel.seefood.ui.MainActivity.broadcast");
        LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(mapIntent);
    }
}
