/*
 * Opens the phone dialer with the current store's number filled in when the user taps the call
 * control.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    DialClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.storeInfoResult) {
            // ACTION_DIAL only places the number in the dialer and does not start the call. With
            // no store loaded, the tap does nothing.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.storeInfoResult.getStorePhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
