/*
 * Click handler that dismisses dialog_regist and then calls sendBrocast, opening no other screen.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$50 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$50(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.dialog_regist.dismiss();
        this.fragment.sendBrocast();
    }
}
