/*
 * Returns the screen to its top. It sends a "movetop" broadcast through the LocalBroadcastManager
 * so in-app receivers for that action can act on it, then expands the app bar.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.view.View;

class MoveToTopClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    MoveToTopClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("movetop");
        activity.localBroadcastManager.sendBroadcast(intent);
        activity.layoutAppbar.setExpanded(true);
    }
}
