/*
 * Click listener that only dismisses the dialog it was built with; it stores the activity
 * reference but never reads it.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Dialog;
import android.view.View;

class VideoShopListDetailActiviy$48 implements View.OnClickListener {
    final Dialog dialog;
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$48(VideoShopListDetailActiviy videoshopListDetailActiviy, Dialog dialog) {
        this.this$0 = videoshopListDetailActiviy;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
