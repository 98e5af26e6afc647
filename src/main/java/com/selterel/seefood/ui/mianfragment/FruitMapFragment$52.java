/*
 * Click handler whose only action is to call getGoodsList on the fragment; the clicked view is
 * ignored.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$52 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$52(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.getGoodsList();
    }
}
