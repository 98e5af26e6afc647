/*
 * Closes the popup window captured when this listener was built, so each instance always dismisses
 * that same popup, whichever view it is attached to.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;
import android.widget.PopupWindow;

class VideoShopListDetailActiviy$43 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;
    final /* synthetic */ PopupWindow val$popupWindow;

    VideoShopListDetailActiviy$43(VideoShopListDetailActiviy this$0, PopupWindow popupWindow) {
        this.this$0 = this$0;
        this.val$popupWindow = popupWindow;
    }

    public void onClick(View v) {
        this.val$popupWindow.dismiss();
    }
}
