/*
 * Does the same toggle for the bottom video's play button and progress bar. When
 * isBottomVideoVisiable is true both are hidden, so the tap shows them and clears the flag;
 * otherwise the tap hides them and sets it.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class VideoShopListDetailActiviy$34 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$34(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (this.this$0.isBottomVideoVisiable) {
            this.this$0.mBtnPlayBottom.setVisibility(View.VISIBLE);
            this.this$0.videoPlayProgressBottom.setVisibility(View.VISIBLE);
            this.this$0.isBottomVideoVisiable = false;
            return;
        }
        this.this$0.mBtnPlayBottom.setVisibility(View.INVISIBLE);
        this.this$0.videoPlayProgressBottom.setVisibility(View.INVISIBLE);
        this.this$0.isBottomVideoVisiable = true;
    }
}
