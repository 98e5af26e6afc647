/*
 * Handles a click by expanding the app bar and then starting the video for the flip view's current
 * side: the back side runs toStartVideo, and any other side runs toStartVideoBottom.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.widget.EasyFlipView;

class VideoShopListDetailActiviy$30 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$30(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.layoutAppbar.setExpanded(true);
        if (this.this$0.easyFlipView.getCurrentFlipState().equals(EasyFlipView.FlipState.BACK_SIDE)) {
            this.this$0.toStartVideo();
        } else {
            this.this$0.toStartVideoBottom();
        }
    }
}
