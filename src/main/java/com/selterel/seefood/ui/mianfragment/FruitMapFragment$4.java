/*
 * Click handler that follows the same guide-dismiss flow as the other guide button but first makes
 * llPanicBuying visible. It then hides all guides and ends by sending the MainActivity local
 * broadcast. Before the broadcast it shows the registration gift (empty firstInstallType and
 * non-zero userCurrency) or calls sendBrocast (non-empty firstInstallType).
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.utils.CommonUtils;

class FruitMapFragment$4 implements View.OnClickListener {
    final FruitMapFragment this$0;

    FruitMapFragment$4(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // The panel is shown before the install-type check, so it becomes visible on every path.
        this.this$0.llPanicBuying.setVisibility(View.VISIBLE);
        this.this$0.HideAllGuide();
        if (TextUtils.isEmpty(MainActivity.firstInstallType)) {
            if (!CommonUtils.isZeroString(this.this$0.userCurrency)) {
                this.this$0.showRegistGift();
            }
            Intent intent = new Intent("com.selterel.seefood.ui.MainActivity.broadcast");
            LocalBroadcastManager.getInstance(this.this$0.getActivity()).sendBroadcast(intent);
            return;
        }
        this.this$0.sendBrocast();
        Intent intent = new Intent("com.selterel.seefood.ui.MainActivity.broadcast");
        LocalBroadcastManager.getInstance(this.this$0.getActivity()).sendBroadcast(intent);
    }
}
