/*
 * An RxJava subscriber that ties a request's lifetime to a progress dialog: onStart shows it,
 * onCompleted and onError dismiss it, and onNext forwards each value to the listener. The dialog
 * is created lazily and only for a live Activity context; any other context runs the request with
 * no dialog.
 */
package com.selterel.seefood.net.rxuitls;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.ProgressAlertDialog;

import rx.Subscriber;

/**
 * Shows a progress dialog while the request runs, hands the result to the listener and shows the
 * error as a toast. Cancelling the dialog unsubscribes, so a cancelled request delivers nothing.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

    private final SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private final Context context;
    /**
     * Created on first show and cleared on dismiss, so a later onStart builds a new one.
     */
    private ProgressAlertDialog progressDialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
    }

    private void showProgressDialog() {
        // A dialog needs a window token, which only an activity has that is still alive.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressAlertDialog(context);
            progressDialog.setCancelable(true);
            // The back key cancels but a touch outside does not, so only a deliberate cancel stops
            // the request.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The check avoids a second unsubscribe when the subscription has already
                    // ended.
                    if (!isUnsubscribed()) {
                        unsubscribe();
                    }
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            // The cast relies on an Activity context, which holds because progressDialog is only
            // ever created when context is an Activity.
            if (progressDialog.isShowing() && !((Activity) context).isFinishing()) {
                progressDialog.dismiss();
            }
            // Cleared even when the activity is finishing, so no reference to the dialog outlives
            // the request.
            progressDialog = null;
        }
    }

    /**
     * Runs on the subscribing thread before the request starts.
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // The dialog is dismissed first, so the toast is not shown over a spinning dialog.
        UiUtils.showErrorNetMessageToast(e, context);
    }

    @Override
    public void onNext(T t) {
        // A null listener is allowed; values are then dropped, but the dialog still closes on
        // completion or error.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
