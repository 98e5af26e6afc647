/*
 * Click listener that dismisses its dialog and then calls toLandGoodsVideoActivity on the
 * activity, in that order, so the dialog is closed before that call runs.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Dialog;
import android.view.View;

class VideoShopListDetailActiviy$53 implements View.OnClickListener {
    final Dialog dialog;
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$53(VideoShopListDetailActiviy videoshopListDetailActiviy, Dialog dialog) {
        this.this$0 = videoshopListDetailActiviy;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.this$0.toLandGoodsVideoActivity();
    }
}
