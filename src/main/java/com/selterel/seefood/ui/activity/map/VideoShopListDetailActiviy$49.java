/*
 * Click listener that dismisses its dialog and then starts playback in whichever player matches
 * the flip view's current side.
 */
package com.selterel.seefood.ui.activity.map;

import android.app.Dialog;
import android.view.View;

import com.selterel.seefood.widget.EasyFlipView;

class VideoShopListDetailActiviy$49 implements View.OnClickListener {
    final Dialog dialog;
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$49(VideoShopListDetailActiviy videoshopListDetailActiviy, Dialog dialog) {
        this.this$0 = videoshopListDetailActiviy;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        // The back side selects toStartVideo; any other flip state, including the front side,
        // falls through to toStartVideoBottom.
        if (this.this$0.easyFlipView.getCurrentFlipState().equals(EasyFlipView.FlipState.BACK_SIDE)) {
            this.this$0.toStartVideo();
        } else {
            this.this$0.toStartVideoBottom();
        }
    }
}
