/*
 * Click handler tied to the PopupWindow passed at construction; it dismisses that window first,
 * then calls sendBrocast.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;
import android.widget.PopupWindow;

class FruitMapFragment$63 implements View.OnClickListener {
    final FruitMapFragment fragment;
    final PopupWindow popupWindow;

    FruitMapFragment$63(FruitMapFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    public void onClick(View view) {
        this.popupWindow.dismiss();
        this.fragment.sendBrocast();
    }
}
