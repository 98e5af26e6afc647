/*
 * A Dialog that builds its content in code: a vertical panel with a spinner and a message text, on
 * a transparent window. The message may be set before the views exist; it is kept in a field and
 * applied by showMessage both from setMessage and at the end of onCreate.
 */
package com.selterel.seefood.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's waiting dialog: a spinner on a rounded dark panel, with an optional message under it.
 * Callers decide with setCancelable whether back may close it.
 */
public class ProgressAlertDialog extends Dialog {

    private TextView tvMessage;
    private CharSequence message;

    public ProgressAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        Window window = getWindow();
        // requestFeature must come before setContentView, so the title is removed first; the
        // transparent background leaves only the rounded panel visible.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int padding = dp(context, 20);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(dp(context, 100));
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC gives black at about 80% opacity.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        panel.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(context, 10);
        panel.addView(tvMessage, textParams);
        setContentView(panel);
        // Applies a message set before show(), when tvMessage was still null.
        showMessage();
    }

    /**
     * Sets the text under the spinner; it may be called before or after show().
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        showMessage();
    }

    private void showMessage() {
        // Before onCreate there is no text view yet, so the message is only stored.
        if (tvMessage != null) {
            tvMessage.setText(message);
            // A null or empty message hides the text and its top margin, leaving the spinner
            // centered alone.
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels for this display, cut to an int: 20dp is 40px at density 2.0 and
        // 30px at 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
