/*
 * Touch listener that calls getReward once after a share button has set isScratchView, then clears
 * the flag so later touches only log. It returns false, so the touch is not consumed.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.MotionEvent;
import android.view.View;

import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$64 implements View.OnTouchListener {
    final FruitMapFragment fragment;

    FruitMapFragment$64(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (this.fragment.isScratchView) {
            this.fragment.getReward();
            this.fragment.isScratchView = false;
        } else {
            UiUtils.showLog("无处理");
        }
        return false;
    }
}
