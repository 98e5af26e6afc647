/*
 * Delayed task that closes the fragment's dialog and registration dialog and then requests the
 * fruit reward; when dialog is null it only logs.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$WXReturnReceiver$1 implements Runnable {
     final FruitMapFragment$WXReturnReceiver receiver;

     FruitMapFragment$WXReturnReceiver$1(FruitMapFragment$WXReturnReceiver fruitMapFragment$WXReturnReceiver) {
        this.receiver = fruitMapFragment$WXReturnReceiver;
    }

    @Override
    public void run() {
        if (this.receiver.fragment.dialog == null) {
            UiUtils.showLog("");
            return;
        }
        this.receiver.fragment.dialog.dismiss();
        // dialog_regist is dismissed without a null check, so it must be non-null whenever dialog
        // is.
        this.receiver.fragment.dialog_regist.dismiss();
        this.receiver.fragment.getFruitReward();
    }
}
