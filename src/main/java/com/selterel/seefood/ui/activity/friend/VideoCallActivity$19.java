/*
 * Handler for payment and auth results. what 1 carries a payV2 result map posted by
 * VideoCallActivity$17, and what 2 an auth result map. A payment status of "9000" swaps the cart
 * dialog's window content to inflateVideoAddFriend. Any other status opens PayFinishActivity with
 * a failure bundle while a call is active, or finishes to MainActivity, then cancels the order.
 */
package com.selterel.seefood.ui.activity.friend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.selterel.seefood.alipay.AuthResult;
import com.selterel.seefood.alipay.PayResult;
import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.map.PayFinishActivity;
import com.selterel.seefood.utils.UiUtils;

import java.util.Map;

class VideoCallActivity$19 extends Handler {
    final VideoCallActivity activity;

    VideoCallActivity$19(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void handleMessage(Message msg) {
        Bundle bundle;
        // Messages with any other what value match no case and are ignored.
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // The shopCartDialog null check guards both branches. Without a dialog,
                    // success does nothing, and failure skips navigation but still cancels the
                    // order.
                    if (activity.shopCartDialog != null) {
                        activity.shopCartdialogWindow.setContentView(activity.inflateVideoAddFriend);
                    }
                    return;
                } else {
                    if (activity.shopCartDialog != null) {
                        if (CacheConfig.getInstance().isCalling()) {
                            activity.shopCartDialog.dismiss();
                            bundle = new Bundle();
                            // Concatenating with "" passes totoalCash as its string form.
                            // PayFinishActivity also gets success false, the user, and the order
                            // id under "normalId".
                            bundle.putString("sPopTotal", "" + activity.totoalCash);
                            bundle.putBoolean("success", false);
                            bundle.putSerializable("user", activity.user);
                            bundle.putString("normalId", activity.ordId);
                            UiUtils.openActivity(activity, PayFinishActivity.class, bundle);
                        } else {
                            activity.finish();
                            UiUtils.openActivity(activity, MainActivity.class, null);
                        }
                    }
                    // toCancelOrderReturn runs for every status other than "9000", after either
                    // navigation path.
                    activity.toCancelOrderReturn(activity.ordId);
                    return;
                }
            case 2:
                AuthResult authResult = new AuthResult((Map) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // Auth counts as a success only when the status is "9000" and the result code is
                // "200". Both toasts include the auth code.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(activity, "授权成功\n" + String.format("authCode:%s", new Object[]{authResult.getAuthCode()}), 0).show();
                    return;
                } else {
                    Toast.makeText(activity, "授权失败" + String.format("authCode:%s", new Object[]{authResult.getAuthCode()}), 0).show();
                    return;
                }
        }
    }
}
