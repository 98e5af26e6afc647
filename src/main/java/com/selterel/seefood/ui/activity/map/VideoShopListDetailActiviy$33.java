/*
 * Toggles the top video's play button and progress bar on each tap. When isVideoVisiable is true
 * both are currently hidden, so the tap shows them and clears the flag; otherwise the tap hides
 * them and sets it.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class VideoShopListDetailActiviy$33 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$33(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (this.this$0.isVideoVisiable) {
            this.this$0.mBtnPlay.setVisibility(View.VISIBLE);
            this.this$0.videoPlayProgress.setVisibility(View.VISIBLE);
            this.this$0.isVideoVisiable = false;
            return;
        }
        this.this$0.mBtnPlay.setVisibility(View.INVISIBLE);
        this.this$0.videoPlayProgress.setVisibility(View.INVISIBLE);
        this.this$0.isVideoVisiable = true;
    }
}
