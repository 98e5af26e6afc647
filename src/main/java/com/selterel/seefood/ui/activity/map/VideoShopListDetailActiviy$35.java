/*
 * A click disables flipping on the activity's easyFlipView, which leaves the view on its current
 * side.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class VideoShopListDetailActiviy$35 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$35(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.easyFlipView.setFlipEnabled(false);
    }
}
