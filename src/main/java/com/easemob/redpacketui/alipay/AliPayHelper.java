/*
 * Each pay call starts its own thread, so two quick calls run two payments side by side. The
 * main-looper Handler made with the helper carries each status back, so toasts and the listener
 * always run on the UI thread.
 */
package com.easemob.redpacketui.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.easemob.redpacketui.R;

import java.util.Map;

/**
 * Pays an Alipay order with the Alipay SDK. The SDK call blocks, so it runs on its own thread;
 * the outcome comes back on the main thread: the listener hears of a payment that went through
 * (resultStatus "9000"), anything else is shown as a toast.
 */
public class AliPayHelper {

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CANCELED = "6001";

    private final Context context;
    private final PaySuccessListener listener;
    /**
     * Bound to the main looper rather than to the creating thread, so the helper may be built on
     * any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * context must be the activity the payment starts from.
     */
    public AliPayHelper(Context context, PaySuccessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * orderInfo is the signed order string the red-packet server returned.
     */
    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                // A null result map gives a null status, which onResult treats as a failure.
                final String status = result == null ? null : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(status);
                    }
                });
            }
        }).start();
    }

    private void onResult(String status) {
        // Only 9000 reaches the listener; when the listener is null, a successful payment passes
        // silently.
        if (TextUtils.equals(status, STATUS_SUCCESS)) {
            if (listener != null) {
                listener.onPaySuccess();
            }
        } else if (TextUtils.equals(status, STATUS_CANCELED)) {
            Toast.makeText(context, R.string.rp_alipay_canceled, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.rp_alipay_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
