/*
 * Keeps at most one ProgressDialog for the whole process in a static field, and shows or cancels
 * it for activities. Every show overload ends in the four-argument method. That method reuses the
 * dialog if it already belongs to the calling activity; otherwise it builds a new one bound to
 * that activity. The cancel methods clear the field only while the dialog is showing.
 */
package com.selterel.seefood.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 类描述：全局ProgressDialog的显示与取消
 */
public class CProgressDialogUtils {

    private static final String TAG = CProgressDialogUtils.class.getSimpleName();

    /**
     * Through the dialog, this field holds the owning activity's context until a cancel sets it to
     * null.
     */
    private static ProgressDialog sCircleProgressDialog;

    private CProgressDialogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Dialog.cancel also runs the OnCancelListener passed in at show time. A dialog that exists
     * but is not showing is left in the field.
     */
    public static void cancelProgressDialog() {
        if (null != sCircleProgressDialog && sCircleProgressDialog.isShowing()) {
            sCircleProgressDialog.cancel();
            sCircleProgressDialog = null;
        }
    }

    public static void cancelProgressDialog(Activity activity) {
        if (null != sCircleProgressDialog && sCircleProgressDialog.isShowing()) {
            // Ownership is compared by identity, so one activity cannot dismiss a dialog another
            // activity is showing.
            if (sCircleProgressDialog.getOwnerActivity() == activity) {
                sCircleProgressDialog.cancel();
                sCircleProgressDialog = null;
            }

        }
    }

    /**
     * Overloads without a listener make the dialog non-cancelable. Overloads with a listener make
     * it cancelable.
     */
    public static void showProgressDialog(Activity activity) {
        showProgressDialog(activity, "加载中", false, null);
    }

    public static void showProgressDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(activity, "加载中", true, cancelListener);
    }

    public static void showProgressDialog(Activity activity, String msg) {
        showProgressDialog(activity, msg, false, null);
    }

    public static void showProgressDialog(Activity activity, String msg, DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(activity, msg, true, cancelListener);
    }

    public static void showProgressDialog(Activity activity, String msg, boolean canCancel, DialogInterface.OnCancelListener cancelListener) {
        // A finishing activity gets no dialog, which avoids attaching a window to an activity that
        // is going away.
        if (null == activity || activity.isFinishing()) {
            return;
        }

        if (null == sCircleProgressDialog) {
            sCircleProgressDialog = new ProgressDialog(activity);
            sCircleProgressDialog.setMessage(msg);
            sCircleProgressDialog.setOwnerActivity(activity);
            sCircleProgressDialog.setOnCancelListener(cancelListener);
            sCircleProgressDialog.setCancelable(canCancel);

        } else if (activity.equals(sCircleProgressDialog.getOwnerActivity())) {
            sCircleProgressDialog.setMessage(msg);
            sCircleProgressDialog.setCancelable(canCancel);
            sCircleProgressDialog.setOnCancelListener(cancelListener);

        } else {

            // This cancels only if the old dialog is showing. A hidden old dialog is simply
            // overwritten below.
            cancelProgressDialog();

            sCircleProgressDialog = new ProgressDialog(activity);
            sCircleProgressDialog.setMessage(msg);
            sCircleProgressDialog.setCancelable(canCancel);
            sCircleProgressDialog.setOwnerActivity(activity);
            sCircleProgressDialog.setOnCancelListener(cancelListener);


        }

        // A reused dialog may already be on screen; this check avoids calling show a second time.
        if (!sCircleProgressDialog.isShowing()) {
            sCircleProgressDialog.show();
        }
    }
}
