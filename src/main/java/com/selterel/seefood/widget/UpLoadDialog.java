/*
 * A ProgressAlertDialog preset with an upload message that neither back nor an outside tap can
 * close.
 */
package com.selterel.seefood.widget;

import android.content.Context;

/**
 * The waiting dialog shown while a moment and its photos are uploaded; back does not close it.
 */
public class UpLoadDialog extends ProgressAlertDialog {

    public UpLoadDialog(Context context) {
        super(context);
        // The message is stored now and shown once onCreate builds the views.
        setMessage("上传中...");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
