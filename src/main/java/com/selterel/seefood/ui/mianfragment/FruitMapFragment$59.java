/*
 * Sets isScratchView before calling share2weixin(1), so that the next touch seen by the scratch
 * touch listener calls getReward once.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$59 implements View.OnClickListener {
    final FruitMapFragment fragment;

    FruitMapFragment$59(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.isScratchView = true;
        this.fragment.share2weixin(1);
    }
}
