/*
 * On click, makes ivGlideInitBottom visible, flips easyFlipView to its other side and stops both
 * the upper and lower streams, so neither keeps playing behind the flip.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class FlipClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    FlipClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ivGlideInitBottom.setVisibility(View.VISIBLE);
        activity.easyFlipView.flipTheView();
        activity.stopPlayRtmp();
        activity.stopPlayRtmpBottom();
    }
}
