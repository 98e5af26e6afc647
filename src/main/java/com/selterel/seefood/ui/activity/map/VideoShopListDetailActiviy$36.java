/*
 * Same as the other flip-view click handler: any click it receives only disables flipping on
 * easyFlipView.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class VideoShopListDetailActiviy$36 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$36(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.easyFlipView.setFlipEnabled(false);
    }
}
